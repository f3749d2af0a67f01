/*
 * Handles clicks on the background-play checkbox and reads PremiumManager.isPremium afresh at each
 * click. With premium, the box's new state goes to TimerHelper and prefs; without it, the click is
 * undone.
 */
package common;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.CheckBox;

import app.ads.PremiumDialog;
import app.ads.PremiumManager;
import daltavia.application.main.MainActivity;

/**
 * The timer dialog's "play in background" checkbox, stored as "playInBackground". Background play
 * comes with premium (granting premium turns it on, revoking turns it off): without premium the
 * box is unticked again and the promo dialog opens from the timer dialog (source "timer").
 */
public class BackgroundCheckListener implements View.OnClickListener {
    public final TimerHelper timerHelper;
    public final CheckBox checkBox;
    public final PremiumDialog dialog;
    public final SharedPreferences prefs;

    public BackgroundCheckListener(TimerHelper timerHelper, CheckBox checkBox, PremiumDialog dialog, SharedPreferences prefs) {
        this.timerHelper = timerHelper;
        this.checkBox = checkBox;
        this.dialog = dialog;
        this.prefs = prefs;
    }

    @Override
    public void onClick(View v) {
        if (PremiumManager.isPremium) {
            timerHelper.playInBackground = checkBox.isChecked();
            // The in-memory flag is set first; apply then writes it asynchronously.
            prefs.edit().putBoolean("playInBackground", timerHelper.playInBackground).apply();
        } else {
            // The click has already toggled the box, so it is set back to the stored flag: with
            // the flag false, a box clicked to checked returns to unchecked. timerHelper.activity
            // must be a MainActivity, or the cast below throws.
            checkBox.setChecked(timerHelper.playInBackground);
            ((MainActivity) timerHelper.activity).getMainFragment().premiumManager.showPromoDialog(dialog, "timer");
        }
    }
}
