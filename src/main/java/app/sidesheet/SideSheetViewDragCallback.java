/*
 * Overrides u.d_2 callbacks to drive a SideSheetBehavior, taking every edge-dependent number from
 * the behavior's SideSheetDragCallback in field a. As the sheet moves, it updates a second view's
 * margin. When the sheet is released, it passes the chosen state to z with true.
 */
package app.sidesheet;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.sidesheet.SideSheetBehavior;

import app.action.ParcelUtils;

import java.lang.ref.Reference;
import java.util.Iterator;
import java.util.Set;

public final class SideSheetViewDragCallback extends u.d_2 {
    public final SideSheetBehavior behavior;

    public SideSheetViewDragCallback(SideSheetBehavior sideSheetBehavior) {
        this.behavior = sideSheetBehavior;
    }

    // On drag state 1, moves the sheet into state 1 when its flag g is set.
    @Override
    public final void V(int i) {
        if (i == 1) {
            SideSheetBehavior sideSheetBehavior = this.behavior;
            if (sideSheetBehavior.g) {
                sideSheetBehavior.x(1);
            }
        }
    }

    // Makes the margin of the view held in g0 follow the sheet's position.
    @Override
    public final void W(View view, int i, int i2) {
        SideSheetBehavior sideSheetBehavior = this.behavior;
        Reference reference = sideSheetBehavior.g0;
        // g0 may be unset, or its view may be gone; then the margin step is skipped, but the check
        // of l0 below still runs.
        View view2 = reference != null ? (View) reference.get() : null;
        if (view2 != null) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view2.getLayoutParams();
            if (marginLayoutParams != null) {
                SideSheetDragCallback sideSheetDragCallback = sideSheetBehavior.a;
                int left = view.getLeft();
                int right = view.getRight();
                switch (sideSheetDragCallback.edge) {
                    case 0:
                        // Edge 0: while left is at most c0, the linked view's left margin copies
                        // the sheet's right edge, so right 150 gives leftMargin 150.
                        if (left <= sideSheetDragCallback.behavior.c0) {
                            marginLayoutParams.leftMargin = right;
                        }
                        break;
                    default:
                        int c0 = sideSheetDragCallback.behavior.c0;
                        if (left <= c0) {
                            // Other edges: the margin is the distance from left back to c0, so c0
                            // 1000 and left 850 give rightMargin 150.
                            marginLayoutParams.rightMargin = c0 - left;
                        }
                        break;
                }
                // Called even when no branch changed a margin, which still asks the view for a
                // fresh layout.
                view2.setLayoutParams(marginLayoutParams);
            }
        }
        Set set = sideSheetBehavior.l0;
        // With l0 empty, the method ends here without computing a slide offset.
        if (set.isEmpty()) {
            return;
        }
        SideSheetDragCallback sideSheetDragCallback2 = sideSheetBehavior.a;
        sideSheetDragCallback2.computeSlideOffset(i);
        Iterator it = set.iterator();
        if (it.hasNext()) {
            ParcelUtils.recycle(it.next());
            throw null;
        }
    }

    // Picks the state to settle in (3 or 5) from the release velocity and position.
    @Override
    public final void X(View view, float f, float f2) {
        int i;
        SideSheetBehavior sideSheetBehavior = this.behavior;
        // For edge 0 any positive release velocity, and for other edges any negative one, settles
        // in state 3 before any other test runs.
        if (sideSheetBehavior.a.isFlingTowardHidden(f)) {
            i = 3;
        } else {
            // Past the projected threshold, state 5 needs either a qualifying fling or the sheet
            // past halfway; otherwise the sheet returns to 3.
            if (sideSheetBehavior.a.isPastThreshold(view, f)) {
                i = (sideSheetBehavior.a.isDismissingFling(f, f2) || sideSheetBehavior.a.isPastHalfway(view)) ? 5 : 3;
            } else if (f != 0.0f && Math.abs(f) > Math.abs(f2)) {
                i = 5;
            } else {
                int left = view.getLeft();
                // With no decisive velocity, the sheet snaps to the nearer offset, and a tie goes
                // to 5: expanded 0, hidden -300 and left -100 give distances 100 and 200, so state
                // 3.
                if (Math.abs(left - sideSheetBehavior.a.getExpandedOffset()) < Math.abs(left - sideSheetBehavior.a.getHiddenOffset())) {
                    i = 3;
                } else {
                    i = 5;
                }
            }
        }
        sideSheetBehavior.z(view, i, true);
    }

    // Captures only the view held in f0, and never while the sheet is in state 1.
    @Override
    public final boolean u0(View view, int i) {
        SideSheetBehavior sideSheetBehavior = this.behavior;
        Reference reference = sideSheetBehavior.f0;
        return (sideSheetBehavior.h == 1 || reference == null || reference.get() != view) ? false : true;
    }

    // Horizontal drag range.
    @Override
    public final int J(View child) {
        SideSheetBehavior sideSheetBehavior = this.behavior;
        // Equals the size of edge 0's hidden offset, b0 + e0, for both edges.
        return sideSheetBehavior.b0 + sideSheetBehavior.e0;
    }

    // Clamps the horizontal position between the sheet's bounds.
    @Override
    public final int j(View child, int i) {
        int clamp;
        SideSheetDragCallback sideSheetDragCallback = this.behavior.a;
        int i3 = 0;
        // Lower bound: -b0 for edge 0 and the expanded offset for other edges; with b0 280 and e0
        // 20, edge 0 gets -280, not the hidden offset -300.
        switch (sideSheetDragCallback.edge) {
            case 0:
                i3 = -sideSheetDragCallback.behavior.b0;
                break;
            default:
                i3 = sideSheetDragCallback.getExpandedOffset();
                break;
        }
        SideSheetDragCallback sideSheetDragCallback2 = this.behavior.a;
        // Upper bound: e0 for edge 0 and c0 for other edges, so the mirrored example from the drag
        // callback gets bounds 700 and 1000.
        switch (sideSheetDragCallback2.edge) {
            case 0:
                clamp = sideSheetDragCallback2.behavior.e0;
                break;
            default:
                clamp = sideSheetDragCallback2.behavior.c0;
                break;
        }
        return m3.x_2.j(i, i3, clamp);
    }

    // Keeps the vertical position unchanged.
    @Override
    public final int k(View child, int i) {
        return child.getTop();
    }
}
