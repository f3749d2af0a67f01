package app.ads;

import android.graphics.Rect;

/**
 * A window that takes part of the top inset for itself (e.g. a status bar guard).
 */
public interface WindowDelegate {
    /**
     * The top inset left for the content; rect is an optional rectangle of the insets.
     */
    int computeTopInset(WindowInsetsWrapper insets, Rect rect);
}
