/*
 * A static flag marks the offer as waiting. show opens it through the main fragment's manager, so
 * activity must be a MainActivity.
 */
package app.ads;

import daltavia.application.main.MainActivity;

/**
 * A premium offer waiting to be shown once the offline screen stops.
 */
public final class PendingScreen {
    public static boolean pending;

    private PendingScreen() {
    }

    public static void show(BaseActivity activity) {
        ((MainActivity) activity).getMainFragment().premiumManager.showPremiumDialog();
    }
}
