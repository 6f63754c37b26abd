package binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class TextCardBinding implements ViewBinding {
    // Tells which of the layouts sharing this class the binding was created for.
    public final int variant;

    public final ConstraintLayout rootView;

    public final TextView label;

    /**
     * Every variant shares the same root and label types, so getRoot returns rootView whatever the
     * variant is.
     */
    public TextCardBinding(
        ConstraintLayout rootView,
        TextView label,
        int variant
    ) {
        this.variant = variant;
        this.rootView = rootView;
        this.label = label;
    }

    /**
     * Binds a header row: a ConstraintLayout root holding the tvTitle label.
     */
    public static TextCardBinding bind(View view) {
        TextView label = views.ViewFinder.findChildViewById(view, zone.xinzhi.app.R.id.tvTitle);
        if (label == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(zone.xinzhi.app.R.id.tvTitle)));
        }
        return new TextCardBinding((ConstraintLayout) view, label, 0);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
