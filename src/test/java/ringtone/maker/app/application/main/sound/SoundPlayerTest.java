/*
 * Runs the SoundPlayer service with a fake media player in which every source prepares at once and
 * lasts 1000 ms. start installs that fake media info, creates the service and delivers one start
 * command, and keeps the controller so the @After hook destroys the service even when an assertion
 * fails. idleFor moves the main looper's clock forward so playback completions and posted work
 * run. The tests check the static activeSounds and runningState counters and whether the service
 * stopped itself.
 */
package ringtone.maker.app.application.main.sound;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import com.sweettangerine.communism.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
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

    private ShadowService start(Intent intent) {
        // MediaInfo(1000, 0) means a duration of 1000 ms and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // Flags 0 and start id 1. Robolectric only records a started service, so the test creates
        // and starts the service itself.
        controller = Robolectric.buildService(SoundPlayer.class, intent).create().startCommand(0, 1);
        return shadowOf(controller.get());
    }

    @After
    public void destroy() {
        // The second test destroys the service and sets controller to null itself, so the check
        // prevents a second destroy.
        if (controller != null) {
            controller.destroy();
        }
    }

    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void mainButtonPlaysTheSoundAndLeavingReleasesItUnlessPlayingInBackground() {
        var main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().findViewById(R.id.sound_button).performClick();
        // getNextStartedService takes the intent the click recorded, which must name SoundPlayer
        // and carry MAIN_SOUND as "sound_location".
        Intent play = shadowOf(app).getNextStartedService();
        assertEquals(SoundPlayer.class.getName(), play.getComponent().getClassName());
        assertEquals(SoundPlayer.MAIN_SOUND, play.getStringExtra("sound_location"));
        // The recorded intent is fed to a real service instance, and that one sound must count as
        // active.
        ShadowService service = start(play);
        assertEquals(1, SoundPlayer.activeSounds);

        SharedPreferences prefs = app.getSharedPreferences("prefs", Context.MODE_PRIVATE);
        prefs.edit().putBoolean("playInBackground", true).commit();
        // userLeaving calls the activity's user-leave hook. idleFor(0) then runs any work due now
        // without moving the clock.
        main.userLeaving();
        idleFor(0);
        // With background play on, leaving must not stop the service.
        assertFalse(service.isStoppedBySelf());
        prefs.edit().putBoolean("playInBackground", false).commit();
        main.userLeaving();
        idleFor(0);
        // With background play off, the same leave must make the service stop itself.
        assertTrue(service.isStoppedBySelf());
    }

    @Test
    public void playsHandedSoundsAndStopsWhenTheyEnd() {
        ShadowService service = start(new Intent(app, SoundPlayer.class).setAction("app_start")
                .putExtra("sound_location", SoundPlayer.MAIN_SOUND));
        // Starting with action "app_start" must set runningState to 1 and put the service in the
        // foreground with a notification.
        assertEquals(1, SoundPlayer.runningState);
        assertNotNull(service.getLastForegroundNotification());

        // The main sound starts at 0 ms and ends at 1000 ms. At 500 ms a second sound is sent by
        // local broadcast, so two sounds are active.
        idleFor(500);
        LocalBroadcastHelper.getInstance(app).sendBroadcast(new Intent("start_sound_sv_open")
                .putExtra("sound_location", "asset:///sound/app_files/confetti.ogg"));
        idleFor(0);
        assertEquals(2, SoundPlayer.activeSounds);
        // At 1100 ms the main sound has ended but the second one runs until 1500 ms, so one sound
        // remains and the service keeps running.
        idleFor(600);
        assertEquals(1, SoundPlayer.activeSounds);
        assertFalse(service.isStoppedBySelf());
        // At 1600 ms both sounds have ended, so the count is 0 and the service must have stopped
        // itself.
        idleFor(500);
        assertEquals(0, SoundPlayer.activeSounds);
        assertTrue(service.isStoppedBySelf());
        // Destroying here lets the test check that runningState returns to 0. Clearing controller
        // keeps @After from destroying the service twice.
        controller.destroy();
        controller = null;
        assertEquals(0, SoundPlayer.runningState);
    }
}
