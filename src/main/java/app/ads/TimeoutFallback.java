/*
 * A Runnable that reports SERVICE_TIMEOUT with a fixed message to the PurchaseListener it holds.
 */
package app.ads;

import com.android.billingclient.api.BillingClient.BillingResponseCode;

/**
 * Runs when an acknowledge call outlasts its time: the listener gets SERVICE_TIMEOUT.
 */
public class TimeoutFallback implements Runnable {

    private final PurchaseListener listener;

    public TimeoutFallback(PurchaseListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onAcknowledgePurchaseResponse(BillingResponses.result(BillingResponseCode.SERVICE_TIMEOUT,
                "Timeout communicating with service."));
    }
}
