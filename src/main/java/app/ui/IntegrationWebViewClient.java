/*
 * Handles the return from a web authorization flow inside WebActivity and sets the page title.
 * shouldOverrideUrlLoading catches the app's integration callback URL, then either shows an error
 * or starts a background task with the shared ListPresenter, depending on the path, and closes the
 * activity. Other URLs load normally. onPageFinished shows the page title only when the activity
 * was started without a title extra.
 */
package app.ui;

import support.Checks;

import android.net.Uri;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.lifecycle.Q_2;

import binding.ActivityWebBinding;

import app.util.ActivityRefs;

import app.result.ResultExtensionsKt;

import text.StringUtils;

import androidx.viewbinding.ViewBinding;

import presenter.ListPresenter;

import zone.xinzhi.app.base.ui.WebActivity;

public final class IntegrationWebViewClient extends WebViewClient {
    public final WebActivity activity;

    public IntegrationWebViewClient(WebActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        Checks.checkNotNullParameter(view, "view");
        Checks.checkNotNullParameter(request, "request");
        Uri url = request.getUrl();
        String uri = url.toString();
        Checks.checkNotNullExpressionValue(uri, "toString(...)");
        // Matching is on the URL prefix; every matching URL closes the activity and returns true,
        // so the WebView never loads it.
        if (StringUtils.startsWith(uri, "exampleapp://integration/notion", false)) {
            WebActivity webActivity = this.activity;
            Checks.checkNotNullParameter(webActivity, "activity");
            String path = url.getPath();
            if (path != null && path.length() != 0) {
                // failed is checked first, so a path containing both words counts as a failure; a
                // path containing neither word just closes the activity.
                if (StringUtils.contains(path, "failed")) {
                    ToastHelper.INSTANCE.showErrorText("授权失败");
                } else if (StringUtils.contains(path, "finished")) {
                    ListPresenter listPresenter = ActivityRefs.listPresenter;
                    // The shared ListPresenter reference may be null, in which case no task
                    // starts.
                    if (listPresenter != null) {
                        ResultExtensionsKt.runOnIo(new Q_2(listPresenter, 20));
                    }
                }
                webActivity.finish();
            } else {
                // An empty or missing path shows a fixed text and still closes the activity.
                ToastHelper.INSTANCE.showSuccessText("PATH EMPTY");
                webActivity.finish();
            }
            return true;
        }
        return super.shouldOverrideUrlLoading(view, request);
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        String pageTitle;
        super.onPageFinished(view, url);
        WebActivity webActivity = this.activity;
        // Fall back to the page title when no title was passed in.
        String titleExtra = webActivity.getIntent().getStringExtra("title");
        // A non-empty extra returns early and leaves the title view as it was.
        if (titleExtra != null && titleExtra.length() != 0) {
            return;
        }
        ViewBinding viewBinding = webActivity.binding;
        Checks.checkNotNull(viewBinding);
        ActivityWebBinding activityWebBinding = (ActivityWebBinding) viewBinding;
        // A null WebView gives a null title, which clears the title text.
        if (view != null) {
            pageTitle = view.getTitle();
        } else {
            pageTitle = null;
        }
        activityWebBinding.titleView.setText(pageTitle);
    }

    @Override
    public final void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        super.onReceivedError(webView, webResourceRequest, webResourceError);
    }
}
