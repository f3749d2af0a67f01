/*
 * Runs on the billing executor: it asks the bound billing service to acknowledge one purchase
 * token and hands the listener exactly one result, whether the call succeeds or fails.
 */
package app.ads;

import android.os.Bundle;

import com.android.billingclient.api.BillingResult;
import com.google.android.gms.internal.play_billing.zza;

import java.util.concurrent.Callable;

/**
 * Asks the bound billing service (API 9) to acknowledge the token and hands its answer to the
 * listener. A failing call counts as a dropped connection.
 */
public class AcknowledgeCallable implements Callable<Void> {

    private final BillingServiceConnection connection;
    private final AcknowledgeParams params;
    private final PurchaseListener listener;

    public AcknowledgeCallable(BillingServiceConnection connection, AcknowledgeParams params, PurchaseListener listener) {
        this.connection = connection;
        this.params = params;
        this.listener = listener;
    }

    @Override
    public Void call() {
        BillingResult result;
        try {
            Bundle extras = new Bundle();
            // The service receives the version string stored in the connection.
            extras.putString("playBillingLibraryVersion", connection.billingVersion);
            // zzd is the service's acknowledgePurchase(apiVersion, packageName, token, extras)
            Bundle response = connection.service.zzd(9, connection.context.getPackageName(), params.token, extras);
            // The response code and debug message are read from the returned Bundle, with
            // "BillingClient" as the log tag, and rebuilt as a BillingResult.
            result = BillingResponses.result(zza.zza(response, "BillingClient"), zza.zzh(response, "BillingClient"));
        } catch (Exception e) {
            BillingLogger.warn("BillingClient", "Error acknowledge purchase; ex: " + e);
            // Any exception, including one from a null service, is reported as a dropped
            // connection.
            result = BillingResponses.DISCONNECTED;
        }
        // Reached on both paths, so the listener always hears back.
        listener.onAcknowledgePurchaseResponse(result);
        return null;
    }
}
