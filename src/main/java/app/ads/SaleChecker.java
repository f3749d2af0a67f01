/*
 * Runs as a Runnable posted to the main thread and checks the sale stored in the "prefs"
 * preferences. A running sale is copied into SaleState only when the activity is alive, the user
 * is not premium and no sale is in memory yet. After that copy, BillingHelper redraws the premium
 * menu.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

/**
 * Runs once the launch has settled the sale: a sale that is stored and running but not yet in
 * memory (one the launch counter has just started) is taken up, so the menu shows its badge.
 */
public class SaleChecker implements Runnable {
    private final BillingHelper helper;
    private final Activity activity;

    public SaleChecker(BillingHelper helper, Activity activity) {
        this.helper = helper;
        this.activity = activity;
    }

    public void start() {
        // Posting to the main looper runs the check after the work already queued on the main
        // thread.
        new Handler(Looper.getMainLooper()).post(this);
    }

    @Override
    public void run() {
        // Only the sale type "none" in memory lets the check go on, so a sale that is already
        // loaded is never replaced.
        if (activity.isDestroyed() || PremiumManager.isPremium || !SaleState.saleType.equals("none")) return;
        SharedPreferences prefs = activity.getSharedPreferences("prefs", Context.MODE_PRIVATE);
        String storedType = prefs.getString("sale_type", "none");
        long storedTime = prefs.getLong("sale_time", -2);
        // Stops when no sale type is stored, or when the stored end is more than 2 ms in the past.
        // The default of -2 always stops here, because -2 minus the current time is far below -2.
        if (storedType.equals("none") || storedTime - System.currentTimeMillis() < -2) return;
        SaleState.saleType = storedType;
        SaleState.saleTime = storedTime;
        helper.updatePremiumMenu();
    }
}
