/*
 * Holds what the billing client needs to talk to the Play billing service: the connection state,
 * the bound service with its ServiceConnection, the purchase-update receiver and a lazily made
 * pool of four threads. Service calls go through submit, which runs them on the pool. submit also
 * posts a watchdog to a handler that cancels any call still running near its timeout. isReady says
 * whether calls may be made. disconnect tears everything down and sets the state to closed; a
 * later submit would build a new pool.
 */
package app.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.BillingClient.ConnectionState;
import com.google.android.gms.internal.play_billing.zzd;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * The link to the Play Store's in-app billing service: its state (0 disconnected, 1 connecting,
 * 2 connected, 3 closed), the bound service, the purchase-update receiver and the executor that
 * runs the service calls.
 */
public class BillingServiceConnection {

    /**
     * The context that registers the purchase-update receiver, with that receiver.
     */
    public static class ServiceContext {

        public final Context context;
        public final PurchaseUpdateReceiver receiver;

        ServiceContext(Context context, BillingClientImpl listener) {
            this.context = context;
            this.receiver = new PurchaseUpdateReceiver(this, listener);
        }
    }

    /**
     * volatile, so a state change made on one thread is seen by threads calling isReady.
     */
    public volatile int state = ConnectionState.DISCONNECTED;
    public final Context context;
    public final ServiceContext serviceContext;
    /**
     * Sent to the service as "playBillingLibraryVersion".
     */
    public final String billingVersion;
    public ServiceConnectionCallback serviceConnection;
    /**
     * The bound service's interface (IInAppBillingService of Play Billing 4.0.0).
     */
    public volatile zzd service;
    public volatile boolean acknowledgeSupported = false;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Created on the first submit and set back to null by disconnect.
     */
    private ExecutorService executor;

    /**
     * A null versionOverride sends the served library's version. Pending purchases need no
     * switch here: every purchase update is delivered.
     */
    public BillingServiceConnection(String versionOverride, boolean enablePendingPurchases, Context context, BillingClientImpl listener) {
        // Any non-null override replaces the default version string.
        this.billingVersion = versionOverride != null ? versionOverride : "4.0.0";
        // Keeping the application context means the connection never holds an activity.
        this.context = context.getApplicationContext();
        this.serviceContext = new ServiceContext(this.context, listener);
    }

    public boolean isReady() {
        // All three must hold: the connected state, a bound service interface, and the
        // ServiceConnection needed to unbind it.
        return state == ConnectionState.CONNECTED && service != null && serviceConnection != null;
    }

    /**
     * Runs the call on the billing executor. When it is still running after 95% of the timeout it
     * is cancelled and onTimeout runs on the handler. Null when the executor refuses the call.
     */
    public Future<?> submit(Callable<?> call, long timeoutMillis, Runnable onTimeout, Handler handler) {
        try {
            if (executor == null) {
                // Made on demand, so a connection that never submits starts no threads.
                executor = Executors.newFixedThreadPool(4);
            }
            Future<?> future = executor.submit(call);
            // The watchdog runs on the given handler's thread, not on the pool.
            handler.postDelayed(() -> {
                if (!future.isDone() && !future.isCancelled()) {
                    // cancel(true) interrupts the worker thread; whether the call actually stops
                    // depends on its own code.
                    future.cancel(true);
                    BillingLogger.warn("BillingClient", "Async task is taking too long, cancel it!");
                    // onTimeout runs only when the call was still running at the check.
                    if (onTimeout != null) {
                        onTimeout.run();
                    }
                }
            }, (long) (timeoutMillis * 0.95));
            return future;
        } catch (Exception e) {
            // Any exception, such as the pool rejecting the call, leads to a null return, so
            // callers must handle a null Future.
            BillingLogger.warn("BillingClient", "Async task throws exception " + e);
            return null;
        }
    }

    /**
     * The calling thread's handler, or the main thread's for a thread without a looper.
     */
    public Handler getHandler() {
        Looper looper = Looper.myLooper();
        // Makes a new Handler for a looper thread on each call, so timeouts come back on the
        // caller's thread.
        return looper == null ? mainHandler : new Handler(looper);
    }

    /**
     * Closes the link for good: the receiver is unregistered, the service unbound and state
     * becomes 3.
     */
    public void disconnect() {
        // The state is set first, so isReady is already false before any cleanup runs.
        state = ConnectionState.CLOSED;
        try {
            PurchaseUpdateReceiver receiver = serviceContext.receiver;
            // The registered flag prevents unregistering the receiver twice, which would throw
            // IllegalArgumentException.
            if (receiver.registered) {
                serviceContext.context.unregisterReceiver(receiver);
                receiver.registered = false;
            }
            // Unbinds only when both a ServiceConnection and a service interface are held.
            if (serviceConnection != null && service != null) {
                context.unbindService(serviceConnection);
            }
        } catch (Exception e) {
            BillingLogger.warn("BillingClient", "There was an exception while ending connection: " + e);
        } finally {
            serviceConnection = null;
            service = null;
            if (executor != null) {
                // shutdownNow interrupts running calls and drops queued ones.
                executor.shutdownNow();
                executor = null;
            }
        }
    }
}
