/*
 * Runs clean-up on Annotation1stListFragment when an animation ends, choosing the action by the
 * index given at construction; cancel, repeat and start do nothing. Index 0 refreshes the adapter
 * and hides the list. Index 1 hides the loading view once PageLoadLambda's crossfade finishes. Any
 * other index clears the fragment's scrollAnimator reference.
 */
package annotation.first.callbacks;

import androidx.recyclerview.widget.RecyclerView.Adapter;

import S2.v_2;

import binding.ListBinding;

import android.animation.Animator;

import zone.xinzhi.app.ui.annotation.first.Annotation1stListFragment;

public final class FadeOutAnimatorListener implements Animator.AnimatorListener {
    public final int index;
    public final Annotation1stListFragment fragment;

    public FadeOutAnimatorListener(Annotation1stListFragment annotation1stListFragment, int i) {
        this.index = i;
        this.fragment = annotation1stListFragment;
    }

    @Override
    public final void onAnimationCancel(Animator animation) {}

    /**
     * Only the end of the animation is handled, so a cancelled animation that still reaches its
     * end callback runs this too.
     */
    @Override
    public final void onAnimationEnd(Animator animator) {
        int i = this.index;
        Annotation1stListFragment annotation1stListFragment = this.fragment;
        switch (i) {
            case 0:
                {
                    Adapter adapter = annotation1stListFragment.adapter;
                    if (adapter == null) {
                        v_2.G0("adapter");
                        throw null;
                    }
                    adapter.notifyDataSetChanged();
                    ListBinding listBinding = annotation1stListFragment.binding;
                    v_2.o(listBinding);
                    // INVISIBLE (4) hides the list but keeps its layout space, so the list can
                    // later be shown again without a relayout jump.
                    listBinding.recyclerView.setVisibility(4);
                    return;
                }
            case 1:
                {
                    ListBinding listBinding2 = annotation1stListFragment.binding;
                    v_2.o(listBinding2);
                    listBinding2.loadingView.setVisibility(4);
                    return;
                }
            case 2:
                // Index 2 and the default do the same thing: they drop the fragment's reference to
                // the finished animator.
                annotation1stListFragment.scrollAnimator = null;
                return;
            default:
                annotation1stListFragment.scrollAnimator = null;
                return;
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {}

    @Override
    public final void onAnimationStart(Animator animation) {}
}
