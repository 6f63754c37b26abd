/*
 * Binds the action item layout: bind looks up the icon and title by id, fails with the resource
 * name of a missing id, and wraps the root view, which must be a ConstraintLayout.
 */
package layouts;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import zone.xinzhi.app.R;

/**
 * One icon-and-title action of a bottom action bar (layout_item_slot).
 */
public final class ActionItemBinding implements ViewBinding {
    public final ConstraintLayout clContainer;
    public final ImageView ivIcon;
    public final TextView tvTitle;
    public final TextView tvName;

    private ActionItemBinding(ConstraintLayout clContainer, ImageView ivIcon, TextView tvTitle) {
        this.clContainer = clContainer;
        this.ivIcon = ivIcon;
        this.tvTitle = tvTitle;
        // tvName is the same TextView as tvTitle, so either name reaches the one title view.
        this.tvName = tvTitle;
    }

    public static ActionItemBinding bind(View view) {
        ImageView ivIcon = view.findViewById(R.id.ivIcon);
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        if (ivIcon == null || tvTitle == null) {
            // When both views are absent, only the icon's id is reported.
            int missing = ivIcon == null ? R.id.ivIcon : R.id.tvTitle;
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(missing));
        }
        // A root view that is not a ConstraintLayout throws ClassCastException here.
        return new ActionItemBinding((ConstraintLayout) view, ivIcon, tvTitle);
    }

    @Override
    public ConstraintLayout getRoot() {
        return clContainer;
    }
}
