/*
 * A one-argument callback that takes a View and shows a dialog fragment on the SubListFragment's
 * child fragment manager. Type 0 shows a VerificationFragment built with false; any other type
 * shows a ScreenCallbacks.
 */
package app.ui.subscription;

import android.view.View;

import androidx.fragment.app.Fragment;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import reflect.internal.LambdaBase;

import app.ui.mail.ScreenCallbacks;

import support.Checks;

import app.ui.verification.VerificationFragment;

import zone.xinzhi.app.ui.subscription.list.SubListFragment;

public final class ViewClickHandler extends LambdaBase implements Function1 {

    public final int type;
    public final SubListFragment fragment;

    public ViewClickHandler(SubListFragment fragment, int type) {
        super(1);
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit;
        switch (this.type) {
            case 0:
                showSheet((View) obj);
                unit = Unit.INSTANCE;
                break;
            default:
                showSheet((View) obj);
                unit = Unit.INSTANCE;
        }
        return unit;
    }

    public final void showSheet(View view) {
        int type = this.type;
        Fragment fragment = this.fragment;
        // The view is only checked for null and is otherwise unused. The child fragment manager
        // ties the shown fragment to this fragment's lifecycle.
        switch (type) {
            case 0:
                Checks.checkNotNullParameter(view, "it");
                new VerificationFragment(false).show(fragment.getChildFragmentManager(), "");
                break;
            default:
                Checks.checkNotNullParameter(view, "it");
                new ScreenCallbacks().show(fragment.getChildFragmentManager(), "");
        }
    }
}
