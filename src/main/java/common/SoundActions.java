/*
 * Each action first copies the bundled sound with copySound into a target folder, then saves,
 * shares or installs that copy as a default tone. Sharing and setting a tone hand the copy out as
 * a FileProvider content URI. Check hasPermissions first; IO failures are only printed, not
 * reported to the caller.
 */
package common;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.Settings;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.IOException;

import app.ads.StoreTask;
import ringtone.maker.app.application.main.sound.SoundPlayer;

/**
 * The toolbar's actions on the app's sound: save it, share it, or set it as the alarm, ringtone or
 * notification tone. Each works on a copy of the sound's asset.
 */
public final class SoundActions {
    private SoundActions() {
    }

    /**
     * Copies the sound into dir and returns the copy.
     */
    private static File copySound(Context context, File dir) throws IOException {
        // The copy takes the asset's last path segment as its name, e.g. a path ending in
        // /tone.ogg gives tone.ogg inside dir.
        File file = new File(dir, Uri.parse(SoundPlayer.MAIN_SOUND).getLastPathSegment());
        // Creates dir and any missing parents before copying; an existing folder is left as it is.
        dir.mkdirs();
        SoundPlayer.copyAsset(context, SoundPlayer.MAIN_SOUND, file);
        return file;
    }

    private static Uri contentUri(Context context, File file) {
        // The authority must match a FileProvider declared as the package name plus
        // ".fileprovider", and the file must sit under one of its configured paths, or
        // getUriForFile throws IllegalArgumentException.
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
    }

    /**
     * Saves the sound to the shared Music folder and shows where.
     */
    public static void saveSound(Context context) {
        try {
            File file = copySound(context, Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC));
            Toast.makeText(context, file.getPath(), Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the sound to an app the user picks; the apps that can take it may read it.
     */
    public static void shareSound(Context context) {
        try {
            // Copied into cache/shared, which must be among the FileProvider's paths for the URI
            // to be built.
            Uri uri = contentUri(context, copySound(context, new File(context.getCacheDir(), "shared")));
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("audio/ogg");
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            // The receiving app can read the content URI only through this grant.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            new StoreTask(context, intent, uri).launchIntent(null);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Makes the sound the default tone of kind "alarm", "ringtone" or "notification", kept in the
     * shared folder of that kind.
     */
    public static void setAsSound(Context context, String kind) {
        int type;
        String dir;
        // Any kind other than "alarm" or "notification" falls to the default, e.g. "ringtone" or a
        // misspelling both set the ringtone; a null kind throws NullPointerException at the
        // switch.
        switch (kind) {
            case "alarm":
                type = RingtoneManager.TYPE_ALARM;
                dir = Environment.DIRECTORY_ALARMS;
                break;
            case "notification":
                type = RingtoneManager.TYPE_NOTIFICATION;
                dir = Environment.DIRECTORY_NOTIFICATIONS;
                break;
            default:
                type = RingtoneManager.TYPE_RINGTONE;
                dir = Environment.DIRECTORY_RINGTONES;
        }
        try {
            Uri uri = contentUri(context, copySound(context, Environment.getExternalStoragePublicDirectory(dir)));
            // Needs leave to write system settings, which hasPermissions checks for any kind other
            // than "storage"; only IOException is caught here.
            RingtoneManager.setActualDefaultRingtoneUri(context, type, uri);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * True when the action may run now. "storage" needs the storage permission and asks for it
     * with request code 0; "both" also needs leave to write system settings and asks with request
     * code 1, whose result opens the settings screen when that leave is missing.
     */
    public static boolean hasPermissions(Fragment fragment, String kind) {
        Context context = fragment.requireContext();
        boolean storage = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
        String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (kind.equals("storage")) {
            if (storage) {
                return true;
            }
            // Asked through the activity, so MainActivity.onRequestPermissionsResult gets the code.
            ActivityCompat.requestPermissions(fragment.requireActivity(), permissions, 0);
            // False means the caller should wait for the permission result rather than act now.
            return false;
        }
        if (storage && Settings.System.canWrite(context)) {
            return true;
        }
        // Only the storage permission is requested, because write-settings leave comes from a
        // settings screen, not a runtime prompt. If storage is already granted, the result arrives
        // at once as granted, and code 1 still sends the handler there.
        ActivityCompat.requestPermissions(fragment.requireActivity(), permissions, 1);
        return false;
    }
}
