/*
 * Turns system network callbacks into direct calls of NetworkChangeReceiver.onReceive, using the
 * receiver's own activity as the context, so one handler serves both broadcast and callback paths.
 */
package app.ads;

import android.net.ConnectivityManager;
import android.net.Network;

import ringtone.maker.app.application.main.util.NetworkChangeReceiver;

/**
 * Hands network changes to the receiver as its own connectivity broadcast.
 */
public class ConnectivityCallback extends ConnectivityManager.NetworkCallback {
    public final NetworkChangeReceiver receiver;

    public ConnectivityCallback(NetworkChangeReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void onAvailable(Network network) {
        // The flag passed to createConnectivityIntent is false when a network becomes available;
        // onLost passes true.
        receiver.onReceive(receiver.activity, NetworkChangeReceiver.createConnectivityIntent(receiver, false));
    }

    @Override
    public void onLost(Network network) {
        receiver.onReceive(receiver.activity, NetworkChangeReceiver.createConnectivityIntent(receiver, true));
    }
}
