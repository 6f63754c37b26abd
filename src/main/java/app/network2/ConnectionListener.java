package app.network2;

/**
 * Told by NetworkConnectivityMonitor whenever the combined online state is recomputed.
 */
public interface ConnectionListener {
    void onConnectivityChange(boolean isOnline);
}
