/*
 * A CountDownTimer that writes the remaining time into a TextView on each tick. When it finishes,
 * it stores the next sale's end through the shared editor and starts a fresh timer with the same
 * view and editor, so the countdown keeps going from one sale to the next.
 */
package app.ads;

import android.content.SharedPreferences;
import android.os.CountDownTimer;
import android.widget.TextView;

import java.util.Locale;

/**
 * Shows the time left in the sale as hours:minutes:seconds. When the sale ends, the next one's end
 * is stored and counted down to.
 */
public class SaleCountdown extends CountDownTimer {
    private final TextView countdownText;
    private final SharedPreferences.Editor editor;

    public SaleCountdown(long millisInFuture, long countDownInterval, TextView countdownText, SharedPreferences.Editor editor) {
        super(millisInFuture, countDownInterval);
        this.countdownText = countdownText;
        this.editor = editor;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        long seconds = millisUntilFinished / 1000;
        // Whole seconds are split into hours, minutes and seconds. For example, 3,725,000 ms is
        // 3725 s, which shows as 01:02:05; hours are not wrapped at 24.
        countdownText.setText(String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, (seconds / 60) % 60, seconds % 60));
    }

    @Override
    public void onFinish() {
        SaleState.saleTime = SaleState.newSaleTime();
        editor.putLong("sale_time", SaleState.saleTime);
        editor.apply();
        // The new timer counts to the end that was just computed, about 24 hours away, and ticks
        // every second. The finished timer does not run again.
        new SaleCountdown(SaleState.saleTime - System.currentTimeMillis(), 1000, countdownText, editor).start();
    }
}
