/*
 * Tracks whether the device has a network connection and tells the rest of the app when that
 * changes. The MainActivity constructor registers this receiver for the system connectivity action
 * and for the app's own "<packageName>.CONNECTIVITY_CHANGE" action. On Lollipop and later it also
 * registers a ConnectivityCallback for Wi-Fi or cellular networks with internet access, and it
 * seeds isConnected from the active network. onReceive updates isConnected from each broadcast and
 * relays a local CONNECTIVITY_CHANGE broadcast. createConnectivityIntent builds intents with that
 * action and a noConnectivity flag.
 */
package ringtone.maker.app.application.main.util;

import daltavia.application.main.MainActivity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.os.Build;

import java.util.Objects;

import app.ads.LocalBroadcastHelper;
import app.ads.ConnectivityCallback;

public class NetworkChangeReceiver extends BroadcastReceiver {

    /**
     * Static, so every instance shares it and callers can read it without an instance. Each
     * constructor call and each onReceive overwrites it.
     */
    public static boolean isConnected = false;
    public final MainActivity activity;
    /**
     * Both connectivityManager and networkCallback stay null below Lollipop or when the
     * no-argument constructor is used.
     */
    public ConnectivityManager connectivityManager;
    public ConnectivityManager.NetworkCallback networkCallback;

    /**
     * Leaves activity null; only the other constructor registers a receiver or network
     * callback.
     */
    public NetworkChangeReceiver() {
        this.activity = null;
    }

    public NetworkChangeReceiver(MainActivity activity) {
        this.activity = activity;
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        intentFilter.addAction(MainActivity.packageName + ".CONNECTIVITY_CHANGE");
        activity.registerReceiver(this, intentFilter);

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            connectivityManager = (ConnectivityManager) activity.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
            // Transport types in one request are alternatives, so this matches a network on Wi-Fi
            // or cellular that also has the internet capability.
            NetworkRequest.Builder builder = new NetworkRequest.Builder()
                    .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                    .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                    .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);

            networkCallback = new ConnectivityCallback(this);
            connectivityManager.registerNetworkCallback(builder.build(), networkCallback);
        }
        this.isConnected = isNetworkConnected(activity.getApplicationContext());
    }

    public static Intent createConnectivityIntent(NetworkChangeReceiver receiver, boolean noConnectivity) {
        // receiver is only checked for null; the intent carries just the action and the flag.
        Objects.requireNonNull(receiver);
        Intent intent = new Intent();
        intent.setAction(MainActivity.packageName + ".CONNECTIVITY_CHANGE");
        // "noConnectivity" is the same key as ConnectivityManager.EXTRA_NO_CONNECTIVITY, so
        // onReceive reads it: passing true sets isConnected to false.
        intent.putExtra("noConnectivity", noConnectivity);
        return intent;
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean isConnected = false;
        if (connectivityManager != null) {
            NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
            // No active network, such as in airplane mode, gives false, and so does a null
            // manager.
            isConnected = activeNetwork != null && activeNetwork.isConnected();
        }
        return isConnected;
    }

    // Stores the new state and relays the change as a local broadcast.
    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing extra defaults to false, so a broadcast without it counts as connected.
        boolean isNetworkDown = intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false);
        this.isConnected = !isNetworkDown;
        Intent relayIntent = new Intent();
        relayIntent.setAction(MainActivity.packageName + ".CONNECTIVITY_CHANGE");
        // The relayed intent carries no extra, so listeners have to read the static isConnected
        // for the new state.
        LocalBroadcastHelper.getInstance(context).sendBroadcast(relayIntent);
    }

}
