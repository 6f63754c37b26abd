package common;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import zone.xinzhi.app.R;

/**
 * A binding of two views, told apart by variant: 0 is the empty-state block (layout_empty_state,
 * its root and the centred container), 1 a page that is one fragment container (root and
 * container are the same view).
 */
public final class EmptyStateView implements ViewBinding {
    public final int variant;
    public final View root;
    public final View container;

    public EmptyStateView(int variant, View root, View container) {
        this.variant = variant;
        this.root = root;
        this.container = container;
    }

    public static EmptyStateView bind(View view) {
        View container = view.findViewById(R.id.container);
        if (container == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.container));
        }
        return new EmptyStateView(0, view, container);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
