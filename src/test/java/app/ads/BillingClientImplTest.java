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
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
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
        host = activity.getMainFragment();
    }

    private BillingClientImpl client() {
        return (BillingClientImpl) host.premiumManager.billingHelper.connection;
    }

    /** A fresh, non-premium PremiumManager's client, trusting the given key. */
    private BillingClientImpl newClient(KeyPair keys) {
        PremiumManager.isPremium = false;
        activity.getSharedPreferences("prefs", Context.MODE_PRIVATE).edit().clear().commit();
        BillingClientImpl client = (BillingClientImpl) new PremiumManager(host).billingHelper.connection;
        BillingClientImpl.publicKey = Base64.encodeToString(keys.getPublic().getEncoded(), Base64.NO_WRAP);
        return client;
    }

    private static BillingResult result(int code) {
        return BillingResult.newBuilder().setResponseCode(code).build();
    }

    private static Purchase purchase(KeyPair keys, String sku, int state) throws Exception {
        String json = "{\"productId\":\"" + sku + "\",\"purchaseToken\":\"token_" + sku + "\",\"purchaseState\":" + state
                + ",\"acknowledged\":" + (state != 4) + "}";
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

    @Test
    public void connectingWithoutThePlayStoreAnswersServiceUnavailable() {
        BillingClientImpl client = client();
        client.startConnection(() -> { throw new AssertionError("ran without a connection"); });
        assertEquals(0, client.connection.state);
        assertEquals(2, ShadowLog.getLogsForTag("BillingClient").stream()
                .filter(item -> item.msg.equals("Billing setup finished with response code 2")).count());
    }

    @Test
    public void aPurchaseWithABadSignatureGrantsNothing() throws Exception {
        BillingClientImpl client = client();
        Purchase forged = purchase(keys(), "remove_ads", 0);
        client.onPurchasesUpdated(result(0), List.of(forged));
        BillingClientImpl.publicKey = Base64.encodeToString(keys().getPublic().getEncoded(), Base64.NO_WRAP);
        client.onPurchasesUpdated(result(0), List.of(forged, new Purchase(forged.getOriginalJson(), "bm90IGEgc2lnbmF0dXJl")));
        assertTrue(client.purchases.isEmpty());
        assertFalse(PremiumManager.isPremium || purchasedFlag());
    }

    @Test
    public void aVerifiedPurchaseGrantsPremiumAndAPendingOneIsAcknowledged() throws Exception {
        KeyPair keys = keys();
        BillingClientImpl client = newClient(keys);
        client.onPurchasesUpdated(result(0), List.of(purchase(keys, "coins", 0)));
        assertFalse(PremiumManager.isPremium || purchasedFlag());
        client.onPurchasesUpdated(result(0), List.of(purchase(keys, "remove_ads", 0)));
        assertTrue(PremiumManager.isPremium && purchasedFlag());

        client = newClient(keys);
        String[] acknowledged = new String[1];
        CountDownLatch sent = new CountDownLatch(1);
        client.connection.service = (zzd) Proxy.newProxyInstance(zzd.class.getClassLoader(), new Class<?>[] {zzd.class},
                (proxy, method, args) -> {
                    if (!method.getName().equals("zzd")) return null;
                    acknowledged[0] = (String) args[2];
                    sent.countDown();
                    return new Bundle();
                });
        client.connection.serviceConnection = new ServiceConnectionCallback(client.connection, null);
        client.connection.acknowledgeSupported = true;
        client.connection.state = 2;
        client.onPurchasesUpdated(result(0), List.of(purchase(keys, "sale_50", 4)));
        assertTrue(PremiumManager.isPremium);
        assertTrue(sent.await(5, TimeUnit.SECONDS));
        assertEquals("token_sale_50", acknowledged[0]);
    }

    @Test
    public void cancelAndErrorShowTheirToasts() {
        activity.sendBroadcast(new Intent("com.android.vending.billing.PURCHASES_UPDATED").putExtra("RESPONSE_CODE", 1));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("purchaseCancelledMessage", ShadowToast.getTextOfLatestToast());
        client().onPurchasesUpdated(result(6), null);
        assertEquals("purchaseErrorMessage6", ShadowToast.getTextOfLatestToast());
    }
}
