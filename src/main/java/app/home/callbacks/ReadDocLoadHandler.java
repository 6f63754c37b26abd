/*
 * One-argument callback that ties a Result to a LoginDialog's loading display. The default mode
 * registers a mode-0 copy of itself for success and a WrappedAction on the same fragment for
 * failure. Mode 0 turns loading on, sets the title and subtitle from fixed strings, and schedules
 * two ActionRunnable steps. It also stores a DispatchTask for the item as the fragment's pending
 * task.
 */
package app.home.callbacks;

import android.view.View;

import app.action.WrappedAction;
import app.dispatch.DispatchTask;
import app.dispatch2.ActionRunnable;
import app.network.Result;
import app.ui.grid.LoginDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import zone.xinzhi.app.HomeActivity;
import zone.xinzhi.app.home.data.ReadDocItem;

public final class ReadDocLoadHandler extends Lambda implements Function1 {

    public final int mode;
    public final LoginDialog fragment;
    public final HomeActivity activity;

    public ReadDocLoadHandler(final LoginDialog fragment, final HomeActivity activity, final int mode) {
        super(1);
        this.mode = mode;
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object item) {
        final Unit kotlinUnit = Unit.INSTANCE;
        switch (this.mode) {
            case 0:
                final ReadDocItem readDocItem = (ReadDocItem) item;
                Intrinsics.checkNotNullParameter(readDocItem, "it");

                this.fragment.showLoading(true);

                final View docLoadView = this.fragment.getBinding().animationView;
                docLoadView.postDelayed(
                        new ActionRunnable(docLoadView, 9), 500L
                );
                this.fragment.getBinding().titleText.setText(
                        this.fragment.getContext().getString(2131820942)
                );
                this.fragment.getBinding().subtitleText.setText(
                        this.fragment.getContext().getString(2131820935)
                );
                // Both delays start at about the same moment, so this runnable fires roughly 1500
                // ms after the one posted on the animation view.
                this.fragment.handler.postDelayed(
                        new ActionRunnable(this.fragment, 10), 2000L
                );
                // Stored here, not run; it replaces any task already pending on the fragment.
                this.fragment.pendingTask = new DispatchTask(this.activity, 4, readDocItem);
                break;

            default:
                // Any mode other than 0 lands here, so the item must be a Result.
                final Result result = (Result) item;
                result.handleSuccess(
                        new ReadDocLoadHandler(
                                this.fragment, this.activity, 0
                        )
                );
                result.handleFailure(
                        new WrappedAction(
                                this.fragment, 9
                        )
                );
                break;
        }
        return kotlinUnit;
    }
}
