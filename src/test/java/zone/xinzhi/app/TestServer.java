package zone.xinzhi.app;

import org.robolectric.shadows.ShadowLooper;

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
}
