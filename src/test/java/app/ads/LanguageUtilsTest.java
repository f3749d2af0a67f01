package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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

import java.util.ArrayList;
import java.util.List;

import daltavia.application.main.MainActivity;

/**
 * Jobs 23 and 24: the language dialog and the theme chooser from MainActivity's navigation menu,
 * and the stored locale applied at attach.
 */
@RunWith(RobolectricTestRunner.class)
public class LanguageUtilsTest {
    private final SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("prefs", Context.MODE_PRIVATE);
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    private void start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    /** Picks a navigation menu item and returns the list in the dialog it opens. */
    private RecyclerView open(int itemId) {
        activity.getMainFragment().onNavigationItemSelected(activity.binding.navView.getMenu().findItem(itemId));
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return findList(dialog.getWindow().getDecorView());
    }

    private static RecyclerView findList(View view) {
        if (view instanceof RecyclerView) return (RecyclerView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView list = findList(((ViewGroup) view).getChildAt(i));
                if (list != null) return list;
            }
        }
        return null;
    }

    private static void clickRow(RecyclerView list, int position) {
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
        assertEquals(17, list.getAdapter().getItemCount());
        TextView name = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.language_name);
        assertEquals("English", name.getText().toString());

        // The language in use only toasts; the dialog stays and nothing is stored.
        clickRow(list, 0);
        assertEquals(LanguageUtils.getCurrentLanguage().languageNames, ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertSame(activity, controller.get());

        // Another language is stored and the activity is recreated with it.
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
        assertEquals(5, LanguageUtils.languageIndex);
        assertEquals("fr", activity.getResources().getConfiguration().getLocales().get(0).getLanguage());

        // An unknown code takes table 0 but keeps its own locale.
        prefs.edit().putString("locale", "xx").commit();
        start();
        assertSame(LanguageUtils.languageInfos[0], LanguageUtils.getCurrentLanguage());
        assertEquals("xx", activity.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    @Test
    public void themeChooserAppliesThemesForPremiumOnly() {
        prefs.edit().putBoolean("removedAds", false).remove("theme").commit();
        start();
        List<String> sources = new ArrayList<>();
        activity.getMainFragment().premiumManager = new PremiumManager(activity.getMainFragment()) {
            @Override
            public void showPromoDialog(PremiumDialog parent, String source) {
                sources.add(source);
                super.showPromoDialog(parent, source);
            }
        };
        RecyclerView list = open(R.id.menuitem_theme);
        Dialog chooser = ShadowDialog.getLatestDialog();
        assertEquals(ThemeHelper.themeNames.length, list.getAdapter().getItemCount());

        // Not premium: the promo dialog opens over the chooser and the theme stays.
        clickRow(list, 2);
        assertEquals(List.of("theme:2"), sources);
        assertNotSame(chooser, ShadowDialog.getLatestDialog());
        assertTrue(chooser.isShowing());
        assertEquals(-1, prefs.getInt("theme", -1));

        // Premium: the theme in use only toasts; another is stored and applied.
        prefs.edit().putBoolean("removedAds", true).commit();
        start();
        assertTrue(PremiumManager.isPremium);
        list = open(R.id.menuitem_theme);
        chooser = ShadowDialog.getLatestDialog();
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
