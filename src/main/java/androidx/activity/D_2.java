package androidx.activity;

import android.webkit.WebView;

import binding.ActivityWebBinding;

import zone.xinzhi.app.base.ui.WebActivity;

/**
 * Back on the in-app browser: steps back through the page history first, and closes the screen
 * once there is none.
 */
public final class D_2 extends OnBackPressedCallback {
    public final WebActivity activity;

    public D_2(WebActivity activity) {
        super(true);
        this.activity = activity;
    }

    @Override
    public void handleOnBackPressed() {
        WebView webView = activity.binding != null ? ((ActivityWebBinding) activity.binding).webView : null;
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            activity.finish();
        }
    }
}
