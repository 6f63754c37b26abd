/*
 * Binds the reader's menu. inflate creates reader_menu with no parent and casts its root to
 * LinearLayout. It then finds seven TextViews through required, which throws on the first absent
 * ID, so a returned binding has no null fields.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import zone.xinzhi.app.R;

/**
 * Views of reader_menu, the reader's bottom-sheet menu.
 */
public final class ReaderMenuBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView btnBack;
    public final TextView primaryAction;
    public final TextView secondaryAction;
    public final TextView tertiaryAction;
    public final TextView tvStyle;
    public final TextView tvOpenInBrowser;
    public final TextView tvDelete;

    public ReaderMenuBinding(LinearLayout root, TextView btnBack, TextView primaryAction, TextView secondaryAction,
            TextView tertiaryAction, TextView tvStyle, TextView tvOpenInBrowser, TextView tvDelete) {
        this.root = root;
        this.btnBack = btnBack;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
        this.tertiaryAction = tertiaryAction;
        this.tvStyle = tvStyle;
        this.tvOpenInBrowser = tvOpenInBrowser;
        this.tvDelete = tvDelete;
    }

    public static ReaderMenuBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.reader_menu, null, false);
        // Java evaluates arguments left to right, so lookups run from btnBack to tvDelete. The
        // exception names the first missing ID in that order.
        return new ReaderMenuBinding((LinearLayout) view, required(view, R.id.btnBack), required(view, R.id.primaryAction),
                required(view, R.id.secondaryAction), required(view, R.id.tertiaryAction), required(view, R.id.tvStyle),
                required(view, R.id.tvOpenInBrowser), required(view, R.id.tvDelete));
    }

    /**
     * A view found under the ID must be a TextView. Another view type throws ClassCastException at
     * the assignment here.
     */
    private static TextView required(View root, int id) {
        TextView view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
