/*
 * Ends the SubListFragment's animations, choosing its action by type; start, repeat and cancel are
 * ignored. A cancelled animation still reaches onAnimationEnd, so these steps run either way.
 */
package app.ui.subscription;

import android.animation.Animator;

import zone.xinzhi.app.ui.subscription.list.SubListFragment;

public final class SubListAnimatorListener implements Animator.AnimatorListener {
    public final int type;
    public final SubListFragment fragment;

    public SubListAnimatorListener(SubListFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {}

    @Override
    public final void onAnimationEnd(Animator animator) {
        int type = this.type;
        SubListFragment fragment = this.fragment;
        switch (type) {
            // Ends the fade to the empty view. The RecyclerView becomes INVISIBLE (4), which keeps
            // its layout space, after one more adapter refresh.
            case 0:
                fragment.getAdapter().notifyDataSetChanged();
                fragment.getRecyclerView().setVisibility(4);
                break;
            // Ends the fade to the list by making the empty view INVISIBLE.
            case 1:
                fragment.getEmptyView().setVisibility(4);
                break;
            // Types 2 and above drop the fragment's reference to the finished scroll animator.
            case 2:
                fragment.scrollAnimator = null;
                break;
            default:
                fragment.scrollAnimator = null;
                break;
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {}

    @Override
    public final void onAnimationStart(Animator animator) {}
}
