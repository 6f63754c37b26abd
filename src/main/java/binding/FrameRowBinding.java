/*
 * Wraps a row whose root is either a FrameLayout or a LinearLayout, with variant saying which.
 * getRoot casts to FrameLayout for variant 0 and to LinearLayout for any other value, throwing
 * ClassCastException when the stored root does not match.
 */
package binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class FrameRowBinding implements ViewBinding {
    // Tells which of the layouts sharing this class the binding was created for.
    public final int variant;

    public final ViewGroup rootView;

    public FrameRowBinding(ViewGroup rootView, int variant) {
        this.variant = variant;
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        switch (variant) {
            case 0:
                return (FrameLayout) rootView;
            default:
                return (LinearLayout) rootView;
        }
    }
}
