/*
 * Keeps a weak reference to the activity passed last to track. finishApp calls finishAffinity on
 * that activity if it is still reachable.
 */
package daltavia.application.main;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * Leaves the app: finishes the task of the activity created last.
 */
public final class AppExitHelper {
    public static WeakReference<Activity> current = new WeakReference<>(null);

    private AppExitHelper() {
    }

    public static void track(Activity activity) {
        current = new WeakReference<>(activity);
    }

    public static void finishApp() {
        Activity activity = current.get();
        // The reference is null if track was never called or the activity was collected.
        if (activity != null) {
            activity.finishAffinity();
        }
    }
}
