/*
 * Handles a click by dismissing the offer dialog, then starting a purchase flow on the host's
 * activity for the selected product.
 */
package app.ads;

import android.view.View;

import com.android.billingclient.api.SkuDetails;

/**
 * Closes the offer and starts the purchase of the offer's product (remove_ads when none is
 * selected) through the billing client; the client reports its result, and a verified purchase
 * grants premium.
 */
public class BuyClickListener implements View.OnClickListener {
    private final PremiumManager manager;
    private final PremiumDialog dialog;

    public BuyClickListener(PremiumManager manager, PremiumDialog dialog) {
        this.manager = manager;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Dismissed first, so the dialog is already gone when the purchase flow starts.
        dialog.dismiss();
        // selectedDetails is cast to SkuDetails, so an object of another type throws
        // ClassCastException. A null selection falls back to the fixed product id.
        SkuDetails details = (SkuDetails) manager.billingHelper.selectedDetails;
        ((BillingClientImpl) manager.billingHelper.connection).launchPurchase(manager.host.requireActivity(),
                details != null ? details.getSku() : "remove_ads");
    }
}
