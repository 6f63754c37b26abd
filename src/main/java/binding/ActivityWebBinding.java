package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.webkit.WebView;

import androidx.viewbinding.ViewBinding;

/**
 * Views of the web page screen (layout activity_web): a back button, the page title and the page.
 */
public final class ActivityWebBinding implements ViewBinding {
    public final RelativeLayout root;
    public final ImageView backButton;
    public final TextView titleView;
    public final WebView webView;

    public ActivityWebBinding(RelativeLayout root, ImageView backButton, TextView titleView, WebView webView) {
        this.root = root;
        this.backButton = backButton;
        this.titleView = titleView;
        this.webView = webView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
