/*
 * View binding with a single FragmentContainerView that is stored unchanged and returned as the
 * root.
 */
package binding;

import android.view.View;

import androidx.fragment.app.FragmentContainerView;

import androidx.viewbinding.ViewBinding;

public final class FragmentPanelBinding implements ViewBinding {
    public final FragmentContainerView container;

    public FragmentPanelBinding(FragmentContainerView container) {
        this.container = container;
    }

    @Override
    public final View getRoot() {
        return container;
    }
}
