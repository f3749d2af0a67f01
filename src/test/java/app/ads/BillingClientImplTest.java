package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.util.Base64;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.google.android.gms.internal.play_billing.zzd;

import java.lang.reflect.Proxy;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import daltavia.application.main.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class BillingClientImplTest {

    private MainActivity activity;
    private PremiumHost host;

    @Before
    public void setUp() {
        RuntimeEnvironment.getApplication().getSharedPreferences("prefs", Context.MODE_PRIVATE).edit().clear().commit();
        PremiumManager.isPremium = false;
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        host = (PremiumHost) activity.getSupportFragmentManager().findFragmentByTag("FRAG_MAIN_FRAGMENT");
    }

    /** The client that the main screen's PremiumManager builds through BillingHelper. */
    private BillingClientImpl client() {
        return (BillingClientImpl) host.premiumManager.billingHelper.connection;
    }

    /** A fresh, non-premium PremiumManager with its own client. */
    private BillingClientImpl newClient() {
        PremiumManager.isPremium = false;
        activity.getSharedPreferences("prefs", Context.MODE_PRIVATE).edit().clear().commit();
        return (BillingClientImpl) new PremiumManager(host).billingHelper.connection;
    }

    private static BillingResult result(int code) {
        return BillingResult.newBuilder().setResponseCode(code).build();
    }

    private static Purchase purchase(KeyPair keys, String sku, int state, boolean acknowledged) throws Exception {
        String json = "{\"productId\":\"" + sku + "\",\"purchaseToken\":\"token_" + sku + "\",\"purchaseState\":" + state
                + ",\"acknowledged\":" + acknowledged + "}";
        Signature signer = Signature.getInstance("SHA1withRSA");
        signer.initSign(keys.getPrivate());
        signer.update(json.getBytes("UTF-8"));
        return new Purchase(json, Base64.encodeToString(signer.sign(), Base64.NO_WRAP));
    }

    private static KeyPair keys() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        return generator.generateKeyPair();
    }

    private boolean purchasedFlag() {
        return activity.getSharedPreferences("prefs", Context.MODE_PRIVATE).getBoolean("is_premium_purchased", false);
    }

    private static int receiversFor(String action) {
        int count = 0;
        for (ShadowApplication.Wrapper wrapper : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
            if (wrapper.getIntentFilter().hasAction(action)) count++;
        }
        return count;
    }

    @Test
    public void connectingWithoutThePlayStoreAnswersServiceUnavailable() {
        BillingClientImpl client = client();
        assertEquals(0, client.connection.state);
        assertFalse(client.connection.isReady());
        client.startConnection(() -> { throw new AssertionError("ran without a connection"); });
        assertEquals(0, client.connection.state);
        assertEquals(1, receiversFor("com.android.vending.billing.PURCHASES_UPDATED"));
        int unavailable = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("BillingClient")) {
            if (item.msg.equals("Billing setup finished with response code 2")) unavailable++;
        }
        assertEquals(2, unavailable);
    }

    @Test
    public void aPurchaseWithABadSignatureGrantsNothing() throws Exception {
        BillingClientImpl client = client();
        KeyPair keys = keys();
        Purchase forged = purchase(keys(), "remove_ads", 0, true);
        // the placeholder key verifies nothing
        client.onPurchasesUpdated(result(0), Collections.singletonList(forged));
        // a real key with another key's signature
        BillingClientImpl.publicKey = Base64.encodeToString(keys.getPublic().getEncoded(), Base64.NO_WRAP);
        client.onPurchasesUpdated(result(0), Arrays.asList(forged, new Purchase(forged.getOriginalJson(), "bm90IGEgc2lnbmF0dXJl")));
        assertTrue(client.purchases.isEmpty());
        assertFalse(PremiumManager.isPremium);
        assertFalse(purchasedFlag());
    }

    @Test
    public void aVerifiedPurchaseGrantsPremiumAndAPendingOneIsAcknowledged() throws Exception {
        KeyPair keys = keys();
        for (String sku : new String[] {"remove_ads", "sale_25", "sale_50", "sale_70", "coins"}) {
            BillingClientImpl client = newClient();
            BillingClientImpl.publicKey = Base64.encodeToString(keys.getPublic().getEncoded(), Base64.NO_WRAP);
            client.onPurchasesUpdated(result(0), Collections.singletonList(purchase(keys, sku, 0, true)));
            assertEquals(sku, !sku.equals("coins"), PremiumManager.isPremium);
            assertEquals(sku, !sku.equals("coins"), purchasedFlag());
        }

        BillingClientImpl client = newClient();
        BillingClientImpl.publicKey = Base64.encodeToString(keys.getPublic().getEncoded(), Base64.NO_WRAP);
        List<String> acknowledged = Collections.synchronizedList(new ArrayList<>());
        CountDownLatch sent = new CountDownLatch(1);
        client.connection.service = (zzd) Proxy.newProxyInstance(zzd.class.getClassLoader(), new Class<?>[] {zzd.class},
                (proxy, method, args) -> {
                    // zzd is the service's acknowledgePurchase
                    if (!method.getName().equals("zzd")) return null;
                    acknowledged.add((String) args[2]);
                    sent.countDown();
                    return new Bundle();
                });
        client.connection.serviceConnection = new ServiceConnectionCallback(client.connection, null);
        client.connection.acknowledgeSupported = true;
        client.connection.state = 2;
        client.onPurchasesUpdated(result(0), Collections.singletonList(purchase(keys, "sale_50", 4, false)));
        assertTrue(PremiumManager.isPremium);
        assertTrue(sent.await(5, TimeUnit.SECONDS));
        assertEquals("token_sale_50", acknowledged.get(0));
    }

    @Test
    public void cancelAndErrorShowTheirToasts() {
        BillingClientImpl client = client();
        // the Play Store's broadcast reaches the client through its registered receiver
        activity.sendBroadcast(new Intent("com.android.vending.billing.PURCHASES_UPDATED").putExtra("RESPONSE_CODE", 1));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("purchaseCancelledMessage", ShadowToast.getTextOfLatestToast());
        client.onPurchasesUpdated(result(6), null);
        assertEquals("purchaseErrorMessage6", ShadowToast.getTextOfLatestToast());
        assertFalse(PremiumManager.isPremium);
    }
}
