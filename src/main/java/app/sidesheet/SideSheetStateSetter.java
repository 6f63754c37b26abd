/*
 * Tap listener that moves the side sheet to a state fixed at construction, and always reports the
 * tap as handled by returning true.
 */
package app.sidesheet;

import android.view.View;

import app.access.ViewTapListener;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SideSheetStateSetter implements ViewTapListener {
    public final SideSheetBehavior behavior;
    public final int state;

    public SideSheetStateSetter(SideSheetBehavior sideSheetBehavior, int i) {
        this.behavior = sideSheetBehavior;
        this.state = i;
    }

    @Override
    public final boolean onTap(View v) {
        this.behavior.setState(this.state);
        return true;
    }
}
