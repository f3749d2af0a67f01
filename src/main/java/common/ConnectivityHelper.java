/*
 * One static call that unlocks the main drawer; activity.binding must already be set.
 */
package common;

import androidx.drawerlayout.widget.DrawerLayout;

import daltavia.application.main.MainActivity;

/**
 * What the main screen does once the network is back: the drawer opens again.
 */
public final class ConnectivityHelper {
    private ConnectivityHelper() {
    }

    public static void onConnectivityChanged(MainActivity activity) {
        // Unlocked mode lets gestures open and close the drawer again, undoing any earlier lock.
        activity.binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
    }
}
