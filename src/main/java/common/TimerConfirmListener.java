/*
 * Handles the timer dialog's confirm click by calling TimerHelper.startTimer, which uses whatever
 * selectedIndex the item listener last stored.
 */
package common;

import android.content.DialogInterface;

/**
 * The timer dialog's confirm button: starts the timer for the selected time.
 */
public class TimerConfirmListener implements DialogInterface.OnClickListener {
    public final TimerHelper timerHelper;

    public TimerConfirmListener(TimerHelper timerHelper) {
        this.timerHelper = timerHelper;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        timerHelper.startTimer();
    }
}
