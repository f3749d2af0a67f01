/*
 * Logs each acknowledge result's response code through BillingLogger and does nothing else with
 * it. The helper goes up to HelperHolder. DEFAULT is built with null, so it can still log but
 * reaches no helper.
 */
package app.ads;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;

/**
 * Receives the result of acknowledging a purchase. BillingHelper's instance is also the holder
 * through which the billing client reaches the helper; DEFAULT holds none.
 */
public class PurchaseListener extends HelperHolder implements AcknowledgePurchaseResponseListener {

    public static final PurchaseListener DEFAULT = new PurchaseListener(null, null);

    /**
     * The second argument is unused.
     */
    public PurchaseListener(BillingHelper helper, Object unused) {
        super(helper);
    }

    @Override
    public void onAcknowledgePurchaseResponse(BillingResult result) {
        BillingLogger.debug("BillingClient", "Acknowledge finished with response code " + result.getResponseCode());
    }
}
