/*
 * Wraps a single FragmentContainerView, which is both the only bound view and the root that
 * getRoot returns.
 */
package binding;

import android.view.View;

import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentHostBinding implements ViewBinding {
    public final FragmentContainerView rootView;

    public FragmentHostBinding(FragmentContainerView rootView) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
