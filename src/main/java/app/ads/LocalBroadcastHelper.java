/*
 * Forwards register, unregister and send to LocalBroadcastManager, keeping broadcasts inside the
 * app process.
 */
package app.ads;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * Broadcasts inside the app, through the app's LocalBroadcastManager.
 */
public final class LocalBroadcastHelper {
    public final LocalBroadcastManager manager;

    private LocalBroadcastHelper(LocalBroadcastManager manager) {
        this.manager = manager;
    }

    /**
     * Makes a new wrapper on each call, but LocalBroadcastManager.getInstance gives one shared
     * manager per process, so all wrappers reach the same receivers.
     */
    public static LocalBroadcastHelper getInstance(Context context) {
        return new LocalBroadcastHelper(LocalBroadcastManager.getInstance(context));
    }

    public void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        manager.registerReceiver(receiver, filter);
    }

    public void unregisterReceiver(BroadcastReceiver receiver) {
        manager.unregisterReceiver(receiver);
    }

    public boolean sendBroadcast(Intent intent) {
        // Returns whether any registered receiver matched the intent; delivery happens later on
        // the main thread.
        return manager.sendBroadcast(intent);
    }
}
