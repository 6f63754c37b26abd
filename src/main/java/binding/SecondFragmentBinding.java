/*
 * Holds a layout whose root is a single FragmentContainerView, kept in rootView and returned
 * unchanged by getRoot.
 */
package binding;

import android.view.View;

import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

public final class SecondFragmentBinding implements ViewBinding {
    public final FragmentContainerView rootView;

    public SecondFragmentBinding(FragmentContainerView rootView) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
