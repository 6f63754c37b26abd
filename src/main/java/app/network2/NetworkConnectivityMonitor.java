/*
 * Tracks whether any network with internet capability exists. The constructor registers a
 * ConnectivityCallback for such networks, and each available or lost event reaches
 * onNetworkChanged, which rescans all networks and reports the result to the listener. isConnected
 * runs the same scan on demand without notifying anyone. shutdown unregisters the callback and
 * should be called when tracking ends.
 */
package app.network2;

import S2.v_2;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;

public final class NetworkConnectivityMonitor implements ConnectionMonitor {

    /**
     * Bağlantı durumu kontrolünde kullanılır
     */
    public final ConnectivityManager connectivityManager;

    /**
     * Olay olursa bunu kullanıcıya bildirir
     *
     * @see ConnectionListener
     */
    public final Object listener;

    /**
     * Ağ Arabirimi üzerinde değişim olduğunda
     * Geri çağırım tanımı üzerinden olay alınır ve olay class'ı içine iletilir
     *
     * @see ConnectivityCallback
     */
    public final Object callback;

    public NetworkConnectivityMonitor(ConnectivityManager connectivityManager, ConnectionListener listener) {
        v_2.r(listener, "listener");
        this.connectivityManager = connectivityManager;
        this.listener = listener;

        // Both fields are set before registration because the system may deliver events as soon as
        // registerNetworkCallback returns, and onNetworkChanged reads connectivityManager and
        // listener.
        callback = new ConnectivityCallback(this);

        NetworkRequest request = new NetworkRequest.Builder()
                // Ağ'a bağlı olmasını kontrol et
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .build();

        // Geri çağırımı kaydet.
        connectivityManager.registerNetworkCallback(
                request,
                (ConnectivityManager.NetworkCallback) callback
        );
    }

    /**
     * Ağ durum takibini sonlandır
     */
    @Override
    public final void shutdown() {
        ConnectivityCallback networkCallback = (ConnectivityCallback) this.callback;
        connectivityManager.unregisterNetworkCallback(networkCallback);
    }

    /**
     * Çevrim içi durumu kontrol et
     */
    @Override
    public final boolean isConnected() {
        ConnectivityManager manager = this.connectivityManager;
        // Returns true on the first network whose capabilities include internet. An empty network
        // list, or one where every lookup returns null, gives false.
        Network[] allNetworks = manager.getAllNetworks();
        v_2.q(allNetworks, "connectivityManager.allNetworks");
        boolean connected = false;
        for (Network network : allNetworks) {
            v_2.q(network, "it");
            NetworkCapabilities caps = manager.getNetworkCapabilities(network);
            if (caps != null && caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
                connected = true;
                break;
            }
        }
        return connected;
    }

    /**
     * Ağ durumu değişimini kaydet
     *
     * @param network   Ağ'ın kendisi
     * @param connected Çevrim içi mi?
     */
    public static final void onNetworkChanged(NetworkConnectivityMonitor monitor, Network network, boolean connected) {

        // The changed network is judged by the event flag, not by its capabilities, so a lost
        // network that getAllNetworks still lists is not counted. Example: losing Wi-Fi while
        // mobile data with internet capability remains gives true, and losing the only network
        // gives false.
        ConnectivityManager manager = monitor.connectivityManager;

        Network[] allNetworks = manager.getAllNetworks();
        v_2.q(allNetworks, "connectivityManager.allNetworks");

        boolean isConnected = false;

        for (Network net : allNetworks) {
            if (v_2.k(net, network)) {
                if (!connected) {
                    continue;
                }
            } else {
                v_2.q(net, "it");
                NetworkCapabilities caps = manager.getNetworkCapabilities(net);
                if (caps == null || !caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
                    continue;
                }
            }
            isConnected = true;
            break;
        }

        // Yeni durumu dinleyiciye bildir
        ((ConnectionListener) monitor.listener).onConnectivityChange(isConnected);
    }
}
