package app.network2;

/**
 * Monitor that watches nothing; INSTANCE is shared, and because shutdown releases nothing it can
 * be called any number of times.
 */
public final class AlwaysOnlineMonitor implements ConnectionMonitor {

    /**
     * Bir kez başlattıktan sonra tekrar başlatmaya gerek kalmadan
     * uygulama yaşam süresi boyunca saklanacak
     */
    public static final AlwaysOnlineMonitor INSTANCE = new AlwaysOnlineMonitor();

    /**
     * Çevrim içi olma durumu daima true
     */
    @Override
    public final boolean isConnected() {
        return true;
    }

    /**
     * Çevrim durum takibini sonlandır
     * Hiçbir işlemi yok bu durumda
     */
    @Override
    public final void shutdown() {
    }
}
