package app.ui;

import support.Checks;

import android.net.Uri;
import android.webkit.CookieManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import text.StringUtils;

import app.ui.base.FontFamilyManager;

import app.network.CookieStore;
import app.network.Hosts;

import app.util.PrefsStore;

import zone.xinzhi.app.model.font_config.XzFont;

public final class FontWebViewClient extends WebViewClient {
    @Override
    public final void onPageFinished(WebView webView, String str) {
        Checks.checkNotNullParameter(str, "url");
        super.onPageFinished(webView, str);
    }

    @Override
    public final WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        // Any Throwable from the body, checked or not, is rethrown unchanged through rethrow.
        try {
            Checks.checkNotNullParameter(view, "view");
            Checks.checkNotNullParameter(request, "request");
            String uri = request.getUrl().toString();
            Checks.checkNotNullExpressionValue(uri, "toString(...)");
            CharSequence subSequence = "";
            // This is a substring test, so the reader address anywhere in the URL triggers cookie
            // copying, not just as a prefix.
            if (StringUtils.contains(uri, Hosts.resolve("https://www.app.example/mobile-reader/"))) {
                PrefsStore prefsStore = CookieStore.store;
                String host = request.getUrl().getHost();
                if (host == null) {
                    host = "";
                }
                List<String> hostParts = StringUtils.split(host, ".");
                for (Object cookie : CookieStore.getCookies(hostParts)) {
                    // Each cookie is set, as its text form, against the full request URL, one call
                    // per cookie.
                    CookieManager.getInstance().setCookie(request.getUrl().toString(), cookie.toString());
                }
            }
            Uri url = request.getUrl();
            String uri2 = url.toString();
            Checks.checkNotNullExpressionValue(uri2, "toString(...)");
            // Only the local font scheme is answered here; any other URL goes to the base class.
            if (!StringUtils.startsWith(uri2, "local:///Fonts/", false)) {
                return super.shouldInterceptRequest(view, request);
            }
            Checks.log(this, "进入字体获取" + url);
            FontFamilyManager fontFamilyManager = FontFamilyManager.INSTANCE;
            XzFont font = FontFamilyManager.getCurrentFont();
            // With the default font no file is served, and null supplies no response.
            if (font.isDefault()) {
                Checks.log(this, "是默认字体");
                return null;
            }
            // If the font file cannot be opened, null hands the request back to the WebView.
            FileInputStream fontStream;
            try {
                fontStream = new FileInputStream(font.getFile());
            } catch (FileNotFoundException e) {
                return null;
            }
            // The WebView reads the font file from this stream; the encoding is null because a
            // font is binary.
            WebResourceResponse webResourceResponse = new WebResourceResponse("application/x-font-ttf", null, fontStream);
            // A fresh map is set first so that the header reads below are non-null.
            webResourceResponse.setResponseHeaders(new HashMap());
            Map<String, String> responseHeaders = webResourceResponse.getResponseHeaders();
            Checks.checkNotNullExpressionValue(responseHeaders, "getResponseHeaders(...)");
            // Strip the trailing '/' from the origin before sending it as the allowed origin.
            String origin = Hosts.resolve("https://www.app.example/");
            char[] trimChars = {'/'};
            int length = origin.length() - 1;
            while (true) {
                int i = length - 1;
                char charAt = origin.charAt(length);
                int i2 = 0;
                while (true) {
                    if (i2 < 1) {
                        if (charAt != trimChars[i2]) {
                            i2++;
                            continue;
                        }
                        if (i2 >= 0) {
                            if (i >= 0) {
                                length = i;
                                break;
                            }
                        } else {
                            subSequence = origin.subSequence(0, length + 1);
                        }
                    } else {
                        subSequence = origin.subSequence(0, length + 1);
                    }
                    // Credentials are allowed, so under CORS the allowed origin has to be one
                    // exact value, not a wildcard.
                    responseHeaders.put("Access-Control-Allow-Origin", subSequence.toString());
                    Map<String, String> responseHeaders2 = webResourceResponse.getResponseHeaders();
                    Checks.checkNotNullExpressionValue(responseHeaders2, "getResponseHeaders(...)");
                    responseHeaders2.put("Access-Control-Allow-Credentials", "true");
                    Map<String, String> responseHeaders3 = webResourceResponse.getResponseHeaders();
                    Checks.checkNotNullExpressionValue(responseHeaders3, "getResponseHeaders(...)");
                    responseHeaders3.put("Access-Control-Allow-Methods", "POST, GET, OPTIONS, DELETE, HEAD");
                    Map<String, String> responseHeaders4 = webResourceResponse.getResponseHeaders();
                    Checks.checkNotNullExpressionValue(responseHeaders4, "getResponseHeaders(...)");
                    // Browsers may cache preflight results for 3600 seconds, one hour.
                    responseHeaders4.put("Access-Control-Max-Age", "3600");
                    Map<String, String> responseHeaders5 = webResourceResponse.getResponseHeaders();
                    Checks.checkNotNullExpressionValue(responseHeaders5, "getResponseHeaders(...)");
                    responseHeaders5.put("Access-Control-Allow-Headers", "access-control-allow-origin, authority, content-type, version-info, X-Requested-With");
                    Checks.log(this, "返回字体是：" + font.getFile());
                    return webResourceResponse;
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        Checks.checkNotNullParameter(view, "view");
        Checks.checkNotNullParameter(request, "request");
        return super.shouldOverrideUrlLoading(view, request);
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
