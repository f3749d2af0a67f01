/*
 * Robolectric tests for AdViewDelegateSupplier in its three constructor forms, with no ads module
 * present. FL0hCGsQ must return each kind's local object and log a fallback. eZ4L5iim must return
 * null and log the reason, with the message and error reporting depending on the
 * preferDynamiteLoading flag stored in "google_ads_flags". bHAVvVgH9Qvy2Uk5hY must pass root then
 * overlay, wrapped, to the provider's zze.
 */
package app.ads;

import static org.junit.Assert.*;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.dynamite.DynamiteModule;
import com.google.android.gms.internal.ads.rzV5XkTDQNtws3AnY;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdViewDelegateSupplierTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final FrameLayout root = new FrameLayout(context);
    private final FrameLayout overlay = new FrameLayout(context);

    @Before
    public void clearFlags() {
        // FlagRegistry is static, so clearing it before each test keeps values set by other tests
        // out.
        FlagRegistry.instance.values.clear();
    }

    /**
     * The three kinds are told apart by their constructor arguments: a context with null and a
     * module name, a root and overlay view with a context, and a view with two maps. The tests
     * address them by position 0, 1 and 2.
     */
    private AdViewDelegateSupplier[] suppliers(DelegateLoader loader) {
        return new AdViewDelegateSupplier[] {
            new AdViewDelegateSupplier(loader, context, null, "module"),
            new AdViewDelegateSupplier(loader, root, overlay, context),
            new AdViewDelegateSupplier(loader, new View(context), new HashMap(), new HashMap())};
    }

    private static void assertLogged(String... texts) {
        for (String text : texts) {
            // Each text must appear inside some message logged under AdLog.TAG, in any order.
            assertTrue(text, ShadowLog.getLogsForTag(AdLog.TAG).stream().anyMatch(item -> item.msg.contains(text)));
        }
    }

    @Test
    public void eachKindReportsItsFallbackAndReturnsItsLocalObject() {
        AdViewDelegateSupplier[] kinds = suppliers(new DelegateLoader());
        assertTrue(kinds[0].FL0hCGsQ() instanceof LocalSearchAd);
        assertTrue(kinds[1].FL0hCGsQ() instanceof com.google.android.gms.internal.ads.ETKN9pfCs);
        assertTrue(kinds[2].FL0hCGsQ() instanceof com.google.android.gms.internal.ads.XibFdYVTOMj);
        assertLogged("no_ads_fallback: search", "no_ads_fallback: native_ad_view_delegate",
                "no_ads_fallback: native_ad_view_holder_delegate");
    }

    @Test
    public void loadersReturnNullAndReportWhenTheDynamiteModuleIsAbsent() {
        DelegateLoader loader = new DelegateLoader();
        AdViewDelegateSupplier[] kinds = suppliers(loader);
        // Only the second kind sets loader.errorReporter when its load fails; the first returns
        // null and leaves it unset.
        assertNull(kinds[0].eZ4L5iim());
        assertNull(loader.errorReporter);
        assertNull(kinds[1].eZ4L5iim());
        assertNotNull(loader.errorReporter);
        assertNull(kinds[2].eZ4L5iim());
        assertLogged("Could not create remote search ad.", "Error in ClientApiBroker.createNativeAdViewDelegate",
                "Error in ClientApiBroker.createNativeAdViewHolderDelegate");
        // Each "Error in" entry must wrap a DynamiteModule.LoadingException two causes deep,
        // because the test environment lacks the module.
        ShadowLog.getLogsForTag(AdLog.TAG).stream().filter(item -> item.msg.startsWith("Error in")).forEach(item ->
                assertTrue(item.throwable.getCause().getCause() instanceof DynamiteModule.LoadingException));
    }

    @Test
    public void withoutDynamiteLoadingTheCreatorPathOnlyLogs() {
        // commit, unlike apply, finishes the write before the loader and suppliers below are
        // built.
        context.getSharedPreferences("google_ads_flags", Context.MODE_PRIVATE).edit()
            .putBoolean(AdFlags.preferDynamiteLoading.key, false).commit();
        DelegateLoader loader = new DelegateLoader();
        AdViewDelegateSupplier[] kinds = suppliers(loader);
        assertNull(kinds[1].eZ4L5iim());
        assertNull(kinds[2].eZ4L5iim());
        // With dynamite loading off, the second and third kinds log plain "Could not create
        // remote" lines and set no error reporter.
        assertNull(loader.errorReporter);
        assertLogged("Could not create remote NativeAdViewDelegate.", "Could not create remote NativeAdViewHolderDelegate.");
    }

    @Test
    public void nativeDelegateProviderCallGetsRootThenOverlay() throws Exception {
        List<Object> calls = new ArrayList<>();
        // A dynamic proxy stands in for rzV5XkTDQNtws3AnY and records each call's method name and
        // unwrapped arguments. The expected list allows exactly one call, zze, with root then
        // overlay.
        new AdViewDelegateSupplier(new DelegateLoader(), root, overlay, context).bHAVvVgH9Qvy2Uk5hY(
            (rzV5XkTDQNtws3AnY) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[] {rzV5XkTDQNtws3AnY.class}, (proxy, method, args) -> {
                    calls.add(method.getName());
                    for (Object arg : args) {
                        calls.add(ObjectWrapper.unwrap((IObjectWrapper) arg));
                    }
                    return null;
                }));
        assertEquals(Arrays.asList("zze", root, overlay), calls);
    }
}
