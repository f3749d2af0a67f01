/*
 * A single static field, null until MainActivity sets it.
 */
package common;

/**
 * The app's files directory, stored by MainActivity when it attaches.
 */
public final class FilePaths {
    public static String filesDirPath;

    private FilePaths() {
    }
}
