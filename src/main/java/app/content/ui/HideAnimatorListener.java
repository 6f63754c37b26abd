/*
 * Animator listener that acts only when an animation ends, refreshing the fragment's adapter and
 * hiding its RecyclerView. It ignores start, repeat and cancel.
 */
package app.content.ui;

import android.animation.Animator;

public final class HideAnimatorListener implements Animator.AnimatorListener {
    public final int mode;
    public final BaseContentFragment owner;

    public HideAnimatorListener(BaseContentFragment baseContentFragment, int mode) {
        this.mode = mode;
        this.owner = baseContentFragment;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animation) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animation) {
        // Both modes do the same work. Visibility 4 is View.INVISIBLE, so the list keeps its
        // layout space while hidden, unlike View.GONE.
        switch (this.mode) {
            case 0:
                this.owner.getAdapter().notifyDataSetChanged();
                this.owner.getRecyclerView().setVisibility(4);
                break;
            default:
                this.owner.getAdapter().notifyDataSetChanged();
                this.owner.getRecyclerView().setVisibility(4);
                break;
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animation) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animation) {
    }
}
