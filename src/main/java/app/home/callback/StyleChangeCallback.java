/*
 * Receives the result of the style-update script run in the reader's WebView and passes it, with a
 * label, to S2.v_2.l0. It then applies the same ReaderStyle to the activity, so the native side
 * changes only after the page has run the script.
 */
package app.home.callback;

import android.webkit.ValueCallback;

import zone.xinzhi.app.home.page.ReaderActivity;
import zone.xinzhi.app.home.view.reader.ReaderStyle;

/**
 * Callback for style change JavaScript evaluation.
 */
public final class StyleChangeCallback implements ValueCallback {

    public final ReaderActivity activity;
    public final ReaderStyle style;

    public StyleChangeCallback(ReaderActivity activity, ReaderStyle style) {
        this.activity = activity;
        this.style = style;
    }

    @Override
    public final void onReceiveValue(Object value) {
        String result = (String) value;
        ReaderActivity activity = this.activity;
        S2.v_2.r(activity, "this$0");
        ReaderStyle style = this.style;
        S2.v_2.r(style, "$style");
        S2.v_2.l0(activity, "onStyleChange 设置 jsParams 结果:\n" + result);
        // The style applied is the one captured at construction, whatever the script returned.
        activity.applyStyle(style);
    }
}
