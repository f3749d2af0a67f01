/*
 * Runs as a foreground service that plays asset sounds, each through its own MediaPlayer over a
 * temporary cache copy. The service starts through play or a widget with "app_start".
 * onStartCommand posts the notification and calls playSound, and the local "start_sound_sv_open"
 * broadcast adds further sounds while the service runs. The players map and activeSounds are kept
 * in step: a sound joins both only after start succeeds and leaves both on completion, and the
 * last one out calls stopSelf. onDestroy releases whatever is left, deletes the copies and
 * unregisters both receivers.
 */
package ringtone.maker.app.application.main.sound;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.sweettangerine.communism.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

import app.ads.LocalBroadcastHelper;

/**
 * Plays sounds from the app's assets ("asset:///" locations), each in its own MediaPlayer. The
 * service runs while sounds play: runningState is 1 from onCreate to onDestroy and 0 otherwise,
 * and activeSounds counts the sounds still playing. It starts with action "app_start" and the
 * extra "sound_location"; while it runs, the local broadcast "start_sound_sv_open" hands it more
 * sounds and the broadcast "release_sound" stops them all and the service. Each sound plays from
 * its own copy in the cache, deleted when it ends, so the assets may be stored compressed.
 */
public class SoundPlayer extends Service {
    /**
     * The app's sound, played by the main screen's button.
     */
    public static final String MAIN_SOUND = "asset:///sound/app_files/sound.ogg";

    /**
     * Rises once per started sound and falls once per finished one. Reaching 0 makes the service
     * stop itself.
     */
    public static int activeSounds;

    public static int runningState;

    /**
     * The playing sounds, each with its copy.
     */
    private final Map<MediaPlayer, File> players = new HashMap<>();

    public static void play(Context context, String location) {
        Intent intent = new Intent(context, SoundPlayer.class);
        intent.setAction("app_start");
        intent.putExtra("sound_location", location);
        context.startService(intent);
    }

    /**
     * Copies the asset at an "asset:///" location into file.
     */
    public static void copyAsset(Context context, String location, File file) throws IOException {
        try (InputStream in = context.getAssets().open(Uri.parse(location).getPath().substring(1));
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            // Writes only the n bytes filled on each pass, until read signals the end of the
            // asset.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
    }

    private final BroadcastReceiver openReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            playSound(intent.getStringExtra("sound_location"));
        }
    };

    private final BroadcastReceiver releaseReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // stopSelf leads to onDestroy, which releases every player still in the map and
            // deletes its copy.
            stopSelf();
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        runningState = 1;
        // Both receivers are registered here and removed in onDestroy, so they live exactly as
        // long as the service.
        LocalBroadcastHelper.getInstance(this).registerReceiver(openReceiver, new IntentFilter("start_sound_sv_open"));
        // From API 33 a receiver of the app's own broadcasts must say it is not exported.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(releaseReceiver, new IntentFilter("release_sound"), Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(releaseReceiver, new IntentFilter("release_sound"));
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if ("app_start".equals(intent.getAction())) {
            // The widget starts the service with startForegroundService, which requires this call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Creating a channel whose id already exists only updates it, so doing this on
                // every start is allowed.
                getSystemService(NotificationManager.class).createNotificationChannel(new NotificationChannel("sound",
                        getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW));
            }
            // Notification id 1 is reused, so later starts replace the same notification rather
            // than adding one.
            startForeground(1, new NotificationCompat.Builder(this, "sound")
                    .setSmallIcon(android.R.drawable.ic_media_play)
                    .setContentTitle(getString(R.string.app_name)).build());
            playSound(intent.getStringExtra("sound_location"));
        }
        // If the process is killed, the service is not recreated, so onStartCommand is never
        // handed a null intent by a restart.
        return START_NOT_STICKY;
    }

    /**
     * Starts one more sound; the service stops once no sound is left playing.
     */
    private void playSound(String location) {
        MediaPlayer player = new MediaPlayer();
        File file = null;
        try {
            // createTempFile picks a unique name, so two taps on the same sound give two separate
            // copies that play at once.
            file = File.createTempFile("sound", null, getCacheDir());
            copyAsset(this, location, file);
            player.setDataSource(file.getPath());
            player.setOnCompletionListener(this::finished);
            player.prepare();
            player.start();
            // Registering only after start means a failure above leaves players and activeSounds
            // unchanged.
            players.put(player, file);
            activeSounds++;
        } catch (IOException e) {
            player.release();
            if (file != null) {
                file.delete();
            }
            // If nothing else is playing, a failed sound ends the service instead of leaving it in
            // the foreground with no sound.
            if (activeSounds == 0) {
                stopSelf();
            }
        }
    }

    private void finished(MediaPlayer player) {
        // remove returns this player's copy, which is deleted before the player is released.
        players.remove(player).delete();
        player.release();
        activeSounds--;
        // For example, with two sounds started, the count goes 2 to 1 to 0, and only the second
        // completion stops the service.
        if (activeSounds == 0) {
            stopSelf();
        }
    }

    @Override
    public void onDestroy() {
        // Covers sounds cut short, for example by the release broadcast, which never reach
        // finished.
        for (Map.Entry<MediaPlayer, File> sound : players.entrySet()) {
            sound.getKey().release();
            sound.getValue().delete();
        }
        players.clear();
        // The count is static, so it is reset here rather than carried into the next instance.
        activeSounds = 0;
        runningState = 0;
        LocalBroadcastHelper.getInstance(this).unregisterReceiver(openReceiver);
        unregisterReceiver(releaseReceiver);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The service is only started, never bound.
        return null;
    }
}
