/*
 * Holds the sleep-timer choice and runs its countdown on a main-looper Handler. The item listener
 * writes selectedIndex and the confirm listener then calls startTimer, which posts stopSounds.
 * When it fires, stopSounds sends the "release_sound" broadcast that SoundPlayer listens for.
 * selectedIndex must stay within 0 to 5, or the array lookup throws.
 */
package common;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

/**
 * The sleep timer: the times offered in the timer dialog, the one chosen, and the countdown that
 * stops the sounds. playInBackground mirrors the stored "playInBackground" flag.
 */
public class TimerHelper {
    public static final String[] timerLabels = {"Off", "5 min", "10 min", "15 min", "30 min", "60 min"};

    /**
     * Minutes for each entry of timerLabels; 0 is no timer.
     */
    static final int[] timerMinutes = {0, 5, 10, 15, 30, 60};

    public final Activity activity;
    public boolean playInBackground;
    public int selectedIndex;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable stopSounds;

    public TimerHelper(Activity activity) {
        this.activity = activity;
        // The sounds stop the way they do when the app is left.
        this.stopSounds = () -> activity.getApplicationContext().sendBroadcast(new Intent("release_sound"));
    }

    /**
     * Replaces a running timer with one for the selected time; "Off" only cancels it.
     */
    public void startTimer() {
        // Removing any pending countdown first means a second confirm never leaves two countdowns
        // queued.
        handler.removeCallbacks(stopSounds);
        if (timerMinutes[selectedIndex] > 0) {
            // The multiplication is done as long: index 5 gives 60 * 60_000L = 3,600,000 ms, which
            // is one hour.
            handler.postDelayed(stopSounds, timerMinutes[selectedIndex] * 60_000L);
        }
    }
}
