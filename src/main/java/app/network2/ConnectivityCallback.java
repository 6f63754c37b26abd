/*
 * Forwards system network events to NetworkConnectivityMonitor.onNetworkChanged, passing true when
 * a network becomes available and false when one is lost, so the monitor recomputes the overall
 * state on each event.
 */
package app.network2;

import S2.v_2;

import android.net.ConnectivityManager;
import android.net.Network;

/**
 * Olayları NetworkConnectivityMonitor'a iletmek için geri çağırım
 *
 * @see NetworkConnectivityMonitor
 */
public final class ConnectivityCallback extends ConnectivityManager.NetworkCallback {

    public final NetworkConnectivityMonitor monitor;

    public ConnectivityCallback(NetworkConnectivityMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public final void onAvailable(Network network) {
        v_2.r(network, "network");
        NetworkConnectivityMonitor.onNetworkChanged(monitor, network, true);
    }

    @Override
    public final void onLost(Network network) {
        v_2.r(network, "network");
        NetworkConnectivityMonitor.onNetworkChanged(monitor, network, false);
    }
}
