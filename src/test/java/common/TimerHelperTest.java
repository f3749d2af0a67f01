package common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.sweettangerine.communism.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.ads.PremiumDialog;
import daltavia.application.main.MainActivity;

/**
 * Job 10: the sleep timer dialog from MainActivity's toolbar.
 */
@RunWith(RobolectricTestRunner.class)
public class TimerHelperTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = app.getSharedPreferences("prefs", Context.MODE_PRIVATE);

    private AlertDialog openTimer(boolean premium) {
        prefs.edit().putBoolean("removedAds", premium).commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(activity).clickMenuItem(R.id.toolbar_menu_timer);
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private int releases() {
        return (int) shadowOf(app).getBroadcastIntents().stream()
                .filter(intent -> "release_sound".equals(intent.getAction())).count();
    }

    @Test
    public void checkboxIsStoredAndConfirmStartsTheTimer() {
        AlertDialog dialog = openTimer(true);
        CheckBox background = dialog.findViewById(R.id.timerBackgroundCheckbox);
        assertFalse(background.isChecked());
        background.performClick();
        assertTrue(prefs.getBoolean("playInBackground", false));

        ListView times = dialog.findViewById(R.id.timer_list);
        assertEquals(TimerHelper.timerLabels.length, times.getCount());
        times.performItemClick(null, 1, 1);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Entry 1 is five minutes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5).minusMillis(1));
        assertEquals(0, releases());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(1, releases());
    }

    @Test
    public void withoutPremiumTheChoicesOpenThePromptAndChangeNothing() {
        AlertDialog dialog = openTimer(false);
        CheckBox background = dialog.findViewById(R.id.timerBackgroundCheckbox);
        background.performClick();
        assertFalse(background.isChecked());
        assertFalse(prefs.getBoolean("playInBackground", false));
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt != dialog && prompt instanceof PremiumDialog && prompt.isShowing());

        ListView times = dialog.findViewById(R.id.timer_list);
        times.performItemClick(null, 2, 2);
        assertEquals(0, times.getCheckedItemPosition());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(2));
        assertEquals(0, releases());
    }
}
