/*
 * Static helper for theme-coloured icons.
 */
package app.ads;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

/**
 * Tints an icon with the foreground colour of the theme in use.
 */
public final class DrawableTinter {
    private DrawableTinter() {
    }

    public static void tint(Drawable drawable) {
        // mutate() keeps the filter off other drawables sharing this resource's state; SRC_ATOP
        // recolours only the icon's opaque pixels.
        drawable.mutate().setColorFilter(ThemeHelper.foregroundColors.get(ThemeHelper.currentTheme), PorterDuff.Mode.SRC_ATOP);
    }
}
