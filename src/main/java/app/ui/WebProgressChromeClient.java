/*
 * Mirrors a WebView's loading progress on ReaderFragment's progress bar. When progress reaches
 * 100, it posts a ReaderFragment action to the fragment's handler with a 100 ms delay. The
 * fragment's binding must still exist, or the check throws.
 */
package app.ui;

import support.Checks;

import binding.ProgressWebBinding;

import androidx.viewbinding.ViewBinding;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import app.dispatch2.ActionRunnable;

public final class WebProgressChromeClient extends WebChromeClient {
    public final ReaderFragment webFragment;

    public WebProgressChromeClient(ReaderFragment webFragment) {
        super();
        this.webFragment = webFragment;
    }

    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onProgressChanged(WebView webView, int i) {
        super.onProgressChanged(webView, i);
        ReaderFragment readerFragment = this.webFragment;
        ViewBinding viewBinding = readerFragment.binding;
        Checks.checkNotNull(viewBinding);
        ((ProgressWebBinding) viewBinding).progressBar.setProgress(i);
        // Each call reporting 100 posts its own action, and nothing cancels an earlier one.
        if (i == 100) {
            readerFragment.handler.postDelayed(new ActionRunnable(readerFragment, 7), 100L);
        }
    }
}
