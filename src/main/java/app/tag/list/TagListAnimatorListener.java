/*
 * Reacts to the end of an animation on TagListActivity. The index chosen at construction decides
 * which view is hidden once the animation finishes, and the start, repeat and cancel callbacks do
 * nothing.
 */
package app.tag.list;

import android.animation.Animator;
import android.widget.LinearLayout;

import binding.SwipeListBinding;
import androidx.recyclerview.widget.RecyclerView.Adapter;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBinding;

import zone.xinzhi.app.ui.tag.list.TagListActivity;

public final class TagListAnimatorListener implements Animator.AnimatorListener {
    public final int index;
    public final TagListActivity activity;

    public TagListAnimatorListener(TagListActivity tagListActivity, int i) {
        this.index = i;
        this.activity = tagListActivity;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    @Override
    public void onAnimationStart(Animator animator) {
    }

    /**
     * Index 0 refreshes the adapter and then sets the list to GONE (8). Any other index hides the
     * empty-state layout instead.
     */
    @Override
    public final void onAnimationEnd(Animator animator) {
        TagListActivity tagListActivity = this.activity;
        switch (this.index) {
            case 0: {
                Adapter adapter = tagListActivity.adapter;
                // The adapter is a late-initialised property, so an animation ending before it is
                // assigned throws UninitializedPropertyAccessException naming adapter.
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                adapter.notifyDataSetChanged();
                ViewBinding binding = tagListActivity.binding;
                ((SwipeListBinding) binding).list.setVisibility(8);
                return;
            }
            default: {
                ViewBinding binding = tagListActivity.binding;
                ((LinearLayout) ((SwipeListBinding) binding).emptyStateView.root).setVisibility(8);
                return;
            }
        }
    }
}
