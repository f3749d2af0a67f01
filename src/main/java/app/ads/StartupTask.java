/*
 * Runs once the client is connected and only logs the acknowledgeSupported flag that
 * ServiceConnectionCallback set on the connection.
 */
package app.ads;

/**
 * What the client runs once it is connected: it reports the connected service's support for
 * acknowledging.
 */
public class StartupTask implements Runnable {

    private final BillingClientImpl client;

    public StartupTask(BillingClientImpl client) {
        this.client = client;
    }

    @Override
    public void run() {
        BillingLogger.debug("BillingClient", "Billing client ready; acknowledge supported: " + client.connection.acknowledgeSupported);
    }
}
