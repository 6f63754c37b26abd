/*
 * Binds a layout made of one FragmentContainerView. getRoot returns that container, the same view
 * passed to the constructor.
 */
package binding;

import android.view.View;

import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentHostSecondBinding implements ViewBinding {
    public final FragmentContainerView rootView;

    public FragmentHostSecondBinding(FragmentContainerView rootView) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
