/*
 * Static view utilities: a map of per-view state and a wrapper around ViewCompat's inset dispatch.
 */
package app.ads;

import android.view.View;

import androidx.core.view.ViewCompat;

import java.util.WeakHashMap;

/**
 * View calls shared by the toolkit pieces.
 */
public final class ViewHelper {
    // Per-view state kept only while the view lives.
    public static final WeakHashMap<View, Object> viewMap = new WeakHashMap<>();

    private ViewHelper() {
    }

    /**
     * Lets the view apply the insets and returns what it leaves.
     */
    public static WindowInsetsWrapper dispatchInsets(View view, WindowInsetsWrapper insets) {
        // The view gets the raw insets held by the wrapper, and what it leaves is wrapped again,
        // so callers never handle the raw type.
        return new WindowInsetsWrapper(ViewCompat.onApplyWindowInsets(view, insets.insets));
    }
}
