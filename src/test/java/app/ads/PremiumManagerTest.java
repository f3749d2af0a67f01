/*
 * Drives the premium flow through a real MainActivity: the premium and promo dialogs, granting and
 * revoking premium, sale offers driven by a launch counter, the offline header, and days credited
 * by the offerwall. State lives both in static fields (PremiumManager, LockState, SaleState, the
 * offerwall listener) and in the "prefs" SharedPreferences. Static fields outlive each activity,
 * so reset() clears both stores before every test. Preferences are written before launch() because
 * the activity reads them during setup. Every dialog click idles the main looper so posted work
 * has finished before any assertion.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.ironsource.mediationsdk.IronSource;
import com.sweettangerine.communism.R;

import daltavia.application.main.MainActivity;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Premium dialogs, grant, revoke, sale scheduling, drawer header and offerwall credits through MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class PremiumManagerTest {
    /**
     * One day in milliseconds, used as a bound for sale and trial end times.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;

    private SharedPreferences prefs;

    /**
     * Also called directly between cases in launchCounterStartsSalesAndExpiredSalesReset, so every
     * case starts from the same static fields and empty preferences.
     */
    @Before
    public void reset() {
        PremiumManager.isPremium = false;
        PremiumManager.purchasesDisabled = false;
        LockState.showLock = true;
        SaleState.saleType = "none";
        SaleState.saleActive = false;
        SaleState.saleTime = -1;
        IronSource.offerwallListener = null;
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("prefs", Context.MODE_PRIVATE);
        prefs.edit().clear().commit();
    }

    private static MainActivity launch() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Each launch creates a new fragment and a new PremiumManager, so callers fetch the manager
     * again after relaunching.
     */
    private static PremiumManager manager(MainActivity activity) {
        return activity.getMainFragment().premiumManager;
    }

    private static Dialog latest() {
        return ShadowDialog.getLatestDialog();
    }

    private static void assertGone(Dialog dialog, int... ids) {
        for (int id : ids) assertEquals(View.GONE, dialog.findViewById(id).getVisibility());
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /**
     * Idles after the click so that a dialog it opened or closed is settled before latest() is
     * read.
     */
    private static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String premiumTitle(MainActivity activity) {
        return activity.binding.navView.getMenu().findItem(R.id.menuitem_premium).getTitle().toString();
    }

    @Test
    public void regularOfferAndItsButtons() {
        PremiumManager manager = manager(launch());
        manager.showPremiumDialog();
        assertTrue(manager.dialogOpen);
        // Without a sale the price field shows SaleState.placeholderPrice, and cancelling the
        // dialog clears dialogOpen.
        assertEquals(SaleState.placeholderPrice, text(latest(), R.id.priceText));
        latest().cancel();
        idle();
        assertFalse(manager.dialogOpen);

        manager.showPremiumDialog();
        Dialog dialog = latest();
        // The purchase fails: the dialog closes, premium is not granted, and an error toast with
        // code -1 appears.
        click(dialog, R.id.buyButton);
        assertFalse(dialog.isShowing() || PremiumManager.isPremium);
        assertEquals("purchaseErrorMessage-1", ShadowToast.getTextOfLatestToast());

        manager.showPremiumDialog();
        // promoButton opens the promo dialog, which is recognisable by its applyButton.
        click(latest(), R.id.promoButton);
        assertNotNull(latest().findViewById(R.id.applyButton));
    }

    @Test
    public void saleOfferCountsDownAndStoresTheNextEnd() {
        // A sale_50 that ends two minutes from now, so the drawer title carries the discount.
        prefs.edit().putString("sale_type", "sale_50").putLong("sale_time", System.currentTimeMillis() + 120000).commit();
        MainActivity activity = launch();
        assertEquals("Get premium [50% OFF]", premiumTitle(activity));

        manager(activity).showPremiumDialog();
        Dialog dialog = latest();
        TextView original = dialog.findViewById(R.id.originalPrice);
        // The original price is padded with one space on each side and struck through, shown next
        // to the sale price and subtitle.
        assertEquals(" " + SaleState.placeholderPrice + " ", original.getText().toString());
        assertTrue((original.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        assertEquals(SaleState.placeholderPrice, text(dialog, R.id.salePrice));
        assertEquals(SaleState.saleSubtitle, text(dialog, R.id.saleSubtitle));
        // Idling runs the first countdown tick, which shows just under two minutes remaining.
        idle();
        assertTrue(text(dialog, R.id.countdownText).matches("00:01:[0-5][0-9]"));

        // When the two minutes run out, a new end about a day ahead is stored in both
        // SaleState.saleTime and prefs, and the countdown restarts near 24 hours.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
        assertEquals(SaleState.saleTime, prefs.getLong("sale_time", 0));
        assertTrue(SaleState.saleTime > System.currentTimeMillis() + DAY - 60000);
        assertTrue(text(dialog, R.id.countdownText).startsWith("23:59:"));
    }

    @Test
    public void premiumViewsAndTheTrialsEndAtStart() {
        long end = System.currentTimeMillis() + DAY;
        // removedAds plus a trial ending one day from now: the dialog hides the promo and the sale
        // timer and shows the trial end in yyyy/MM/dd HH:mm:ss after the prefix.
        prefs.edit().putBoolean("removedAds", true).putLong("free_premium_date", end).commit();
        PremiumManager manager = manager(launch());
        manager.showPremiumDialog();
        Dialog dialog = latest();
        assertGone(dialog, R.id.promoButton, R.id.saleTimer);
        assertTrue(text(dialog, R.id.trialInfo).startsWith("trialExpiryPrefix" + new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date(end))));

        // A purchase with an expired trial date is still premium. The trial views are gone, and
        // buyButton only closes the dialog.
        prefs.edit().putBoolean("is_premium_purchased", true).putLong("free_premium_date", 1000).commit();
        manager = manager(launch());
        assertTrue(PremiumManager.isPremium);
        manager.showPremiumDialog();
        dialog = latest();
        assertGone(dialog, R.id.redeemButton, R.id.trialBadge, R.id.trialInfo);
        click(dialog, R.id.buyButton);
        assertFalse(dialog.isShowing());

        // Without the purchase flag, the expired trial is revoked at start: premium and removedAds
        // are cleared and the revoked dialog is shown.
        prefs.edit().remove("is_premium_purchased").commit();
        launch();
        assertFalse(PremiumManager.isPremium || prefs.getBoolean("removedAds", true));
        assertEquals("revokedBanner", text(latest(), R.id.banner));
    }

    @Test
    public void promoDialogForms() {
        PremiumManager manager = manager(launch());
        manager.showPromoDialog(null, "save_sound");
        assertGone(latest(), R.id.promoIcon);
        click(latest(), R.id.closeButton);
        assertFalse(latest().isShowing());

        manager.showPromoDialog(null, "save_sound");
        Dialog promo = latest();
        click(promo, R.id.applyButton);
        assertFalse(promo.isShowing());
        assertNotNull(latest().findViewById(R.id.redeemButton));

        manager.showPromoDialog(null, "widget");
        assertGone(latest(), R.id.buyButton, R.id.closeButton);

        PremiumManager.purchasesDisabled = true;
        manager.showPromoDialog(null, "save_sound");
        assertGone(latest(), R.id.buyButton, R.id.applyButton);
        assertEquals("purchasesDisabledTitle", text(latest(), R.id.disabledTitle));
    }

    @Test
    public void grantPremiumStoresHidesAdsAndTells() {
        MainActivity activity = launch();
        PremiumManager manager = manager(activity);
        FrameLayout container = new FrameLayout(activity);
        // The banner fields are set so grantPremium has an ad view and a container to hide.
        BannerAds.adView = new AdView(activity);
        BannerAds.adContainer = container;

        manager.showPremiumDialog();
        // Granting while the dialog is open shows the dialog-specific toast, clears dialogOpen,
        // stores both flags, hides all three ad bar views and the container, nulls the ad view and
        // renames the drawer item "Premium".
        manager.grantPremium();
        assertEquals("premiumFromDialogToast", ShadowToast.getTextOfLatestToast());
        assertFalse(manager.dialogOpen);
        assertTrue(prefs.getBoolean("removedAds", false) && prefs.getBoolean("playInBackground", false));
        assertTrue(PremiumManager.isPremium && AdsState.adsRemoved);
        MainViews.AdBar adBar = activity.getMainFragment().getMainViews().adBar;
        for (View ad : new View[] {adBar.topAd, adBar.bottomAd, adBar.sideAd}) {
            assertEquals(View.INVISIBLE, ad.getVisibility());
        }
        assertEquals(View.GONE, container.getVisibility());
        assertNull(BannerAds.adView);
        assertEquals("Premium", premiumTitle(activity));

        // Half a second later the latest dialog shows okText on buyButton.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("okText", text(latest(), R.id.buyButton));

        // A second grant, made with no dialog open, uses the other toast.
        manager.grantPremium();
        assertEquals("premiumGrantedToast", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void revokePremiumAndPiracyWarning() {
        MainActivity activity = launch();
        PremiumManager manager = manager(activity);
        manager.grantPremium();
        // Revoking clears premium, removedAds and playInBackground and shows the revoked dialog.
        // Both its positive button and cancelling reset the drawer title.
        manager.revokePremium();
        assertFalse(PremiumManager.isPremium || prefs.getBoolean("removedAds", true) || prefs.getBoolean("playInBackground", true));
        Dialog dialog = latest();
        assertEquals("revokedBanner", text(dialog, R.id.banner));
        ((PremiumDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertEquals("Get premium", premiumTitle(activity));

        manager.grantPremium();
        manager.revokePremium();
        latest().cancel();
        idle();
        assertEquals("Get premium", premiumTitle(activity));

        manager.showPiracyWarning();
        assertEquals("piracyBanner", text(latest(), R.id.banner));
    }

    @Test
    public void launchCounterStartsSalesAndExpiredSalesReset() {
        // Each case is the stored launch count, the expected sale type and the title suffix. Every
        // launch adds one to the counter. Counts 1, 5 and 31 start a one-day sale of 25, 50 and 70
        // percent, while 2 starts none.
        String[][] cases = {{"1", "sale_25", " [25% OFF]"}, {"5", "sale_50", " [50% OFF]"}, {"31", "sale_70", " [70% OFF]"}, {"2", null, ""}};
        for (String[] c : cases) {
            reset();
            long count = Long.parseLong(c[0]);
            prefs.edit().putLong("launch_count_sale", count).commit();
            MainActivity activity = launch();
            assertEquals(count + 1, prefs.getLong("launch_count_sale", 0));
            assertEquals(c[1], prefs.getString("sale_type", null));
            assertEquals(c[1] != null, prefs.getLong("sale_time", 0) > System.currentTimeMillis() + DAY - 60000);
            assertEquals("Get premium" + c[2], premiumTitle(activity));
        }

        reset();
        // A sale that ended ten seconds ago is reset to "none" at launch, and the title loses its
        // suffix.
        prefs.edit().putString("sale_type", "sale_25").putLong("sale_time", System.currentTimeMillis() - 10000).commit();
        MainActivity activity = launch();
        assertEquals("none", prefs.getString("sale_type", null));
        assertEquals("Get premium", premiumTitle(activity));
    }

    @Test
    public void offlineScreenHeaderButtons() {
        // With no active network, the activity shows the offline header with the lock icon.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        MainActivity activity = launch();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.lockIcon).getVisibility());
        // proButton opens the premium dialog, which has a redeemButton, and templatesButton opens
        // the promo dialog, which has an applyButton.
        activity.findViewById(R.id.proButton).performClick();
        assertNotNull(latest().findViewById(R.id.redeemButton));
        activity.findViewById(R.id.templatesButton).performClick();
        assertNotNull(latest().findViewById(R.id.applyButton));

        // With purchases disabled and the lock hidden, both header controls are gone and the title
        // shows stringValue116.
        PremiumManager.purchasesDisabled = true;
        LockState.showLock = false;
        activity = launch();
        assertEquals(View.GONE, activity.findViewById(R.id.proButton).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.lockIcon).getVisibility());
        assertEquals("stringValue116", ((TextView) activity.findViewById(R.id.titleText)).getText().toString());
    }

    @Test
    public void offerwallCreditsAddPremiumDays() {
        manager(launch()).showPremiumDialog();
        // redeemButton closes the dialog; by this point the offerwall listener that reset()
        // cleared has been set, so the credit calls below reach it.
        click(latest(), R.id.redeemButton);
        assertFalse(latest().isShowing());
        long before = System.currentTimeMillis();
        // A credit of 3 with a total of 3 sets the premium end to now plus 3 days and stores 3
        // granted days. It also toasts the day count and turns on premium and removedAds, which
        // still hold after a relaunch.
        assertTrue(IronSource.offerwallListener.onOfferwallAdCredited(3, 3, false));
        long date = prefs.getLong("free_premium_date", 0);
        assertTrue(date >= before + 3 * DAY && date <= System.currentTimeMillis() + 3 * DAY);
        assertEquals(3, prefs.getInt("granted_premium_days", 0));
        assertTrue(ShadowToast.showedToast("Congratulations! You have been granted 3 premium days."));
        assertTrue(PremiumManager.isPremium && prefs.getBoolean("removedAds", false));
        launch();
        assertTrue(PremiumManager.isPremium);

        // With an expired end of 1000, the credit counts from the stored value rather than from
        // now, giving 1000 + 2 days. Granted days follows the reported total of 5, and the zero
        // credit adds nothing.
        prefs.edit().putLong("free_premium_date", 1000).commit();
        IronSource.offerwallListener.onOfferwallAdCredited(2, 5, false);
        IronSource.offerwallListener.onOfferwallAdCredited(0, 5, false);
        assertEquals(1000 + 2 * DAY, prefs.getLong("free_premium_date", 0));
        assertEquals(5, prefs.getInt("granted_premium_days", 0));
    }
}
