/*
 * Holds a ConstraintLayout root containing a WebView and a LinearProgressIndicator. The
 * constructor takes the progress bar before the web view, and getRoot returns the root.
 */
package binding;

import android.view.View;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class ProgressWebBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final WebView webView;

    public final LinearProgressIndicator progressBar;

    public ProgressWebBinding(
        ConstraintLayout rootView,
        LinearProgressIndicator progressBar,
        WebView webView
    ) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.webView = webView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
