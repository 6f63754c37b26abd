/*
 * Holds edge-dependent geometry for a SideSheetBehavior. Edge 0 uses one set of formulas, and any
 * other value uses a mirrored set. The hidden and expanded offsets come from the behavior's
 * fields, and the other methods use them to turn a position into a slide fraction and to judge
 * where a released sheet settles.
 */
package app.sidesheet;

import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SideSheetDragCallback extends W2.f_2 {
    public final int edge;
    public final SideSheetBehavior behavior;

    public SideSheetDragCallback(SideSheetBehavior behavior, int i) {
        this.edge = i;
        this.behavior = behavior;
    }

    public final boolean isPastHalfway(View child) {
        switch (this.edge) {
            case 0:
                // Uses integer division: with expanded 0 and hidden -300 the mark is 150, checked
                // against the child's right edge; on other edges, expanded 700 and hidden 1000
                // give 850, checked against the left edge.
                return child.getRight() < (getExpandedOffset() - getHiddenOffset()) / 2;
            default:
                return child.getLeft() > (getExpandedOffset() + getHiddenOffset()) / 2;
        }
    }

    public final float computeSlideOffset(int childLeft) {
        switch (this.edge) {
            case 0:
                float hiddenOffset = getHiddenOffset();
                // Maps the hidden offset to 0 and the expanded offset to 1: hidden -300, expanded
                // 0 and childLeft -150 give 150 / 300 = 0.5.
                return (childLeft - hiddenOffset) / (getExpandedOffset() - hiddenOffset);
            default:
                float hiddenOffset2 = getHiddenOffset();
                // Mirrored map: hidden 1000, expanded 700 and childLeft 850 give (1000 - 850) /
                // (1000 - 700) = 0.5.
                return (hiddenOffset2 - childLeft) / (hiddenOffset2 - getExpandedOffset());
        }
    }

    public final boolean isDismissingFling(float velocityX, float velocityY) {
        switch (this.edge) {
            case 0:
                // A release counts only when it is more horizontal than vertical and its
                // horizontal speed is above 500; both edges apply the same test.
                if (Math.abs(velocityX) <= Math.abs(velocityY)) {
                    return false;
                }
                this.behavior.getClass();
                return Math.abs(velocityX) > ((float) 500);
            default:
                if (Math.abs(velocityX) <= Math.abs(velocityY)) {
                    return false;
                }
                this.behavior.getClass();
                return Math.abs(velocityX) > ((float) 500);
        }
    }

    public final boolean isFlingTowardHidden(float velocityX) {
        switch (this.edge) {
            case 0:
                return velocityX > 0.0f;
            default:
                return velocityX < 0.0f;
        }
    }

    public final int getExpandedOffset() {
        switch (this.edge) {
            case 0:
                return Math.max(0, this.behavior.d0 + this.behavior.e0);
            default:
                // Measures inward from c0 by b0 and e0, floored at 0: c0 1000, b0 280 and e0 20
                // give 700.
                return Math.max(0, (getHiddenOffset() - this.behavior.b0) - this.behavior.e0);
        }
    }

    public final int getHiddenOffset() {
        switch (this.edge) {
            case 0:
                // Edge 0 places the hidden sheet at minus (b0 + e0), so b0 280 and e0 20 give
                // -300.
                return (-this.behavior.b0) - this.behavior.e0;
            default:
                return this.behavior.c0;
        }
    }

    public final boolean isPastThreshold(View releasedChild, float velocityX) {
        switch (this.edge) {
            case 0:
                // Projects the release position by velocity times behavior.Z and compares it
                // against 0.5 in absolute value; edge 0 starts from the left side and other edges
                // from the right.
                return Math.abs(releasedChild.getLeft() + (velocityX * this.behavior.Z)) > 0.5f;
            default:
                return Math.abs((velocityX * this.behavior.Z) + ((float) releasedChild.getRight())) > 0.5f;
        }
    }
}
