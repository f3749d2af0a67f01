/*
 * Starts MainActivity in several set-ups and checks the state it leaves behind: theme and premium
 * flags read at start, the drawer's lock mode on each screen, the fragment back stack, the launch
 * counter behind the rating dialog, back-button handling and the network receivers. setUp resets
 * the static PremiumManager.isPremium, SoundPlayer.activeSounds and NetworkState.status before
 * every test, because static fields are not cleared between tests and one test's values would leak
 * into the next. start takes the activity through its full startup and drains the main looper, so
 * posted fragment transactions have run before any assertion.
 */
package daltavia.application.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenuItem;

import java.io.File;
import java.io.FileOutputStream;

import app.ads.DrawerFragment;
import app.ads.PremiumHost;
import app.ads.PremiumManager;
import app.ads.ThemeHelper;
import com.sweettangerine.communism.R;
import common.LegalFragment;
import common.NetworkState;
import ringtone.maker.app.application.main.sound.SoundPlayer;
import ringtone.maker.app.application.main.util.NetworkChangeReceiver;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        prefs = context.getSharedPreferences("prefs", Context.MODE_PRIVATE);
        PremiumManager.isPremium = false;
        SoundPlayer.activeSounds = 0;
        NetworkState.status = 0;
    }

    private MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private int lockMode(MainActivity activity) {
        // Only the START edge drawer is checked. Its lock mode shows whether the current screen
        // lets the user open the drawer.
        return activity.binding.drawerLayout.getDrawerLockMode(GravityCompat.START);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void startsToTheMainScreenWithStoredThemeAndPremium() throws Exception {
        // Stores theme 3 and both premium flags with commit(), so they are on disk before the
        // activity reads them at start.
        prefs.edit().putInt("theme", 3).putBoolean("removedAds", true).putBoolean("is_premium_purchased", true).commit();
        MainActivity activity = start();
        // The stored theme index must reach the static ThemeHelper.currentTheme.
        assertEquals(3, ThemeHelper.currentTheme);
        assertTrue(PremiumManager.isPremium);
        PremiumHost main = activity.getMainFragment();
        assertNotNull(main.getView().findViewById(R.id.sound_button));
        // Both the drawer's premium entry and the toolbar's save item must exist once startup
        // ends, so both menus are inflated by then.
        assertNotNull(activity.binding.navView.getMenu().findItem(R.id.menuitem_premium));
        assertNotNull(activity.binding.toolbar.getMenu().findItem(R.id.toolbar_menu_savesound));
        assertEquals(DrawerLayout.LOCK_MODE_UNLOCKED, lockMode(activity));
        // The -1 default proves that startup writes consent_status itself, with the value 0.
        assertEquals(0, prefs.getInt("consent_status", -1));
        // At least one receiver must be registered with the application during startup.
        assertFalse(shadowOf(activity.getApplication()).getRegisteredReceivers().isEmpty());

        // NATIVE graphics mode makes the Bitmap and Canvas below hold real pixels. The decor view
        // is measured with EXACTLY specs and laid out at 480x800, so it fills the bitmap.
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        decor.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 480, 800);
        decor.draw(new android.graphics.Canvas(bitmap));
        // mkdirs creates the output folder if it is missing, because FileOutputStream fails when
        // the folder does not exist.
        new File("target").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void startsInNightModeThemeWithoutAStoredTheme() {
        // Assigning the field replaces the whole uiMode, including its type bits, with the night
        // flag alone. No theme is stored, so the test expects theme 5 to be chosen from night
        // mode.
        context.getResources().getConfiguration().uiMode = android.content.res.Configuration.UI_MODE_NIGHT_YES;
        start();
        assertEquals(5, ThemeHelper.currentTheme);
    }

    @Test
    public void offlineStartShowsTheNoInternetScreenUntilTheNetworkIsBack() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the connectivity manager report that the device is offline
        // at start.
        shadowOf(cm).setActiveNetworkInfo(null);
        MainActivity activity = start();
        // Offline startup must push exactly one back stack entry named "no_internet", with a
        // DrawerFragment in the main container.
        assertEquals(1, activity.getFragmentManagerCompat().getBackStackEntryCount());
        assertEquals("no_internet", activity.getSupportFragmentManager().getBackStackEntryAt(0).getName());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.activity_main_parent_layout) instanceof DrawerFragment);

        // The static flag is set first because the receiver is called directly with an empty
        // intent rather than through a system broadcast. It must then pop the offline entry and
        // unlock the drawer.
        NetworkChangeReceiver.isConnected = true;
        activity.connectivityReceiver.onReceive(activity, new Intent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, activity.getFragmentManagerCompat().getBackStackEntryCount());
        assertEquals(DrawerLayout.LOCK_MODE_UNLOCKED, lockMode(activity));
    }

    @Test
    public void ratingPromptShowsOnTheFifthCountedLaunchOnly() {
        // consent_status 0 lets the rating check run, and the count starts at 3. Each start()
        // builds a new activity over the same preferences: 4 shows nothing, 5 shows the dialog,
        // and the sixth start must leave the count at 5 rather than 6, so counting stops at five.
        prefs.edit().putInt("consent_status", 0).putLong("launch_count", 3).commit();
        MainActivity fourth = start();
        assertNull(fourth.getSupportFragmentManager().findFragmentByTag("dialog_experience"));
        MainActivity fifth = start();
        assertNotNull(fifth.getSupportFragmentManager().findFragmentByTag("dialog_experience"));
        MainActivity sixth = start();
        assertNull(sixth.getSupportFragmentManager().findFragmentByTag("dialog_experience"));
        assertEquals(5, prefs.getLong("launch_count", 0));
    }

    @Test
    public void legalScreenLocksTheDrawerUntilBackOrUp() {
        MainActivity activity = start();
        // Showing the legal page must put a LegalFragment in the container and lock the drawer
        // closed.
        activity.showLegalScreen("file:///android_asset/legal.html");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.activity_main_parent_layout) instanceof LegalFragment);
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, lockMode(activity));
        // A connectivity event while the legal page is shown must not pop its entry, so the back
        // stack still holds 1.
        NetworkChangeReceiver.isConnected = true;
        activity.connectivityReceiver.onReceive(activity, new Intent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, activity.getFragmentManagerCompat().getBackStackEntryCount());
        // Back must pop the legal entry and unlock the drawer again.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, activity.getFragmentManagerCompat().getBackStackEntryCount());
        assertEquals(DrawerLayout.LOCK_MODE_UNLOCKED, lockMode(activity));

        activity.showLegalScreen("file:///android_asset/legal.html");
        shadowOf(Looper.getMainLooper()).idle();
        // The Up button, sent as a menu item with android.R.id.home, must also pop the legal
        // entry.
        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, activity.getFragmentManagerCompat().getBackStackEntryCount());
    }

    @Test
    public void backClosesTheDrawerThenGoesHomeWhilePlayingElseFinishes() {
        MainActivity activity = start();
        // These are set after start, so only the back-button logic sees them: background play on
        // and one sound playing.
        prefs.edit().putBoolean("playInBackground", true).commit();
        SoundPlayer.activeSounds = 1;
        // With animate false the drawer opens at once, without any looper time.
        activity.binding.drawerLayout.openDrawer(GravityCompat.START, false);
        // With the drawer open, back must start no activity and must not finish, so it only closes
        // the drawer.
        activity.onBackPressed();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());

        activity.binding.drawerLayout.closeDrawer(GravityCompat.START, false);
        // Drawer closed with a sound playing in the background: back must start the home screen
        // and leave the activity alive.
        activity.onBackPressed();
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        assertFalse(activity.isFinishing());

        SoundPlayer.activeSounds = 0;
        // With no sound playing, back must finish the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void soundContextMenuOffersTheToolbarActions() {
        MainActivity activity = start();
        View button = activity.getMainFragment().getView().findViewById(R.id.sound_button);
        // Builds a real context menu from the platform's internal builder and passes null menu
        // info; the sound button alone must add the ringtone action.
        com.android.internal.view.menu.ContextMenuBuilder menu = new com.android.internal.view.menu.ContextMenuBuilder(activity);
        activity.onCreateContextMenu(menu, button, null);
        assertNotNull(menu.findItem(R.id.toolbar_menu_ringtone));
    }

    @Test
    public void networkReceiverKeepsTheStateAndRelaysIt() {
        MainActivity activity = start();
        NetworkChangeReceiver receiver = activity.networkReceiver;
        // A true EXTRA_NO_CONNECTIVITY must clear the static isConnected flag, and an intent
        // without that extra must set it again.
        receiver.onReceive(activity, new Intent().putExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, true));
        assertFalse(NetworkChangeReceiver.isConnected);
        receiver.onReceive(activity, new Intent());
        assertTrue(NetworkChangeReceiver.isConnected);
    }
}
