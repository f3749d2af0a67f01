/*
 * Turns each purchase update intent into a billing result and a purchase list, and forwards both
 * to the billing client's onPurchasesUpdated. registered starts false and nothing here changes it.
 * The owner is only stored.
 */
package app.ads;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.internal.play_billing.zza;

/**
 * Receives the Play Store's "PURCHASES_UPDATED" broadcast and hands its result and purchases to
 * the billing client. registered tells whether it is registered with the owner's context.
 */
public class PurchaseUpdateReceiver extends BroadcastReceiver {

    public boolean registered = false;
    public final BillingServiceConnection.ServiceContext owner;
    private final BillingClientImpl listener;

    public PurchaseUpdateReceiver(BillingServiceConnection.ServiceContext owner, BillingClientImpl listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // zzg reads RESPONSE_CODE and DEBUG_MESSAGE, zzi the purchase data and signatures
        listener.onPurchasesUpdated(zza.zzg(intent, "BillingBroadcastManager"), zza.zzi(intent.getExtras()));
    }
}
