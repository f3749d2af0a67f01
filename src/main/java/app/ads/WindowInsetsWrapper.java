/*
 * Reads the four system-window insets of one WindowInsetsCompat, in pixels. The wrapped insets are
 * fixed at construction, so replaceInsets returns a fresh wrapper and leaves this one as it was.
 */
package app.ads;

import androidx.core.view.WindowInsetsCompat;

/**
 * A window's system insets.
 */
public class WindowInsetsWrapper {
    public final WindowInsetsCompat insets;

    public WindowInsetsWrapper(WindowInsetsCompat insets) {
        this.insets = insets;
    }

    public int getLeftInset() {
        return insets.getSystemWindowInsetLeft();
    }

    public int getTopInset() {
        return insets.getSystemWindowInsetTop();
    }

    public int getRightInset() {
        return insets.getSystemWindowInsetRight();
    }

    public int getBottomInset() {
        return insets.getSystemWindowInsetBottom();
    }

    /**
     * A copy with the given system insets.
     */
    public WindowInsetsWrapper replaceInsets(int left, int top, int right, int bottom) {
        // Example: replaceInsets(0, 24, 0, 0) gives a wrapper whose top is 24 and whose other
        // three sides are 0.
        return new WindowInsetsWrapper(insets.replaceSystemWindowInsets(left, top, right, bottom));
    }
}
