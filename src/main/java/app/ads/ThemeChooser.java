/*
 * Builds a dialog around a RecyclerView with a ColorLabelAdapter over ThemeHelper's names and
 * colours, then hands row clicks to a StoreTask. The dialog's own theme is the dialog theme of the
 * theme in use.
 */
package app.ads;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import daltavia.application.main.MainActivity;

/**
 * The theme chooser from the navigation menu: a dialog listing the themes, each in its own
 * colours. A row goes to StoreTask kind 2, which applies the theme for premium users and
 * otherwise opens the promo dialog.
 */
public final class ThemeChooser {
    private ThemeChooser() {
    }

    public static void show(MainActivity activity) {
        // The theme in use picks the dialog style, so index 0 gives DialogLight and every other
        // index gives DialogDark.
        PremiumDialog.PremiumDialogBuilder builder = new PremiumDialog.PremiumDialogBuilder(activity, ThemeHelper.dialogThemes[ThemeHelper.currentTheme]);
        RecyclerView recyclerView = new RecyclerView(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // The three lists are read by the same row index, so foregroundColors and backgroundColors
        // must already hold one entry per theme name.
        ColorLabelAdapter adapter = new ColorLabelAdapter(ThemeHelper.themeNames, ThemeHelper.foregroundColors, ThemeHelper.backgroundColors);
        recyclerView.setAdapter(adapter);
        builder.setView(recyclerView);
        PremiumDialog dialog = builder.create();
        // Set after create because StoreTask needs the dialog it will close, and before show so
        // that no row can be clicked while the listener is still unset.
        adapter.listener = new StoreTask(dialog, activity, activity);
        dialog.show();
    }
}
