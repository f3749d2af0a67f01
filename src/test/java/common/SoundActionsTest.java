package common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Dialog;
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

import org.junit.Before;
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

/**
 * Jobs 7-9 from MainActivity's toolbar: save, share, set as tone.
 */
@RunWith(RobolectricTestRunner.class)
public class SoundActionsTest {
    private static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private static final int[] GRANTED = {0};
    private static final int[] DENIED = {-1};

    private MainActivity activity;
    private ShadowActivity shadow;

    @Before
    public void setUp() {
        // FileProvider keeps the folders of the first test that used it.
        ReflectionHelpers.setStaticField(FileProvider.class, "sCache", new HashMap<>());
        // As on a device, the shared folders lie in external storage.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
    }

    private void start(boolean premium) {
        RuntimeEnvironment.getApplication().getSharedPreferences("prefs", Context.MODE_PRIVATE).edit()
                .putBoolean("removedAds", premium).commit();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadow = shadowOf(activity);
    }

    private void click(int itemId) {
        shadow.clickMenuItem(itemId);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void assertDeniedToast() {
        assertEquals(LanguageUtils.getCurrentLanguage().permissionDeniedMessage, ShadowToast.getTextOfLatestToast());
    }

    private void settingsWritable(int mode) {
        shadowOf(activity.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS,
                Process.myUid(), activity.getPackageName(), mode);
    }

    @Test
    public void withoutPremiumEveryActionShowsTheUnlockPrompt() {
        start(false);
        int[] items = {R.id.toolbar_menu_savesound, R.id.toolbar_menu_sharesound, R.id.toolbar_menu_alarm,
                R.id.toolbar_menu_ringtone, R.id.toolbar_menu_notification};
        String[] actions = {"save_sound", "share_sound", "alarm", "ringtone", "notification"};
        for (int i = 0; i < items.length; i++) {
            click(items[i]);
            Dialog prompt = ShadowDialog.getLatestDialog();
            assertTrue(prompt instanceof PremiumDialog && prompt.isShowing());
            prompt.dismiss();
            assertEquals(actions[i], activity.getMainFragment().pendingAction);
        }
        assertNull(shadow.getLastRequestedPermission());
        assertNull(shadow.getNextStartedActivity());
    }

    @Test
    public void saveAsksForStorageThenSavesOrToastsTheDenial() {
        start(true);
        click(R.id.toolbar_menu_savesound);
        assertEquals(0, shadow.getLastRequestedPermission().requestCode);
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), "sound.ogg");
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
        // No other app takes it: the send intent goes out as it is.
        assertEquals(Intent.ACTION_SEND, shadow.getNextStartedActivity().getAction());

        for (String pkg : new String[]{"com.example.mail", "com.example.chat"}) {
            ComponentName app = new ComponentName(pkg, pkg + ".Share");
            IntentFilter filter = new IntentFilter(Intent.ACTION_SEND, "audio/*");
            filter.addCategory(Intent.CATEGORY_DEFAULT);
            shadowOf(activity.getPackageManager()).addActivityIfNotPresent(app);
            shadowOf(activity.getPackageManager()).addIntentFilterForActivity(app, filter);
        }
        click(R.id.toolbar_menu_sharesound);
        Intent chooser = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertEquals("audio/ogg", activity.getContentResolver().getType(uri));
    }

    @Test
    public void tonesNeedStorageAndSettingsAccess() {
        start(true);
        click(R.id.toolbar_menu_alarm);
        assertEquals(1, shadow.getLastRequestedPermission().requestCode);
        activity.onRequestPermissionsResult(1, STORAGE, DENIED);
        assertDeniedToast();

        // Granted, but settings may not be written: their screen opens and result 200 goes on.
        settingsWritable(AppOpsManager.MODE_ERRORED);
        activity.onRequestPermissionsResult(1, STORAGE, GRANTED);
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, shadow.getNextStartedActivityForResult().intent.getAction());
        activity.onActivityResult(200, Activity.RESULT_CANCELED, null);
        assertDeniedToast();
        assertNull(RingtoneManager.getActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_ALARM));
        activity.onActivityResult(200, Activity.RESULT_OK, null);
        Uri alarm = RingtoneManager.getActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_ALARM);
        assertTrue(alarm.getPath().contains(Environment.DIRECTORY_ALARMS));

        // Both granted: the tone is set at once.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        settingsWritable(AppOpsManager.MODE_ALLOWED);
        click(R.id.toolbar_menu_notification);
        Uri tone = RingtoneManager.getActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_NOTIFICATION);
        assertTrue(tone.getPath().contains(Environment.DIRECTORY_NOTIFICATIONS));
        assertNull(RingtoneManager.getActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_RINGTONE));
    }
}
