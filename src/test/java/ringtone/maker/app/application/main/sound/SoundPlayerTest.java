package ringtone.maker.app.application.main.sound;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.sweettangerine.communism.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowService;

import java.time.Duration;

import app.ads.LocalBroadcastHelper;
import daltavia.application.main.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class SoundPlayerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ServiceController<SoundPlayer> controller;

    private void start(String location) {
        // Every sound lasts one second.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        Intent intent = new Intent(app, SoundPlayer.class).setAction("app_start").putExtra("sound_location", location);
        controller = Robolectric.buildService(SoundPlayer.class, intent).create().startCommand(0, 1);
    }

    @After
    public void destroy() {
        if (controller != null) {
            controller.destroy();
        }
    }

    private static void idleFor(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    private int releases() {
        return (int) shadowOf(app).getBroadcastIntents().stream()
                .filter(intent -> "release_sound".equals(intent.getAction())).count();
    }

    @Test
    public void mainButtonPlaysTheSoundAndLeavingReleasesItUnlessPlayingInBackground() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().findViewById(R.id.sound_button).performClick();
        Intent play = shadowOf(app).getNextStartedService();
        assertEquals(SoundPlayer.class.getName(), play.getComponent().getClassName());
        assertEquals("app_start", play.getAction());
        assertEquals(SoundPlayer.MAIN_SOUND, play.getStringExtra("sound_location"));

        main.userLeaving();
        assertEquals(1, releases());
        app.getSharedPreferences("prefs", Context.MODE_PRIVATE).edit().putBoolean("playInBackground", true).commit();
        main.userLeaving();
        assertEquals(1, releases());
    }

    @Test
    public void playsHandedSoundsAndStopsWhenTheyEnd() {
        start(SoundPlayer.MAIN_SOUND);
        ShadowService service = shadowOf(controller.get());
        assertEquals(1, SoundPlayer.runningState);
        assertEquals(1, SoundPlayer.activeSounds);
        assertNotNull(service.getLastForegroundNotification());

        idleFor(Duration.ofMillis(500));
        LocalBroadcastHelper.getInstance(app).sendBroadcast(new Intent("start_sound_sv_open")
                .putExtra("sound_location", "asset:///sound/app_files/confetti.ogg"));
        idleFor(Duration.ZERO);
        assertEquals(2, SoundPlayer.activeSounds);

        idleFor(Duration.ofMillis(600));
        assertEquals(1, SoundPlayer.activeSounds);
        assertFalse(service.isStoppedBySelf());
        idleFor(Duration.ofMillis(500));
        assertEquals(0, SoundPlayer.activeSounds);
        assertTrue(service.isStoppedBySelf());

        controller.destroy();
        controller = null;
        assertEquals(0, SoundPlayer.runningState);
    }

    @Test
    public void releaseSoundStopsThePlayer() {
        start(SoundPlayer.MAIN_SOUND);
        app.sendBroadcast(new Intent("release_sound"));
        idleFor(Duration.ZERO);
        assertTrue(shadowOf(controller.get()).isStoppedBySelf());
    }

    @Test
    public void missingSoundStopsAnIdlePlayer() {
        start("asset:///sound/app_files/none.ogg");
        assertEquals(0, SoundPlayer.activeSounds);
        assertTrue(shadowOf(controller.get()).isStoppedBySelf());
    }
}
