/*
 * Parallel static tables indexed by theme number from 0 to 5, plus the index in use and the call
 * that switches it. applyTheme saves the new index in the "prefs" preferences and recreates the
 * activity. ThemeChooser and the dialog code read the tables by currentTheme.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;

import com.sweettangerine.communism.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The six themes, their dialog themes and their colours, all indexed by theme number, and the
 * theme in use.
 */
public final class ThemeHelper {
    /**
     * The same index selects a style here, a dialog style, a name and the two colours, so every
     * table must stay in the same order and have the same length.
     */
    public static final int[] themes = {R.style.ThemeLight, R.style.ThemeNightBlue, R.style.ThemeBlueGrey,
            R.style.ThemeDark, R.style.ThemeDarkDark, R.style.ThemeBlack};
    public static final int[] dialogThemes = {R.style.DialogLight, R.style.DialogDark, R.style.DialogDark,
            R.style.DialogDark, R.style.DialogDark, R.style.DialogDark};
    public static final String[] themeNames = {"Light", "Night blue", "Blue grey", "Dark", "Darker", "Black"};
    /**
     * Filled by MainActivity from its colour resources.
     */
    public static final List<Integer> foregroundColors = new ArrayList<>();
    public static final List<Integer> backgroundColors = new ArrayList<>();

    /**
     * 0 until changed. It is not checked against the table length, so only 0 to 5 can be used to
     * index the arrays.
     */
    public static int currentTheme = 0;

    private ThemeHelper() {
    }

    /**
     * Stores the theme and recreates the activity with it; the theme in use changes nothing.
     */
    public static void applyTheme(int index, Activity activity) {
        // Leaving early here avoids a recreate and a preferences write when the chosen row is the
        // theme already in use.
        if (index == currentTheme) {
            return;
        }
        currentTheme = index;
        // apply writes in the background, and currentTheme is already updated in memory before the
        // activity is recreated.
        activity.getApplicationContext().getSharedPreferences("prefs", Context.MODE_PRIVATE)
                .edit().putInt("theme", index).apply();
        activity.recreate();
    }
}
