/*
 * Takes the result of a billing connection attempt and runs the waiting task only on success.
 */
package app.ads;

import com.android.billingclient.api.BillingClient.BillingResponseCode;
import com.android.billingclient.api.BillingResult;

/**
 * Receives the result of a connection attempt; the waiting task runs only once the client is
 * connected (OK).
 */
public class ConnectionStartTask {

    private final Runnable task;

    /**
     * The client is the one connecting; only the task is kept.
     */
    public ConnectionStartTask(BillingClientImpl client, Runnable task) {
        this.task = task;
    }

    public void finish(BillingResult result) {
        // Logged for every result, whether it succeeds or fails.
        BillingLogger.debug("BillingClient", "Billing setup finished with response code " + result.getResponseCode());
        // Any other code drops the task for good; nothing here retries it.
        if (result.getResponseCode() == BillingResponseCode.OK) {
            task.run();
        }
    }
}
