/*
 * Shows a web page in an in-app WebView. inflateBinding looks up the back button, title and
 * WebView. initView registers a back-press callback and a back-button listener, enables JavaScript
 * and DOM storage, installs an IntegrationWebViewClient, shows the title extra and loads the url
 * extra after passing it through Hosts.resolve. onPause and onResume are forwarded to the WebView,
 * and onDestroy blanks it, clears its history, detaches it and destroys it before calling super.
 */
package zone.xinzhi.app.base.ui;

import app.ui.base.BaseActivity;

import binding.ActivityWebBinding;

import androidx.viewbinding.ViewBinding;

import listener.ClickAdapter;

import views.ViewFinder;

import app.ui.IntegrationWebViewClient;

import app.network.Hosts;

import androidx.activity.D_2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class WebActivity extends BaseActivity {

	public static final int DEFAULT_FLAGS = 0;
	/**
	 * Kept in a field so onDestroy can remove it from the dispatcher.
	 */
	public D_2 backPressedCallback;

	@Override
	public ViewBinding inflateBinding(LayoutInflater inflater) {
		View view = inflater.inflate(2131427379, null, false);
		// id tracks the view being looked up so a failure reports the first missing view; the
		// RelativeLayout is required but not kept in the binding.
		int id = 2131231156;
		ImageView backButton = (ImageView) ViewFinder.findChildViewById(view, 2131231156);
		if (backButton != null) {
			id = 2131231390;
			if ((RelativeLayout) ViewFinder.findChildViewById(view, 2131231390) != null) {
				id = 2131231622;
				TextView titleView = (TextView) ViewFinder.findChildViewById(view, 2131231622);
				if (titleView != null) {
					id = 2131231653;
					WebView webView = (WebView) ViewFinder.findChildViewById(view, 2131231653);
					if (webView != null) {
						return new ActivityWebBinding((RelativeLayout) view, backButton, titleView, webView);
					}
				}
			}
		}
		String resourceName = view.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	@Override
	public void initView() {
		// 初始化返回键回调
		backPressedCallback = new D_2(this);
		// Passing this as the LifecycleOwner makes the dispatcher enable the callback only while
		// the activity is started.
		getOnBackPressedDispatcher().addCallback(this, backPressedCallback);

		// 设置返回按钮监听器
		((ActivityWebBinding) binding).backButton.setOnClickListener(new ClickAdapter(this, 8));

		WebSettings settings = ((ActivityWebBinding) binding).webView.getSettings();

		settings.setJavaScriptEnabled(true);
		settings.setDomStorageEnabled(true);
		// LOAD_DEFAULT lets HTTP cache headers decide whether cached content is used.
		settings.setCacheMode(WebSettings.LOAD_DEFAULT); // 默认
		settings.setUseWideViewPort(true);
		// Together with the wide viewport, pages lay out at their own viewport width and start
		// zoomed out to fit the screen.
		settings.setLoadWithOverviewMode(true);
		settings.setUseWideViewPort(true);

		IntegrationWebViewClient webViewClient = new IntegrationWebViewClient(this);
		((ActivityWebBinding) binding).webView.setWebViewClient(webViewClient);

		// 获取 URL 和标题
		String injectedTitle = getIntent().getStringExtra("title");
		((ActivityWebBinding) binding).titleView.setText(injectedTitle);
		String url = getIntent().getStringExtra("url");
		// A missing url extra becomes the empty string, so Hosts.resolve is never given null.
		if (url == null) {
			url = "";
		}

		// 加载 URL
		((ActivityWebBinding) binding).webView.loadUrl(Hosts.resolve(url));
	}

	@Override
	public void onDestroy() {
		// 清除返回键回调
		if (backPressedCallback != null) {
			backPressedCallback.remove();
		}

		WebView webView = ((ActivityWebBinding) binding).webView;
		// Loading an empty page first stops the current page's content before teardown.
		webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
		webView.clearHistory();

		// The WebView is removed from its parent before destroy(), because destroy expects a
		// WebView already detached from the view system.
		ViewParent parent = webView.getParent();
		ViewGroup group = (parent instanceof ViewGroup) ? (ViewGroup) parent : null;

		if (group != null) {
			group.removeView(webView);
		}
		webView.destroy();
		super.onDestroy();
	}

	@Override
	public void onPause() {
		// Forwarding the pause lets the WebView pause work such as animations while the activity
		// is hidden.
		super.onPause();
		((ActivityWebBinding) binding).webView.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		((ActivityWebBinding) binding).webView.onResume();
	}

}
