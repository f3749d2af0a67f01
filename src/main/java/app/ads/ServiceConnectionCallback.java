/*
 * When the bind completes, the binder is wrapped and stored on the shared
 * BillingServiceConnection, and the support check is handed to connection.submit with a 30000 ms
 * timeout. The check writes the connection's state, service and acknowledgeSupported fields. Its
 * result is posted to the connection's handler before it reaches task.finish. Each failure path,
 * the timeout included, sets the state to DISCONNECTED and clears the service. A later disconnect
 * resets the same two fields but never calls the task.
 */
package app.ads;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;

import com.android.billingclient.api.BillingClient.BillingResponseCode;
import com.android.billingclient.api.BillingClient.ConnectionState;
import com.android.billingclient.api.BillingResult;
import com.google.android.gms.internal.play_billing.zzc;
import com.google.android.gms.internal.play_billing.zzd;

/**
 * Completes a bind to the billing service: the service must support in-app billing API 3, and
 * acknowledging needs API 9. The result goes to the waiting ConnectionStartTask.
 */
public class ServiceConnectionCallback implements ServiceConnection {

    private final BillingServiceConnection connection;
    private final ConnectionStartTask task;

    public ServiceConnectionCallback(BillingServiceConnection connection, ConnectionStartTask task) {
        this.connection = connection;
        this.task = task;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        BillingLogger.debug("BillingClient", "Billing service connected.");
        connection.service = zzc.zzn(binder);
        Handler handler = connection.getHandler();
        // The callable returns null because its result travels through the handler post instead;
        // the timeout runnable below reports SERVICE_TIMEOUT to the task itself.
        connection.submit(() -> {
            BillingResult result = checkSupport();
            handler.post(() -> task.finish(result));
            return null;
        }, 30000L, () -> {
            connection.state = ConnectionState.DISCONNECTED;
            connection.service = null;
            task.finish(BillingResponses.result(BillingResponseCode.SERVICE_TIMEOUT, "Timeout communicating with service."));
        }, handler);
    }

    private BillingResult checkSupport() {
        try {
            zzd service = connection.service;
            String packageName = connection.context.getPackageName();
            // zzb is the service's isBillingSupported(apiVersion, packageName, type)
            if (service.zzb(3, packageName, "inapp") == BillingResponseCode.OK) {
                // This line is reached only when version 3 answers OK, so acknowledgeSupported is
                // left unwritten on a device without version 3. For example, OK for 3 and any
                // other code for 9 still connects, with acknowledgeSupported false.
                connection.acknowledgeSupported = service.zzb(9, packageName, "inapp") == BillingResponseCode.OK;
                connection.state = ConnectionState.CONNECTED;
                return BillingResponses.OK;
            }
            BillingLogger.warn("BillingClient", "In-app billing API version 3 is not supported on this device.");
            connection.state = ConnectionState.DISCONNECTED;
            connection.service = null;
            return BillingResponses.result(BillingResponseCode.BILLING_UNAVAILABLE,
                    "Google Play In-app Billing API version is less than 3");
        } catch (Exception e) {
            BillingLogger.warn("BillingClient", "Exception while checking if billing is supported; try to reconnect");
            connection.state = ConnectionState.DISCONNECTED;
            connection.service = null;
            return BillingResponses.DISCONNECTED;
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // Only the fields are reset here. A check still running may then fail on the cleared
        // service and report DISCONNECTED to the task.
        BillingLogger.warn("BillingClient", "Billing service disconnected.");
        connection.service = null;
        connection.state = ConnectionState.DISCONNECTED;
    }
}
