/*
 * Picks and shows the premium sale offer, keeping its state in the "prefs" SharedPreferences and
 * the static SaleState. For users who are not premium, the first constructor starts a SaleChecker.
 * It then restores or expires a stored sale, or counts launches to start a new one, refreshes the
 * premium menu and creates a BillingClientImpl connection. loadSkuDetails fills the four
 * product-details fields through that connection and calls updatePremiumMenu again.
 * updatePremiumMenu selects the details and labels for SaleState.saleType and retitles the
 * navigation menu item. SaleState is static, so its values outlive any one BillingHelper.
 */
package app.ads;

import daltavia.application.main.MainActivity;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MenuItem;

import com.android.billingclient.api.SkuDetails;
import com.sweettangerine.communism.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

public class BillingHelper {

    public Context context;
    /**
     * Holds the PremiumManager in the first constructor and the open-helper factory in the second;
     * being final, each constructor sets it exactly once.
     */
    public final Object billingClient;
    /**
     * BillingClientImpl created by the first constructor and cast back in loadSkuDetails; it is
     * only set when the user is not premium.
     */
    public Object connection;
    /**
     * In the first constructor's flow these hold SkuDetails for remove_ads, sale_25, sale_50 and
     * sale_70 once loadSkuDetails has filled them, and null before.
     */
    public Object noSaleDetails;
    public Object sale25Details;
    public Object sale50Details;
    public Object sale70Details;
    /**
     * Details of the offer chosen by updatePremiumMenu for the current sale type.
     */
    public Object selectedDetails;
    /**
     * MainActivity in the first constructor and null in the second; when null, updatePremiumMenu
     * leaves the menu untouched.
     */
    public Object activity;
    public boolean debugMode = false;
    public boolean autoRenew = false;
    public boolean testMode = false;
    public boolean trialEnabled = false;

