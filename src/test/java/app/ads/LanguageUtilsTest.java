/*
 * Exercises the language and theme chooser dialogs through a real MainActivity, with each choice
 * kept in the "prefs" SharedPreferences under "locale" and "theme". Each test writes preferences
 * first and then calls start(), because the activity reads them while it is being set up. open()
 * selects a navigation item, runs pending main-looper work, and returns the first RecyclerView in
 * the newest dialog; clickRow() scrolls to a row and clicks it. Picking a different language or
 * theme recreates the activity, which the tests detect by controller.get() no longer returning the
 * old instance.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sweettangerine.communism.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import daltavia.application.main.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class LanguageUtilsTest {
    /**
     * This is the same preferences file the app reads, and writes use commit() so the values are
     * stored before start() runs.
     */
    private final SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("prefs", Context.MODE_PRIVATE);
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    private void start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    private RecyclerView open(int itemId) {
        // Calls the main fragment's navigation handler directly, then idles the looper so posted
        // work has run before the latest dialog is read.
        activity.getMainFragment().onNavigationItemSelected(activity.binding.navView.getMenu().findItem(itemId));
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return findList(dialog.getWindow().getDecorView());
    }

    /**
     * Searches depth-first through children in index order and returns the first RecyclerView, or
     * null when the tree has none.
     */
    private static RecyclerView findList(View view) {
        if (view instanceof RecyclerView) return (RecyclerView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView list = findList(((ViewGroup) view).getChildAt(i));
            if (list != null) return list;
        }
        return null;
    }

    private String locale() {
        return activity.getResources().getConfiguration().getLocales().get(0).getLanguage();
    }

    private static void clickRow(RecyclerView list, int position) {
        // Scrolls first because findViewHolderForAdapterPosition returns null for a row that has
        // not been laid out.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void languageDialogListsTheLanguagesAndSwitches() {
        prefs.edit().putString("locale", "en").commit();
        start();
        RecyclerView list = open(R.id.menuitem_language);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog lists 17 languages, with English in row 0.
        assertEquals(17, list.getAdapter().getItemCount());
        assertEquals("English", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.language_name)).getText().toString());

        // The language in use only toasts.
        clickRow(list, 0);
        // Clicking the language already in use only toasts its languageNames; the dialog stays
        // open and the activity is the same instance.
        assertEquals(LanguageUtils.getCurrentLanguage().languageNames, ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertSame(activity, controller.get());

        // Row 3 stores "de", closes the dialog, recreates the activity, and makes the current
        // language a LanguageStringsDe.
        clickRow(list, 3);
        assertEquals("de", prefs.getString("locale", null));
        assertFalse(dialog.isShowing());
        assertNotSame(activity, controller.get());
        assertTrue(LanguageUtils.getCurrentLanguage() instanceof LanguageStringsDe);
    }

    @Test
    public void storedLocaleIsAppliedAtAttach() {
        prefs.edit().putString("locale", "fr").commit();
        start();
        // A stored "fr" resolves to languageIndex 5 and is applied to the resource configuration's
        // locale.
        assertEquals(5, LanguageUtils.languageIndex);
        assertEquals("fr", locale());

        // An unknown code still becomes the configuration locale, but the language strings fall
        // back to languageInfos[0].
        prefs.edit().putString("locale", "xx").commit();
        start();
        assertSame(LanguageUtils.languageInfos[0], LanguageUtils.getCurrentLanguage());
        assertEquals("xx", locale());
    }

    @Test
    public void themeChooserAppliesThemesForPremiumOnly() {
        // Starts not premium and with no stored theme.
        prefs.edit().putBoolean("removedAds", false).remove("theme").commit();
        start();
        RecyclerView list = open(R.id.menuitem_theme);
        Dialog chooser = ShadowDialog.getLatestDialog();
        // One row per entry in ThemeHelper.themeNames.
        assertEquals(ThemeHelper.themeNames.length, list.getAdapter().getItemCount());

        // Not premium: the promo dialog opens over the chooser, tagged with the theme.
        java.util.List<String> sources = new java.util.ArrayList<>();
        PremiumHost host = activity.getMainFragment();
        // Replaces the fragment's PremiumManager with one that records each promo source and still
        // shows the real dialog.
        host.premiumManager = new PremiumManager(host) {
            @Override
            public void showPromoDialog(PremiumDialog parent, String source) {
                sources.add(source);
                super.showPromoDialog(parent, source);
            }
        };
        clickRow(list, 2);
        // Row 2 without premium requests the promo tagged "theme:2". The promo dialog, which has
        // an applyButton, opens on top, the chooser stays open, and no theme is stored.
        assertEquals(java.util.List.of("theme:2"), sources);
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.applyButton));
        assertTrue(chooser.isShowing());
        assertEquals(-1, prefs.getInt("theme", -1));

        // With removedAds and is_premium_purchased both set, the relaunched activity treats the
        // user as premium.
        prefs.edit().putBoolean("removedAds", true).putBoolean("is_premium_purchased", true).commit();
        start();
        list = open(R.id.menuitem_theme);
        chooser = ShadowDialog.getLatestDialog();
        // Row 0 only toasts translatorNames and keeps the chooser open. Row 2 closes it, stores
        // theme 2, sets ThemeHelper.currentTheme and recreates the activity.
        clickRow(list, 0);
        assertEquals(LanguageUtils.getCurrentLanguage().translatorNames, ShadowToast.getTextOfLatestToast());
        assertTrue(chooser.isShowing());
        clickRow(list, 2);
        assertFalse(chooser.isShowing());
        assertEquals(2, prefs.getInt("theme", -1));
        assertEquals(2, ThemeHelper.currentTheme);
        assertNotSame(activity, controller.get());
    }
}
