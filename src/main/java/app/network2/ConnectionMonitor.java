package app.network2;

/**
 * Implementations answer isConnected on demand, and shutdown ends any tracking they registered.
 */
public interface ConnectionMonitor {

    /**
     * Çevrim içi olup olmadığını kontrol et ve bilgi dön
     *
     * @return Çevrim içi olma durumu
     */
    public abstract boolean isConnected();

    /**
     * Çevrim durum takibini sonlandır
     */
    public abstract void shutdown();

    public static final int DEFAULT_VALUE = 0;
}
