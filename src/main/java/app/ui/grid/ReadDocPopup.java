/*
 * Builds a popup with a white rounded background holding a vertical column of two text rows,
 * restore and then a red delete-forever row. It hands both rows out through Binding so the caller
 * can attach clicks. The constructor styles the rows with entry, converts sizes with dp, makes the
 * popup close on an outside tap, and fixes its height from a measurement of the column.
 */
package app.ui.grid;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import zone.xinzhi.app.R;

/**
 * The two-entry popup of a waste-basket row: restore (firstView) and delete forever (secondView).
 * The caller sets the entries' clicks before showing it.
 */
public final class ReadDocPopup extends PopupWindow {
    /** The popup's two entries. */
    public static final class Binding {
        public final LinearLayout root;
        public final View firstView;
        public final View secondView;

        Binding(LinearLayout root, View firstView, View secondView) {
            this.root = root;
            this.firstView = firstView;
            this.secondView = secondView;
        }
    }

    public final Binding binding;

    public ReadDocPopup(Context context) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        // The 8 dp radius is converted to pixels, e.g. 16 px at a density of 2.0.
        background.setCornerRadius(dp(context, 8));
        root.setBackground(background);
        TextView restore = entry(context, "恢复");
        TextView delete = entry(context, context.getString(R.string.delete_forever_title));
        delete.setTextColor(Color.parseColor("#E53935"));
        root.addView(restore);
        root.addView(delete);
        this.binding = new Binding(root, restore, delete);
        setContentView(root);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Together with outside touchable, a focusable PopupWindow closes when the user taps
        // outside it.
        setFocusable(true);
        setOutsideTouchable(true);
        // Measures the column with no size limit, so the height below is the two rows' natural
        // height in pixels rather than WRAP_CONTENT.
        root.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        setHeight(root.getMeasuredHeight());
    }

    private static TextView entry(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        view.setTextColor(Color.parseColor("#333333"));
        view.setGravity(Gravity.CENTER_VERTICAL);
        // Each row gets 20 dp of side padding and 12 dp above and below, so the measured height is
        // two 15 sp text lines plus 48 dp.
        int horizontal = dp(context, 20);
        int vertical = dp(context, 12);
        view.setPadding(horizontal, vertical, horizontal, vertical);
        return view;
    }

    /**
     * Rounds to whole pixels, e.g. 12 dp at a density of 2.75 gives 33 px.
     */
    private static int dp(Context context, int value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics()));
    }
}
