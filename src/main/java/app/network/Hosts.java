package app.network;

/**
 * Points the hosts the app names at another server when the system property app.server is set
 * (for example http://127.0.0.1:8089/ for a local replacement server); otherwise URLs stay as the
 * code writes them.
 */
public final class Hosts {
    private static final String[] HOSTS = {
        "https://api.app.example/", "https://cdn.app.example/", "https://www.app.example/",
        "https://help.example/", "https://assets.example/", "https://static.example/",
        "https://api.reader-service.example/"
    };

    private Hosts() {
    }

    public static String resolve(String url) {
        String server = System.getProperty("app.server");
        if (server == null || server.isEmpty() || url == null) {
            return url;
        }
        for (String host : HOSTS) {
            if (url.startsWith(host)) {
                return (server.endsWith("/") ? server : server + "/") + url.substring(host.length());
            }
        }
        return url;
    }
}
