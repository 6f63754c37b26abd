/*
 * Builds the clipboard popup's views in code, once, in the constructor: a white rounded row
 * holding a one-line text and a bold blue save label, wrapped in a non-focusable PopupWindow. The
 * fields keep what is needed afterwards: contentText for the link, actionButton for its click,
 * popup to show and close it, and handler on the main looper for the delayed close.
 */
package app.dispatch2;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import zone.xinzhi.app.R;

/**
 * The popup the home screen shows above its tab bar when the clipboard holds a new link
 * (ActionRunnable kind 6): the link in one line and a "save" button. ActionRunnable kind 8 closes
 * it through {@link #handler} after 3 s.
 */
public final class ClipboardPopup {
    public final TextView contentText;
    public final TextView actionButton;
    public final PopupWindow popup;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public ClipboardPopup(Context context) {
        // Sizes are in dp times density, with casts dropping fractions; at density 3.0 the 16 dp
        // side padding becomes 48 px.
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.HORIZONTAL);
        root.setGravity(Gravity.CENTER_VERTICAL);
        root.setPadding((int) (16 * density), (int) (10 * density), (int) (16 * density), (int) (10 * density));
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(12 * density);
        // A 1 dp light grey border, truncated to whole pixels.
        background.setStroke((int) density, 0xFFE5E5E5);
        root.setBackground(background);

        contentText = new TextView(context);
        contentText.setSingleLine(true);
        contentText.setEllipsize(TextUtils.TruncateAt.END);
        // Capped at 220 dp; with a single line and end ellipsis, a long link is cut short instead
        // of widening the popup.
        contentText.setMaxWidth((int) (220 * density));
        contentText.setTextColor(0xFF333333);
        // The one-argument setTextSize is in sp, so the text follows the user's font scale.
        contentText.setTextSize(14);
        root.addView(contentText, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        actionButton = new TextView(context);
        actionButton.setText(R.string.clipboard_save);
        actionButton.setTextColor(0xFF2F6BFF);
        actionButton.setTextSize(14);
        actionButton.setTypeface(Typeface.DEFAULT_BOLD);
        // Left padding only, setting the label 12 dp apart from the link.
        actionButton.setPadding((int) (12 * density), 0, 0, 0);
        root.addView(actionButton, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // The last argument makes the window non-focusable, so it does not take focus or key input
        // from the screen beneath.
        popup = new PopupWindow(root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        // Transparent, so only the root's rounded white background is seen.
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Lets a touch outside the popup close it as well.
        popup.setOutsideTouchable(true);
        popup.setElevation(4 * density);
    }
}
