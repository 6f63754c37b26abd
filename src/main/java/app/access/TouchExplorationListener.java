/*
 * Responds to touch-exploration changes by hiding or exposing a view for accessibility, but only
 * when the delegate's AutoCompleteTextView is present and not editable. Equality and hashing
 * follow the wrapped owner, so two listeners built around the same owner match.
 */
package app.access;

import android.view.accessibility.AccessibilityManager;
import android.widget.AutoCompleteTextView;

import app.camera.CameraCallbacks;


import app.dispatch2.l_2;

import util.ViewUtils;

import java.util.WeakHashMap;

public final class TouchExplorationListener implements AccessibilityManager.TouchExplorationStateChangeListener {
    public final CameraCallbacks owner;

    public TouchExplorationListener(CameraCallbacks cameraCallbacks) {
        this.owner = cameraCallbacks;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TouchExplorationListener)) {
            return false;
        }
        return this.owner.equals(((TouchExplorationListener) obj).owner);
    }

    @Override
    public final int hashCode() {
        return this.owner.hashCode();
    }

    @Override
    public final void onTouchExplorationStateChanged(boolean z) {
        l_2 delegate = (l_2) this.owner.target;
        AutoCompleteTextView autoCompleteTextView = delegate.h;
        if (autoCompleteTextView == null || ViewUtils.isEditable(autoCompleteTextView)) {
            return;
        }
        // The values 2 and 1 are View.IMPORTANT_FOR_ACCESSIBILITY_NO and
        // IMPORTANT_FOR_ACCESSIBILITY_YES. d is hidden from accessibility services while touch
        // exploration is on and exposed again when it turns off.
        int i = z ? 2 : 1;
        delegate.d.setImportantForAccessibility(i);
    }
}
