/*
 * A no-argument callback bound to a SubListFragment; type chooses what it does. Type 0 fetches the
 * first page (page 1, 30 items) from the fragment's API service and applies it through a type 0
 * PageLoadAction on the fragment's activity. Any other type asks the fragment to load its next
 * page.
 */
package app.ui.subscription;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import reflect.internal.LambdaBase;

import app.result.ResultExtensionsKt;

import zone.xinzhi.app.model.common.PageData;
import zone.xinzhi.app.ui.subscription.list.SubListFragment;

public final class InitialLoadAction extends LambdaBase implements Function0 {
    public final int type;
    public final SubListFragment fragment;

    public InitialLoadAction(SubListFragment fragment, int type) {
        super(0);
        this.type = type;
        this.fragment = fragment;
    }

    public final void execute() {
        int type = this.type;
        SubListFragment fragment = this.fragment;
        switch (type) {
            case 0:
                // The page may come back null. It is passed on as is, and PageLoadAction type 0
                // then only stops the refresh spinner.
                PageData pageData = (PageData) ResultExtensionsKt.unwrapOnActivity(ResultExtensionsKt.toDataResult(fragment.apiService.getPage(1, 30)), fragment.getActivity());
                ResultExtensionsKt.runOnFragmentActivity(fragment, new PageLoadAction(fragment, pageData, 0));
                break;
            default:
                fragment.loadNextPage();
        }
    }

    /**
     * Both branches call execute, which does the switching; Unit is returned to fit Function0.
     */
    @Override
    public final Object invoke() {
        Unit unit;
        switch (this.type) {
            case 0:
                this.execute();
                unit = Unit.INSTANCE;
                break;
            default:
                this.execute();
                unit = Unit.INSTANCE;
                break;
        }
        return unit;
    }
}
