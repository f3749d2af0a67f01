/*
 * Drives MainActivity's toolbar actions (save, share, alarm, ringtone and notification) under
 * Robolectric. start writes the premium flags before building the activity, because without them
 * every action only shows PremiumDialog. Permission and settings flows are walked by calling
 * onRequestPermissionsResult and onActivityResult directly with the activity's request codes: 0
 * for save, 1 for tones and 200 for the write-settings screen. Outcomes are read from toasts,
 * files, started intents and RingtoneManager defaults.
 */
package common;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;

import androidx.core.content.FileProvider;

import com.sweettangerine.communism.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.HashMap;

import app.ads.LanguageUtils;
import app.ads.PremiumDialog;
import daltavia.application.main.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class SoundActionsTest {
    private static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * 0 and -1 are the values of PackageManager.PERMISSION_GRANTED and PERMISSION_DENIED.
     */
    private static final int[] GRANTED = {0};
    private static final int[] DENIED = {-1};

    private MainActivity activity;
    private ShadowActivity shadow;

    private void start(boolean premium) {
        // Emptying FileProvider's static cache of path strategies makes it rebuild them against
        // the current test's file system instead of reusing an earlier test's directories.
        ReflectionHelpers.setStaticField(FileProvider.class, "sCache", new HashMap<>());
        // Public directories such as Music and Alarms are placed under the external storage root,
        // so saved sounds land where the test looks for them.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        RuntimeEnvironment.getApplication().getSharedPreferences("prefs", Context.MODE_PRIVATE).edit()
                .putBoolean("removedAds", premium).putBoolean("is_premium_purchased", premium).commit();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadow = shadowOf(activity);
    }

    private void click(int itemId) {
        shadow.clickMenuItem(itemId);
        // Idling runs the work the menu handler posts to the main thread.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void assertDeniedToast() {
        assertEquals(LanguageUtils.getCurrentLanguage().permissionDeniedMessage, ShadowToast.getTextOfLatestToast());
    }

    private void settingsWritable(int mode) {
        // Sets the WRITE_SETTINGS app-op for this app. With MODE_ERRORED the tone actions open the
        // write-settings screen; with MODE_ALLOWED they write the tone directly.
        shadowOf(activity.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS,
                Process.myUid(), activity.getPackageName(), mode);
    }

    private Uri tone(int type) {
        return RingtoneManager.getActualDefaultRingtoneUri(activity, type);
    }

    @Test
    public void withoutPremiumEveryActionShowsTheUnlockPrompt() {
        start(false);
        for (int item : new int[]{R.id.toolbar_menu_savesound, R.id.toolbar_menu_sharesound, R.id.toolbar_menu_alarm,
                R.id.toolbar_menu_ringtone, R.id.toolbar_menu_notification}) {
            click(item);
            var prompt = ShadowDialog.getLatestDialog();
            assertTrue(prompt instanceof PremiumDialog && prompt.isShowing());
            prompt.dismiss();
        }
        // Non-premium actions neither request a permission nor start an activity.
        assertNull(shadow.getLastRequestedPermission());
        assertNull(shadow.getNextStartedActivity());
    }

    @Test
    public void saveAsksForStorageThenSavesOrToastsTheDenial() {
        start(true);
        click(R.id.toolbar_menu_savesound);
        assertEquals(0, shadow.getLastRequestedPermission().requestCode);
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), "sound.ogg");
        // A denial only toasts and writes nothing; a grant then writes sound.ogg into Music and
        // toasts its path.
        activity.onRequestPermissionsResult(0, STORAGE, DENIED);
        assertDeniedToast();
        assertFalse(saved.exists());
        activity.onRequestPermissionsResult(0, STORAGE, GRANTED);
        assertTrue(saved.length() > 0);
        assertEquals(saved.getPath(), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareOpensAChooserWithReadGrantsWhenSeveralAppsTakeTheSound() throws Exception {
        start(true);
        click(R.id.toolbar_menu_sharesound);
        // With no installed app taking audio, the plain ACTION_SEND intent is started without a
        // chooser.
        assertEquals(Intent.ACTION_SEND, shadow.getNextStartedActivity().getAction());

        var packages = shadowOf(activity.getPackageManager());
        // Registering two activities that accept audio sends makes the next share wrap the send in
        // an ACTION_CHOOSER.
        for (String pkg : new String[]{"com.example.mail", "com.example.chat"}) {
            var app = new ComponentName(pkg, pkg + ".Share");
            var filter = new IntentFilter(Intent.ACTION_SEND, "audio/*");
            filter.addCategory(Intent.CATEGORY_DEFAULT);
            packages.addActivityIfNotPresent(app);
            packages.addIntentFilterForActivity(app, filter);
        }
        click(R.id.toolbar_menu_sharesound);
        Intent chooser = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The inner send grants read access to its stream URI. The URI resolves through
        // FileProvider to the audio/ogg type.
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertEquals("audio/ogg", activity.getContentResolver().getType(send.getParcelableExtra(Intent.EXTRA_STREAM)));
    }

    @Test
    public void tonesNeedStorageAndSettingsAccess() {
        start(true);
        click(R.id.toolbar_menu_alarm);
        // Request code 1 marks the tone flow, unlike 0 for save.
        assertEquals(1, shadow.getLastRequestedPermission().requestCode);
        activity.onRequestPermissionsResult(1, STORAGE, DENIED);
        assertDeniedToast();

        // Storage is now granted but settings are not writable, so the activity starts the
        // MANAGE_WRITE_SETTINGS screen for result.
        settingsWritable(AppOpsManager.MODE_ERRORED);
        activity.onRequestPermissionsResult(1, STORAGE, GRANTED);
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, shadow.getNextStartedActivityForResult().intent.getAction());
        // A cancelled result only toasts and sets no alarm; an OK result sets the default alarm to
        // a file under the Alarms directory.
        activity.onActivityResult(200, Activity.RESULT_CANCELED, null);
        assertDeniedToast();
        assertNull(tone(RingtoneManager.TYPE_ALARM));
        activity.onActivityResult(200, Activity.RESULT_OK, null);
        assertTrue(tone(RingtoneManager.TYPE_ALARM).getPath().contains(Environment.DIRECTORY_ALARMS));

        // With storage granted and settings allowed beforehand, the notification action sets its
        // tone at once, without any request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        settingsWritable(AppOpsManager.MODE_ALLOWED);
        click(R.id.toolbar_menu_notification);
        assertTrue(tone(RingtoneManager.TYPE_NOTIFICATION).getPath().contains(Environment.DIRECTORY_NOTIFICATIONS));
    }
}
