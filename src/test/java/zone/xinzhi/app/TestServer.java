package zone.xinzhi.app;

import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import zone.xinzhi.app.wxapi.WXEntryActivity;

import stubserver.ApiServer;

/**
 * Starts the replacement server once for the test JVM and points the app's hosts at it through the
 * app.server system property. idle() lets background calls finish and runs what they post back.
 */
public final class TestServer {
    private static ApiServer server;

    public static synchronized ApiServer start() {
        if (server == null) {
            try {
                server = ApiServer.start(0);
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("app.server", server.baseUrl());
            String base = server.baseUrl();
            System.setProperty("cos.endpoint", base.substring(0, base.length() - 1));
        }
        return server;
    }

    /**
     * Logs in as the app does after WeChat answers: the sign-in service is not rebuilt, so this plays
     * its part by delivering a SendAuth response with a code to WXEntryActivity.
     */
    public static void login() {
        start();
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = 0;
        resp.code = "test-code";
        entry.onResp(resp);
        idle();
    }

    /** The text of the latest toast, whether plain or the app's bubble toast. */
    public static String toastText() {
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        if (toast.getView() != null) {
            android.widget.TextView text = toast.getView().findViewById(R.id.toast_bubble_tv_text);
            if (text != null) {
                return text.getText().toString();
            }
        }
        return org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
    }

    /** Runs the main looper until background work has had time to post its results. */
    public static void idle() {
        for (int i = 0; i < 40; i++) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        ShadowLooper.idleMainLooper();
    }

    /** Lets the app's server calls finish (up to ~30 s) until actual shows expected. */
    public static void await(java.util.function.Supplier<String> actual, String expected) {
        for (int i = 0; i < 30 && !expected.equals(actual.get()); i++) idle();
        org.junit.Assert.assertEquals(expected, actual.get());
    }
}
