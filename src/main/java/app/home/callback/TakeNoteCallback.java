/*
 * Receives the value returned by the take-note script in the reader's WebView and hands it, after
 * a fixed prefix, to S2.v_2.m0 together with the activity.
 */
package app.home.callback;

import android.webkit.ValueCallback;

import zone.xinzhi.app.home.page.ReaderActivity;

/**
 * Logs the result of the take-note script.
 */
public final class TakeNoteCallback implements ValueCallback {

    public final ReaderActivity activity;

    public TakeNoteCallback(ReaderActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReceiveValue(Object value) {
        String result = (String) value;
        ReaderActivity activity = this.activity;
        S2.v_2.r(activity, "this$0");
        // evaluateJavascript delivers its result as a JSON-encoded string, so a script that
        // returns nothing shows up here as null.
        S2.v_2.m0(activity, "take note result :" + result);
    }
}
