/*
 * Binds an existing row view. bind looks up six child views by id, throws on the first one
 * missing, and passes them together with the row itself to the private constructor.
 */
package binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import zone.xinzhi.app.R;

/**
 * Views of one row of the annotation list (item_annotation_list / item_annotation_grid): the
 * document title, the note count, the update time, the anchor of the row's menu and the divider.
 */
public final class AnnotationItemBinding implements ViewBinding {
    public final FrameLayout frameRoot;
    public final ConstraintLayout cardContainer;
    public final TextView nameText;
    public final TextView titleText;
    public final TextView timeText;
    public final View anchorView;
    public final View progressView;

    private AnnotationItemBinding(FrameLayout frameRoot, ConstraintLayout cardContainer, TextView nameText,
            TextView titleText, TextView timeText, View anchorView, View progressView) {
        this.frameRoot = frameRoot;
        this.cardContainer = cardContainer;
        this.nameText = nameText;
        this.titleText = titleText;
        this.timeText = timeText;
        this.anchorView = anchorView;
        this.progressView = progressView;
    }

    public static AnnotationItemBinding bind(View view) {
        // A view's position in this array fixes its index in found and therefore its cast below;
        // reordering ids without reordering the casts puts views in the wrong fields.
        int[] ids = {R.id.cardContainer, R.id.nameText, R.id.titleText, R.id.timeText, R.id.anchorView, R.id.progressView};
        View[] found = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            found[i] = view.findViewById(ids[i]);
            if (found[i] == null) {
                // Views after the missing one are never looked up, so the message names only the
                // first gap in array order.
                throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(ids[i]));
            }
        }
        // The row view must be a FrameLayout and found[0] to found[3] must match their casts, or
        // ClassCastException is thrown; anchorView and progressView accept any View.
        return new AnnotationItemBinding((FrameLayout) view, (ConstraintLayout) found[0], (TextView) found[1],
                (TextView) found[2], (TextView) found[3], found[4], found[5]);
    }

    @Override
    public FrameLayout getRoot() {
        return frameRoot;
    }
}
