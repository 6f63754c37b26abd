package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import views.ViewFinder;
import zone.xinzhi.app.R;

/**
 * Binding for layout_item_slot: one action card of a list screen's bottom bar, an icon over a
 * label; the whole container takes the click.
 */
public final class ItemSlotBinding implements ViewBinding {
    public final ConstraintLayout container;
    public final ImageView icon;
    public final TextView label;

    public ItemSlotBinding(ConstraintLayout container, ImageView icon, TextView label) {
        this.container = container;
        this.icon = icon;
        this.label = label;
    }

    /**
     * The root must be a ConstraintLayout holding ivIcon and tvTitle.
     */
    public static ItemSlotBinding bindConstraint(View rootView) {
        int id = R.id.ivIcon;
        ImageView icon = ViewFinder.findView(rootView, R.id.ivIcon);
        if (icon != null) {
            id = R.id.tvTitle;
            TextView label = ViewFinder.findView(rootView, R.id.tvTitle);
            if (label != null) {
                return new ItemSlotBinding((ConstraintLayout) rootView, icon, label);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    public View getRoot() {
        return container;
    }
}
