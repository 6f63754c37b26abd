/*
 * Animator listener that acts only when an animation ends, on the CollectionListActivity it holds,
 * with the int action type choosing the action. Type 0 tells the activity's adapter that all data
 * changed and hides the recycler view. Any other type hides the root of the loading layout.
 */
package app.ui.callbacks;

import android.animation.Animator;
import android.widget.LinearLayout;

import binding.CollectionListActivityBinding;

import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.RecyclerView.Adapter;

import androidx.viewbinding.ViewBinding;

import zone.xinzhi.app.ui.collection.list.CollectionListActivity;

public final class CollectionListAnimatorListener implements Animator.AnimatorListener {
    public final int actionType;
    public final CollectionListActivity activity;

    public CollectionListAnimatorListener(CollectionListActivity activity, int actionType) {
        this.actionType = actionType;
        this.activity = activity;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        int actionType = this.actionType;
        CollectionListActivity activity = this.activity;
        switch (actionType) {
            // The adapter is refreshed first, then the list is hidden with View.GONE (8).
            case 0:
                Adapter fontListAdapter = activity.adapter;
                if (fontListAdapter != null) {
                    fontListAdapter.notifyDataSetChanged();
                    ViewBinding viewBinding = activity.binding;
                    // The activity's binding must be set by the time the animation ends;
                    // checkNotNull throws otherwise.
                    Intrinsics.checkNotNull(viewBinding);
                    ((CollectionListActivityBinding) viewBinding).recyclerView.setVisibility(8);
                    return;
                }
                // Reached only when the adapter field is null: Kotlin's uninitialized-property
                // error is thrown, so the following throw null never runs.
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            // Every action type other than 0, negative values included, hides the loading overlay
            // with GONE.
            default:
                ViewBinding loadingBinding = activity.binding;
                Intrinsics.checkNotNull(loadingBinding);
                ((LinearLayout) ((CollectionListActivityBinding) loadingBinding).loadingLayout.root).setVisibility(8);
                return;
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }
}
