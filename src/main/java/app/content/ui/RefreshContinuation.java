/*
 * Function0 that starts a list load for a BaseContentFragment. Mode 0 builds the first page with
 * buildPageData and posts a mode-0 LoadPageContinuation through runOnFragmentActivity to apply it.
 * Any other mode calls the fragment's loadMore.
 */
package app.content.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.result.ResultExtensionsKt;

import zone.xinzhi.app.model.common.PageData;

public final class RefreshContinuation extends Lambda implements Function0 {
    public final int mode;
    public final BaseContentFragment owner;

    public RefreshContinuation(BaseContentFragment baseContentFragment, int mode) {
        super(0);
        this.mode = mode;
        this.owner = baseContentFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        // The outer and inner switches test the same mode, so both outer branches behave
        // identically and only the inner choice matters.
        switch (this.mode) {
            case 0:
                switch (this.mode) {
                    case 0:
                        // A null result is handled by LoadPageContinuation mode 0 as a failed load
                        // that only stops the refresh indicator.
                        PageData firstPageData = this.owner.buildPageData();
                        ResultExtensionsKt.runOnFragmentActivity(this.owner, new LoadPageContinuation(this.owner, firstPageData, 0));
                        break;
                    default:
                        this.owner.loadMore();
                        break;
                }
                return unit;
            default:
                switch (this.mode) {
                    case 0:
                        PageData firstPageData2 = this.owner.buildPageData();
                        ResultExtensionsKt.runOnFragmentActivity(this.owner, new LoadPageContinuation(this.owner, firstPageData2, 0));
                        break;
                    default:
                        this.owner.loadMore();
                        break;
                }
                return unit;
        }
    }
}
