// Stand-in for Play Core's asset pack storage (not served): one directory per pack under
// files/assetpacks, holding one directory per app version code, each holding pack versions.
package com.google.android.play.core.assetpacks;

import android.content.Context;
import android.content.pm.PackageManager;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;

public class gLJKeof8gA15KYa {
    public final File root;
    /** The installed app's version code. */
    public final AppVersion eZ4L5iim;

    public gLJKeof8gA15KYa(Context context) {
        this.root = new File(context.getFilesDir(), "assetpacks");
        this.eZ4L5iim = new AppVersion(context);
    }

    /** The pack directories. */
    public List<File> Zx8nv58GR0yGtX() {
        ArrayList<File> packs = new ArrayList<>();
        File[] files = root.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) {
                    packs.add(file);
                }
            }
        }
        return packs;
    }

    /**
     * The highest numbered entry in dir, or -1 when there is none. Entries whose names are not
     * numbers are skipped when skipUnnumbered is set, else they fail.
     */
    public static int yM2ollx(File dir, boolean skipUnnumbered) {
        int highest = -1;
        String[] names = dir.list();
        if (names == null) {
            return highest;
        }
        for (String name : names) {
            int number;
            try {
                number = Integer.parseInt(name);
            } catch (NumberFormatException e) {
                if (skipUnnumbered) {
                    continue;
                }
                throw e;
            }
            highest = Math.max(highest, number);
        }
        return highest;
    }

    /** Deletes file, and a directory with all it holds. */
    public static boolean aVnVWtZnpH4vg(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                aVnVWtZnpH4vg(child);
            }
        }
        return file.delete();
    }

    /**
     * Records a pack version complete for this app version; the marker file holds offset.
     */
    public void completePack(String name, int version, long offset) {
        File dir = new File(root, name + "/" + eZ4L5iim.FL0hCGsQ() + "/" + version);
        dir.mkdirs();
        try (FileWriter writer = new FileWriter(new File(dir, "complete"))) {
            writer.write(Long.toString(offset));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Reads the app's version code from the package manager.
     */
    public static final class AppVersion {
        private final Context context;

        public AppVersion(Context context) {
            this.context = context;
        }

        public int FL0hCGsQ() {
            try {
                return (int) context.getPackageManager().getPackageInfo(context.getPackageName(), 0).getLongVersionCode();
            } catch (PackageManager.NameNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
