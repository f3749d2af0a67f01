/*
 * Drives the timer dialog that MainActivity opens from its toolbar menu, once with both premium
 * flags stored as true and once as false. openTimer stores the flags before it builds the
 * activity, clicks the timer menu item, drains the main looper and returns the newest dialog.
 * releasesAfter moves the main looper's clock forward and counts every "release_sound" broadcast
 * the application has sent so far, so its counts add up across calls within one test. The premium
 * test expects the chosen time to fire exactly one release at five minutes. The free test expects
 * every choice in the dialog to be refused.
 */
package common;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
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

@RunWith(RobolectricTestRunner.class)
public class TimerHelperTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = app.getSharedPreferences("prefs", Context.MODE_PRIVATE);

    private AlertDialog openTimer(boolean premium) {
        // commit() writes synchronously, unlike apply(), so the activity built on the next line
        // already reads both flags.
        prefs.edit().putBoolean("removedAds", premium).putBoolean("is_premium_purchased", premium).commit();
        // setup() takes the activity through create, start and resume. clickMenuItem then calls
        // its menu handler with the timer item's id, as a tap on the toolbar item would.
        shadowOf(Robolectric.buildActivity(MainActivity.class).setup().get()).clickMenuItem(R.id.toolbar_menu_timer);
        // Runs any posted work, so a dialog shown from a posted task is open before the lookup
        // below.
        shadowOf(Looper.getMainLooper()).idle();
        // The cast expects the newest dialog to be an androidx AlertDialog; any other kind of
        // dialog fails the test with a ClassCastException.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private long releasesAfter(Duration wait) {
        shadowOf(Looper.getMainLooper()).idleFor(wait);
        // Filters by action only. getBroadcastIntents keeps every intent sent since the test
        // began, so the count is a running total.
        return shadowOf(app).getBroadcastIntents().stream().filter(intent -> "release_sound".equals(intent.getAction())).count();
    }

    @Test
    public void checkboxIsStoredAndConfirmStartsTheTimer() {
        AlertDialog dialog = openTimer(true);
        ((CheckBox) dialog.findViewById(R.id.timerBackgroundCheckbox)).performClick();
        // The click alone must store the choice; the dialog is never confirmed before this check.
        assertTrue(prefs.getBoolean("playInBackground", false));

        ListView times = dialog.findViewById(R.id.timer_list);
        // The list must show one row for each entry in TimerHelper.timerLabels.
        assertEquals(TimerHelper.timerLabels.length, times.getCount());
        // Selects position 1 with no row view. The timing checks below tie that row to a
        // five-minute timer.
        times.performItemClick(null, 1, 1);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // At 4:59.999 of looper time nothing may be released yet.
        assertEquals(0, releasesAfter(Duration.ofMinutes(5).minusMillis(1)));
        // One more millisecond brings the total to exactly five minutes. Because the count is
        // cumulative, 1 here means exactly one release overall.
        assertEquals(1, releasesAfter(Duration.ofMillis(1)));
    }

    @Test
    public void withoutPremiumTheChoicesOpenThePromptAndChangeNothing() {
        AlertDialog dialog = openTimer(false);
        CheckBox background = dialog.findViewById(R.id.timerBackgroundCheckbox);
        background.performClick();
        // Both the view and the stored preference must still be false, so the click is refused
        // rather than saved.
        assertFalse(background.isChecked() || prefs.getBoolean("playInBackground", false));
        var prompt = ShadowDialog.getLatestDialog();
        // The newest dialog must now be a separate PremiumDialog that is showing, while the timer
        // dialog stays referenced as dialog.
        assertTrue(prompt != dialog && prompt instanceof PremiumDialog && prompt.isShowing());

        ListView times = dialog.findViewById(R.id.timer_list);
        times.performItemClick(null, 2, 2);
        // Tapping row 2 must leave row 0 checked.
        assertEquals(0, times.getCheckedItemPosition());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Two hours of looper time after confirming must produce no release, so without premium
        // the confirm button starts no timer.
        assertEquals(0, releasesAfter(Duration.ofHours(2)));
    }
}