    public BillingHelper(PremiumManager manager, MainActivity activity) {
        this.activity = activity;
        this.billingClient = manager;
        this.context = activity;
        SharedPreferences prefs = activity.getApplicationContext().getSharedPreferences("prefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();

        // No sale or billing setup runs for premium users; the helper then only keeps activity,
        // manager and context.
        if (!PremiumManager.isPremium) {
            SaleChecker saleChecker = new SaleChecker(this, activity);
            saleChecker.start();


            // An active sale gets a new end time once the stored one has passed
            if (!SaleState.saleType.equals("none")) {
                SaleState.saleActive = true;
                // A missing time reads as -2, so left is far below -2 and a fresh end time is
                // stored. Example: an end 5000 ms ago gives left = -5000 < -2, so newSaleTime
                // replaces it, while an end at most 2 ms past still counts as running.
                SaleState.saleTime = prefs.getLong("sale_time", -2);
                long left = SaleState.saleTime - System.currentTimeMillis();
                if (left < -2) {
                    SaleState.saleTime = SaleState.newSaleTime();
                    editor.putLong("sale_time", SaleState.saleTime);
                    editor.apply();
                }
            } else {
                // The sale type is only in prefs, so it is copied into SaleState and kept active
                // while its time has not passed; otherwise it is cleared to none in both prefs and
                // memory.
                Context context = this.context;
                SharedPreferences secondPrefs = context.getSharedPreferences("prefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor secondEditor = secondPrefs.edit();
                String nsaleType = secondPrefs.getString("sale_type", "none");
                SaleState.saleType = nsaleType;
                if (!nsaleType.equals("none")) {
                    SaleState.saleTime = secondPrefs.getLong("sale_time", -2);
                    long left = SaleState.saleTime - System.currentTimeMillis();
                    // Example: an end 10 s ahead gives left = 10000 >= -2, so the sale is active;
                    // an end 1 s ago gives -1000, so it expires.
                    if (left >= -2) {
                        SaleState.saleActive = true;
                    } else {
                        SaleState.saleActive = false;
                        secondEditor.putString("sale_type", "none");
                        secondEditor.apply();
                        SaleState.saleType = "none";
                    }
                } else {
                    // Every second launch starts a sale, with a bigger discount after more launches
                    SharedPreferences askRatePrefs = context.getSharedPreferences("prefs", Context.MODE_PRIVATE);
                    SharedPreferences.Editor askRateEditor = askRatePrefs.edit();
                    // The counter is saved before any sale is decided, so each launch reaching
                    // this branch counts once.
                    long counter = askRatePrefs.getLong("launch_count_sale", 0) + 1;
                    askRateEditor.putLong("launch_count_sale", counter);
                    askRateEditor.apply();

                    // Tiers are checked from the biggest discount down and the first match wins:
                    // counter 2 or 4 gives sale_25, even values 6 to 30 give sale_50, and even
                    // values from 32 give sale_70. Counter 1 and every odd value start no sale.
                    if (counter > 30 && counter % 2 == 0) {
                        long newSaleTime = SaleState.newSaleTime();
                        SaleState.saleActive = true;
                        // SaleState.saleType is not changed here; the new type and time are read
                        // back from prefs by the branch above on a later construction while
                        // saleType is still none.
                        askRateEditor.putString("sale_type", "sale_70");
                        askRateEditor.putLong("sale_time", newSaleTime);
                        askRateEditor.apply();
                    } else if (counter > 5 && counter % 2 == 0) {
                        long newSaleTime = SaleState.newSaleTime();
                        SaleState.saleActive = true;
                        askRateEditor.putString("sale_type", "sale_50");
                        askRateEditor.putLong("sale_time", newSaleTime);
                        askRateEditor.apply();
                    } else if (counter >= 2 && counter % 2 == 0) {
                        long newSaleTime = SaleState.newSaleTime();
                        SaleState.saleActive = true;
                        askRateEditor.putString("sale_type", "sale_25");
                        askRateEditor.putLong("sale_time", newSaleTime);
                        askRateEditor.apply();
                    }
                }
            }
            // The details fields are still null at this point, so labels and the menu title are
            // set now and the details are picked again when loadSkuDetails calls this.
            updatePremiumMenu();
            // The connection is only created here; loadSkuDetails is what calls startConnection on
            // it.
            PurchaseListener purchaseListener = new PurchaseListener(this, null);
            this.connection = new BillingClientImpl(activity, purchaseListener);

        }
    }

    /**
     * Acts only for non-premium users. It picks the details for SaleState.saleType, keeping the
     * previous selection while those details are not loaded, and sets the sale labels. A sale type
     * outside the four cases changes nothing in the switch. Afterwards the premium menu item is
     * retitled.
     */
    public void updatePremiumMenu() {
        if (!PremiumManager.isPremium) {
            switch (SaleState.saleType) {
                case "none":
                    // Only the no-sale case copies the details' price into SaleState.price; sale
                    // tiers rely on the priceLabel fallback instead.
                    if ((SkuDetails) noSaleDetails != null) {
                        selectedDetails = (SkuDetails) noSaleDetails;
                        SaleState.price = ((SkuDetails) selectedDetails).getPrice();
                    }
                    SaleState.saleActive = false;
                    break;
                case "sale_25":

                    if ((SkuDetails) sale25Details != null) {
                        selectedDetails = (SkuDetails) sale25Details;
                    }
                    SaleState.saleActive = true;
                    SaleState.discountLabel = "- 25%";
                    // Only the placeholder "$ 0.01" is replaced with this tier's fixed price, so
                    // any other priceLabel already set is kept.
                    if (SaleState.priceLabel.equals("$ 0.01")) SaleState.priceLabel = "$ 2.49";
                    SaleState.badgeText = "[25% OFF]";
                    break;
                case "sale_50":
                    if ((SkuDetails) sale50Details != null) {
                        selectedDetails = (SkuDetails) sale50Details;
                    }
                    SaleState.saleActive = true;
                    SaleState.discountLabel = "- 50%";
                    if (SaleState.priceLabel.equals("$ 0.01")) SaleState.priceLabel = "$ 1.49";
                    SaleState.badgeText = "[50% OFF]";
                    break;
                case "sale_70":
                    if ((SkuDetails) sale70Details != null) {
                        selectedDetails = (SkuDetails) sale70Details;
                    }
                    SaleState.saleActive = true;
                    SaleState.discountLabel = "- 70%";
                    if (SaleState.priceLabel.equals("$ 0.01")) SaleState.priceLabel = "$ 0.99";
                    SaleState.badgeText = "[70% OFF]";
                    break;

            }


            // During a sale the title gets the badge, for example "Get premium [50% OFF]". Without
            // a sale, a title containing % is reset to "Get premium" and any other title is left
            // alone.
            if (SaleState.saleActive && (MainActivity) this.activity != null) {
                ((MainActivity) this.activity).binding.navView.getMenu().findItem(R.id.menuitem_premium).setTitle("Get premium " + SaleState.badgeText);
            } else if ((MainActivity) this.activity!= null) {
                MenuItem menuItem = ((MainActivity) this.activity).binding.navView.getMenu().findItem(R.id.menuitem_premium);
                if (menuItem.getTitle().toString().contains("%")) menuItem.setTitle("Get premium");
            }
        }
    }

    /**
     * Asks the billing client for the products' details: once they are in, each is kept under its
     * product and the details for the sale are picked again, so selectedDetails stays as it was
     * until then. Without a connection nothing is asked.
     */
    public void loadSkuDetails() {
        BillingClientImpl client = (BillingClientImpl) connection;
        // Product IDs matched by the switch below; details with any other ID are ignored.
        ArrayList<String> skus = new ArrayList<>(Arrays.asList("remove_ads", "sale_25", "sale_50", "sale_70"));
        // The details query is issued from the callback given to startConnection, not directly.
        client.startConnection(() -> client.querySkuDetails(skus, (result, detailsList) -> {
            for (SkuDetails details : detailsList) {
                switch (details.getSku()) {
                    case "remove_ads": noSaleDetails = details; break;
                    case "sale_25": sale25Details = details; break;
                    case "sale_50": sale50Details = details; break;
                    case "sale_70": sale70Details = details; break;
                }
            }
            updatePremiumMenu();
        }));
    }

    /**
     * Stores each argument in a field without the sale or billing setup of the first constructor.
     * The Object-typed fields take the factory, lists and executors as given, and activity is
     * null.
     */
    public BillingHelper(
            Context context,
            String purchaseType,
            androidx.sqlite.db.SupportSQLiteOpenHelper.Factory billingClient,
            androidx.room.RoomDatabase.MigrationContainer noSaleDetails,
            List sale25Details,
            boolean enableLogging,
            androidx.room.RoomDatabase.JournalMode sale50Details,
            Executor queryExecutor,
            Executor callbackExecutor,
            boolean verifyPurchases,
            boolean trackCurrentPurchase, boolean testMode,
            Set pendingPurchasesSupported) {
        this.billingClient = billingClient;
        this.context = context;
        this.connection = purchaseType;
        this.noSaleDetails = noSaleDetails;
        this.sale25Details = sale25Details;
        this.debugMode = enableLogging;
        this.sale50Details = sale50Details;
        this.sale70Details = queryExecutor;
        this.selectedDetails = callbackExecutor;
        this.autoRenew = verifyPurchases;
        this.testMode = trackCurrentPurchase;
        this.trialEnabled = testMode;
        this.activity = null;
    }
}
