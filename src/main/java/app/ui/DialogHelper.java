/*
 * Shows two-button confirmation dialogs and, as an inset listener, pads a view in landscape.
 * showConfirmDialogByResId turns resource ids into strings and delegates to showConfirmDialog.
 * That method builds a non-cancelable AlertDialog whose buttons forward to the given callbacks
 * through DialogClickListener. BaseBindingDialogFragment installs an instance on its dialog's
 * decor view.
 */
package app.ui;

import app.action.DialogClickListener;

import support.Checks;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Build;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import kotlin.jvm.functions.Function1;

import app.home.callback.DialogActionLambda;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import zone.xinzhi.app.R;

public final class DialogHelper implements OnApplyWindowInsetsListener {
    /**
     * With setCancelable(false), back presses and outside taps do not close the dialog, so only a
     * button does. onNegative is wrapped with code 1 and onPositive with code 2.
     */
    public static void showConfirmDialog(Context context, String title, String content, String positiveBtnString, boolean highlightPositive, Function1 onNegative, Function1 onPositive) {
        Checks.checkNotNullParameter(context, "context");
        Checks.checkNotNullParameter(title, "title");
        Checks.checkNotNullParameter(content, "content");
        Checks.checkNotNullParameter(positiveBtnString, "positiveBtnString");
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(false);
        builder.setTitle(title);
        builder.setMessage(content);
        builder.setNegativeButton(context.getString(R.string.cancel), new DialogClickListener(onNegative, 1));
        // An empty label is replaced by the localized default confirm text.
        if (positiveBtnString.length() == 0) {
            positiveBtnString = context.getString(R.string.confirm);
            Checks.checkNotNullExpressionValue(positiveBtnString, "getString(...)");
        }
        SpannableString spannableString = new SpannableString(positiveBtnString);
        if (highlightPositive) {
            // The colour span covers the whole label, from 0 to its length, with no span flags.
            spannableString.setSpan(new ForegroundColorSpan(context.getColor(2131034164)), 0, positiveBtnString.length(), 0);
        }
        builder.setPositiveButton(spannableString, new DialogClickListener(onPositive, 2));
        builder.create().show();
    }

    // In landscape, pad the view by the side and bottom insets but not the top.
    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat windowInsets) {
        Checks.checkNotNullParameter(v, "v");
        // Orientation 2 is landscape; in portrait the insets pass through and the current padding
        // is kept. The insets are returned unconsumed in every case, so child views still receive
        // them.
        if (Build.VERSION.SDK_INT >= 30) {
            if (v.getResources().getConfiguration().orientation != 2) {
                return windowInsets;
            }
            WindowInsetsCompat impl = windowInsets;
            // Type mask 7 combines status bars, navigation bars and the caption bar.
            v.setPadding(impl.getInsets(7).left, 0, impl.getInsets(7).right, impl.getInsets(7).bottom);
            return windowInsets;
        }
        if (v.getResources().getConfiguration().orientation != 2) {
            return windowInsets;
        }
        // Before API 30, the older system window insets supply the same three sides.
        WindowInsetsCompat impl2 = windowInsets;
        v.setPadding(impl2.getSystemWindowInsets().left, 0, impl2.getSystemWindowInsets().right, impl2.getSystemWindowInsets().bottom);
        return windowInsets;
    }

    /**
     * A resource id of 0 gives an empty string with no lookup, and the empty positive label with
     * highlight off yields the default confirm button.
     */
    public static void showConfirmDialogByResId(Context context, int titleRes, int contentRes, DialogActionLambda onNegative, Function1 onPositive) {
        String string;
        Checks.checkNotNullParameter(context, "context");
        String str = "";
        if (titleRes != 0) {
            string = context.getString(titleRes);
        } else {
            string = "";
        }
        Checks.checkNotNull(string);
        if (contentRes != 0) {
            str = context.getString(contentRes);
        }
        Checks.checkNotNull(str);
        showConfirmDialog(context, string, str, "", false, onNegative, onPositive);
    }
}
