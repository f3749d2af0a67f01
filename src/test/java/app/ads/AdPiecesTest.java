/*
 * Robolectric tests for small ad-side pieces. A binder stub for app-open load callbacks is driven
 * through raw Parcels: code 1 must become a loaded AppOpenAdWrapper, code 2 must be accepted
 * without a result, code 3 must become a LoadAdError, and other codes must be refused.
 * ActivityContext, the click-URL error handler, some constants, and the load tasks that fill
 * AdRegistry are then checked directly.
 */
package app.ads;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Parcel;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdPiecesTest {
    private final List<Object> results = new ArrayList<>();
    /**
     * Every callback argument is collected in call order, so the tests can index results by call.
     */
    private final AppOpenAdLoadCallbackStub stub = new AppOpenAdLoadCallbackStub(new AppOpenAd.AppOpenAdLoadCallback() {
        public void onAdLoaded(AppOpenAd ad) {
            results.add(ad);
        }

        public void onAdFailedToLoad(LoadAdError error) {
            results.add(error);
        }
    }, "unit-1");

    /**
     * Builds a call the way a remote caller would: the interface token first, then the arguments,
     * then a rewind so transact reads from the start.
     */
    private boolean send(int code, Consumer<Parcel> argument) throws Exception {
        Parcel data = Parcel.obtain(), reply = Parcel.obtain();
        data.writeInterfaceToken("com.google.android.gms.ads.internal.appopen.client.IAppOpenAdLoadCallback");
        argument.accept(data);
        data.setDataPosition(0);
        boolean handled = stub.transact(code, data, reply, 0);
        if (handled) {
            reply.setDataPosition(0);
            // readException throws if the stub wrote an exception header, so a handled call must
            // also finish without error.
            reply.readException();
        } else {
            // A refused code must leave the reply untouched.
            assertEquals(0, reply.dataSize());
        }
        return handled;
    }

    @Test
    public void appOpenStubDecodesCodesOneTwoThreeAndRefusesOthers() throws Exception {
        // Code 1 carries a binder and must yield an AppOpenAdWrapper tagged with the stub's ad
        // unit id.
        assertTrue(send(1, data -> data.writeStrongBinder(new Binder())));
        AppOpenAdWrapper loaded = (AppOpenAdWrapper) results.get(0);
        assertEquals("unit-1", loaded.adUnitId);
        assertTrue(loaded.ad instanceof com.google.android.gms.internal.ads.tvyvnFF1Z);

        // Code 2 is accepted but adds nothing, so results still holds one entry.
        assertTrue(send(2, data -> data.writeInt(7)));
        assertEquals(1, results.size());

        assertTrue(send(3, data -> {
            // A leading int 1 precedes the AdErrorParcel, as with a non-null parcelable in a
            // generated binder call, and the decoded error keeps code 3 and its message.
            data.writeInt(1);
            new AdErrorParcel(3, "no fill", "com.google.android.gms.ads").writeToParcel(data, 0);
        }));
        LoadAdError error = (LoadAdError) results.get(1);
        assertEquals(3, error.getCode());
        assertEquals("no fill", error.getMessage());

        // Code 4 is refused, so results stays at two.
        assertFalse(send(4, data -> data.writeInt(0)));
        assertEquals(2, results.size());
    }

    /**
     * Over an activity, ActivityContext takes the application context as its base, gets the layout
     * inflater from the activity, and starts activities through it without adding NEW_TASK. Over
     * an application, the started intent gains FLAG_ACTIVITY_NEW_TASK and no other flag.
     */
    @Test
    public void activityContextStartsThroughItsActivityOrWithNewTask() {
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        ActivityContext fromActivity = new ActivityContext(activity);
        assertSame(activity.getApplicationContext(), fromActivity.getBaseContext());
        assertSame(activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE),
            fromActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        Intent first = new Intent("app.ads.FIRST");
        fromActivity.startActivity(first);
        assertSame(first, shadowOf(activity).getNextStartedActivity());
        assertEquals(0, first.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);

        Application app = RuntimeEnvironment.getApplication();
        new ActivityContext(app).startActivity(new Intent("app.ads.SECOND"));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals("app.ads.SECOND", started.getAction());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, started.getFlags());
    }

    @Test
    public void clickUrlHandlerReturnsItsMarkerAndLogsOnlyWhenEnabled() {
        // With no flags, the handler only returns its marker. Once LOG_CLICK_ATTESTATION_ERRORS is
        // set, it also logs one "Ads" entry that carries the very throwable it was given.
        FlagRegistry.instance.values.clear();
        assertEquals("failure_click_attok", ClickUrlErrorHandler.INSTANCE.apply(new IllegalStateException("a")));
        assertTrue(ShadowLog.getLogsForTag("Ads").isEmpty());
        FlagRegistry.instance.values.put(SettingsGate.LOG_CLICK_ATTESTATION_ERRORS, true);
        RuntimeException cause = new RuntimeException("b");
        assertEquals("failure_click_attok", ClickUrlErrorHandler.INSTANCE.apply(cause));
        ShadowLog.LogItem item = ShadowLog.getLogsForTag("Ads").get(0);
        assertEquals("prepareClickUrl.attestation1", item.msg);
        assertSame(cause, item.throwable);
    }

    @Test
    public void smallPiecesDoWhatTheySay() {
        // NullCheckPredicate accepts 0 and rejects 99. DEFAULT_CONFIG must be the same object
        // returned by CssXLyCgbl6wJX.TqIQJmi3PknWVidmwMbS(), and the consent flag's value must be
        // true.
        assertTrue(NullCheckPredicate.INSTANCE.test(0));
        assertFalse(NullCheckPredicate.INSTANCE.test(99));
        assertSame(com.google.android.gms.internal.ads.CssXLyCgbl6wJX.TqIQJmi3PknWVidmwMbS(), CryptoRegistry.DEFAULT_CONFIG);
        assertEquals(true, ((AdFlag) DsidConsentFlags.dsidConsentEnabled).value());
    }

    @Test
    public void loadedAdsAreRegisteredUnderTheirPlacementIds() {
        // Whichever task type carries the ad, OfferwallHolder.onAdLoaded stores it in loadedAds
        // under its request id.
        AdRegistry registry = new AdRegistry();
        var scarAd = new com.unity3d.scar.adapter.v1920.scarads.tJZuM03Swmu();
        new OfferwallHolder(new ScarV1920LoadTask(registry, new AdRequestInfo("scar"), scarAd)).onAdLoaded();
        LoadedAd ad = new LoadedAd() { };
        new OfferwallHolder(new AdLoadTask(registry, new AdRequestInfo("other"), ad)).onAdLoaded();
        assertSame(scarAd, registry.loadedAds.get("scar"));
        assertSame(ad, registry.loadedAds.get("other"));
    }
}
