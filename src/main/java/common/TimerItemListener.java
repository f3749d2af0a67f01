/*
 * Handles a row tap in the timer dialog. The tapped position is stored directly as
 * TimerHelper.selectedIndex, so the list order must match timerLabels and timerMinutes. Nothing
 * starts until the confirm listener runs. Without premium, the choice is refused and the promo
 * dialog is shown instead.
 */
package common;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import app.ads.PremiumDialog;
import app.ads.PremiumManager;
import daltavia.application.main.MainActivity;

/**
 * A time picked in the timer dialog. The timer is a premium feature: without premium the list
 * goes back to the selection the dialog opened with and the promo dialog opens from the timer
 * dialog (source "timer").
 */
public class TimerItemListener implements AdapterView.OnItemClickListener {
    public final TimerHelper timerHelper;
    public final Drawable icon;
    public final int openedIndex;
    public final ListView listView;
    public final PremiumDialog dialog;

    public TimerItemListener(TimerHelper timerHelper, Drawable icon, int openedIndex, ListView listView, PremiumDialog dialog) {
        this.timerHelper = timerHelper;
        this.icon = icon;
        this.openedIndex = openedIndex;
        this.listView = listView;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (PremiumManager.isPremium) {
            timerHelper.selectedIndex = position;
        } else {
            // Re-checking openedIndex makes the list show the earlier choice again. selectedIndex
            // is untouched, so confirming keeps the earlier timer. The cast below throws unless
            // the helper's activity is a MainActivity.
            listView.setItemChecked(openedIndex, true);
            ((MainActivity) timerHelper.activity).getMainFragment().premiumManager.showPromoDialog(dialog, "timer");
        }
    }
}
