/*
 * Robolectric tests that run MainActivity and exercise the BillingClientImpl created by its main
 * fragment's PremiumManager. Purchases are JSON signed with freshly generated RSA keys, and
 * BillingClientImpl.publicKey is set to the matching key or a different one to test verification.
 * The store's billing service is replaced by dynamic proxies over zzd, bound through Robolectric's
 * package-manager and binder shadows. The static isPremium and saleType and the "prefs" file are
 * reset before each test and whenever a fresh client is made.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Binder;
import android.os.Bundle;
import android.os.Looper;
import android.util.Base64;
import android.widget.TextView;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.Purchase;
import com.google.android.gms.internal.play_billing.zzd;
import com.sweettangerine.communism.R;

import java.lang.reflect.Proxy;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import daltavia.application.main.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class BillingClientImplTest {

    /**
     * This is the broadcast the client's purchases receiver listens for. Tests send it and count
     * how many receivers are registered for it.
     */
    private static final Intent UPDATES = new Intent("com.android.vending.billing.PURCHASES_UPDATED");
    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private PremiumHost host;

    @Before
    public void setUp() {
        // The activity is built only after clearing the stored prefs, premium state and sale, so
        // an earlier test's purchase or sale cannot change what the screen sets up.
        app.getSharedPreferences("prefs", Context.MODE_PRIVATE).edit().clear().commit();
        PremiumManager.isPremium = false;
        SaleState.saleType = "none";
        start();
    }

    private void start() {
        // setup() takes the activity through create, start and resume. The main fragment holds the
        // PremiumManager whose client the tests inspect.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        host = activity.getMainFragment();
    }

    /**
     * Polls up to 500 rounds, idling the main looper and sleeping 10 ms each time, which is
     * roughly 5 s before the final assert fails.
     */
    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    private BillingClientImpl client() {
        // Returns the client the running screen created, reached through its PremiumManager's
        // billing helper.
        return (BillingClientImpl) host.premiumManager.billingHelper.connection;
    }

    /** A fresh, non-premium PremiumManager's client, trusting the given key. */
    private BillingClientImpl newClient(KeyPair keys) {
        PremiumManager.isPremium = false;
        activity.getSharedPreferences("prefs", Context.MODE_PRIVATE).edit().clear().commit();
        // A second PremiumManager on the same host builds its own client, separate from the
        // screen's.
        BillingClientImpl client = (BillingClientImpl) new PremiumManager(host).billingHelper.connection;
        // publicKey is static, so setting it after construction still applies to this client's
        // verification.
        BillingClientImpl.publicKey = Base64.encodeToString(keys.getPublic().getEncoded(), Base64.NO_WRAP);
        return client;
    }

    private static BillingResult result(int code) {
        return BillingResult.newBuilder().setResponseCode(code).build();
    }

    private static Purchase purchase(KeyPair keys, String sku, int state) throws Exception {
        // A state of 4 writes the purchase as unacknowledged; every other state writes it as
        // acknowledged. For example, "coins" with state 0 gives
        // {"productId":"coins","purchaseToken":"token_coins","purchaseState":0,"acknowledged":true}.
        String json = "{\"productId\":\"" + sku + "\",\"purchaseToken\":\"token_" + sku + "\",\"purchaseState\":" + state
                + ",\"acknowledged\":" + (state != 4) + "}";
        // Signs the exact JSON bytes, so verification against the matching public key succeeds
        // only while the JSON is unchanged.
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
        // With no store service to bind, the listener must never run and the connection must stay
        // in state 0. The code-2 setup line must appear twice in all, this call's included.
        client.startConnection(() -> { throw new AssertionError("ran without a connection"); });
        assertEquals(0, client.connection.state);
        assertEquals(2, ShadowLog.getLogsForTag("BillingClient").stream()
                .filter(item -> item.msg.equals("Billing setup finished with response code 2")).count());
    }

    @Test
    public void theOfferShowsTheStoresPriceAndBuyAsksForTheBuyIntent() throws Exception {
        List<String> bought = new ArrayList<>();
        // The proxy answers only two methods. zzk returns one inapp detail per requested id,
        // priced "price of <id>". zzf records args[2] as the bought id and returns a BUY_INTENT.
        // Every other method gets 0 or null.
        zzd service = (zzd) Proxy.newProxyInstance(zzd.class.getClassLoader(), new Class<?>[] {zzd.class},
                (proxy, method, args) -> {
                    Bundle answer = new Bundle();
                    switch (method.getName()) {
                        case "zzk":
                            ArrayList<String> details = new ArrayList<>();
                            for (String sku : ((Bundle) args[3]).getStringArrayList("ITEM_ID_LIST")) {
                                details.add("{\"productId\":\"" + sku + "\",\"type\":\"inapp\",\"price\":\"price of " + sku + "\"}");
                            }
                            answer.putStringArrayList("DETAILS_LIST", details);
                            return answer;
                        case "zzf":
                            bought.add((String) args[2]);
                            answer.putParcelable("BUY_INTENT", PendingIntent.getActivity(app, 0, new Intent(), PendingIntent.FLAG_IMMUTABLE));
                            return answer;
                        default:
                            return method.getReturnType() == int.class ? 0 : null;
                    }
                });
        Binder binder = new Binder();
        // Attaching the proxy under the service descriptor lets the client get it back through
        // queryLocalInterface, with no marshalling.
        binder.attachInterface(service, "com.android.vending.billing.IInAppBillingService");
        ResolveInfo store = new ResolveInfo();
        store.serviceInfo = new ServiceInfo();
        store.serviceInfo.packageName = "com.android.vending";
        store.serviceInfo.name = "BillingService";
        // A resolvable BIND intent for the store package, plus a bound-service answer for its
        // component, make the client's bind succeed.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending"), store);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName("com.android.vending", "BillingService"), binder);
        // A sale_50 offer running for another minute is stored before restarting, so the new
        // screen offers that sku.
        app.getSharedPreferences("prefs", Context.MODE_PRIVATE).edit().putString("sale_type", "sale_50")
                .putLong("sale_time", System.currentTimeMillis() + 60000).commit();
        start();
        idleUntil(() -> client().connection.isReady());

        PremiumManager manager = host.premiumManager;
        // The first call starts the details query. The second, once selectedDetails has arrived,
        // shows the dialog with the store's price.
        manager.showPremiumDialog();
        idleUntil(() -> manager.billingHelper.selectedDetails != null);
        manager.showPremiumDialog();
        assertEquals("price of sale_50", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.salePrice)).getText().toString());
        // Clicking buy must call zzf for sale_50 and start ProxyBillingActivity carrying the
        // returned BUY_INTENT.
        ShadowDialog.getLatestDialog().findViewById(R.id.buyButton).performClick();
        idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(List.of("sale_50"), bought);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(ProxyBillingActivity.class.getName(), started.getComponent().getClassName());
        assertNotNull(started.getParcelableExtra("BUY_INTENT"));
    }

    @Test
    public void theMainScreenKeepsOneClientAndEndsItWithTheScreen() {
        long launches = app.getSharedPreferences("prefs", Context.MODE_PRIVATE).getLong("launch_count_sale", 0);
        BillingClientImpl client = client();
        // Opening the legal screen and coming back must keep the same client and must not count
        // another launch.
        activity.showLegalScreen("file:///android_asset/legal.html");
        shadowOf(Looper.getMainLooper()).idle();
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(client, client());
        assertEquals(launches, app.getSharedPreferences("prefs", Context.MODE_PRIVATE).getLong("launch_count_sale", 0));

        // After a recreate, the old client's connection must be in state 3, and only one updates
        // receiver may remain registered.
        controller.recreate();
        assertEquals(3, client.connection.state);
        assertEquals(1, shadowOf(app).getReceiversForIntent(UPDATES).size());
    }

    @Test
    public void aPurchaseWithABadSignatureGrantsNothing() throws Exception {
        BillingClientImpl client = client();
        // Signed with a fresh key that never matches publicKey, the purchase is rejected both
        // before and after publicKey is set to yet another key. A copy with an arbitrary Base64
        // signature is rejected too.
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
        // A verified "coins" purchase grants nothing; only "remove_ads" sets both isPremium and
        // the stored flag.
        client.onPurchasesUpdated(result(0), List.of(purchase(keys, "coins", 0)));
        assertFalse(PremiumManager.isPremium || purchasedFlag());
        client.onPurchasesUpdated(result(0), List.of(purchase(keys, "remove_ads", 0)));
        assertTrue(PremiumManager.isPremium && purchasedFlag());

        client = newClient(keys);
        String[] acknowledged = new String[1];
        CountDownLatch sent = new CountDownLatch(1);
        // Wires a ready connection by hand: a proxy whose zzd records the token in args[2] and
        // releases the latch, a callback, acknowledgement support, and state 2.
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
        // The state-4 purchase arrives unacknowledged, so besides granting premium the client must
        // send token_sale_50 through zzd. The latch allows up to 5 s for that call.
        client.onPurchasesUpdated(result(0), List.of(purchase(keys, "sale_50", 4)));
        assertTrue(PremiumManager.isPremium);
        assertTrue(sent.await(5, TimeUnit.SECONDS));
        assertEquals("token_sale_50", acknowledged[0]);
    }

    @Test
    public void cancelAndErrorShowTheirToasts() {
        // A PURCHASES_UPDATED broadcast with RESPONSE_CODE 1 shows the cancel toast. A direct
        // update with code 6 and no purchases shows the error text with 6 appended.
        activity.sendBroadcast(new Intent(UPDATES).putExtra("RESPONSE_CODE", 1));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("purchaseCancelledMessage", ShadowToast.getTextOfLatestToast());
        client().onPurchasesUpdated(result(6), null);
        assertEquals("purchaseErrorMessage6", ShadowToast.getTextOfLatestToast());
    }
}
