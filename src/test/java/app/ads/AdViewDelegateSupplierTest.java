package app.ads;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.IBinder;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.dynamite.DynamiteModule;

import java.util.HashMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdViewDelegateSupplierTest {
    private Context context;
    private FrameLayout root;
    private FrameLayout overlay;
    private View anchor;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        root = new FrameLayout(context);
        overlay = new FrameLayout(context);
        anchor = new View(context);
        FlagRegistry.instance.values.clear();
    }

    private AdViewDelegateSupplier[] suppliers(DelegateLoader loader) {
        return new AdViewDelegateSupplier[] {
            new AdViewDelegateSupplier(loader, context, null, "module"),
            new AdViewDelegateSupplier(loader, root, overlay, context),
            new AdViewDelegateSupplier(loader, anchor, new HashMap(), new HashMap())};
    }

    private static boolean logged(String text) {
        return ShadowLog.getLogsForTag(AdLog.TAG).stream().anyMatch(item -> item.msg.contains(text));
    }

    @Test
    public void eachKindReportsItsFallbackAndReturnsItsLocalObject() {
        AdViewDelegateSupplier[] kinds = suppliers(new DelegateLoader());
        assertTrue(kinds[0].FL0hCGsQ() instanceof LocalSearchAd);
        assertTrue(kinds[1].FL0hCGsQ() instanceof com.google.android.gms.internal.ads.ETKN9pfCs);
        assertTrue(kinds[2].FL0hCGsQ() instanceof com.google.android.gms.internal.ads.XibFdYVTOMj);
        assertTrue(logged("no_ads_fallback: search"));
        assertTrue(logged("no_ads_fallback: native_ad_view_delegate"));
        assertTrue(logged("no_ads_fallback: native_ad_view_holder_delegate"));
    }

    @Test
    public void loadersReturnNullAndReportWhenTheDynamiteModuleIsAbsent() {
        DelegateLoader loader = new DelegateLoader();
        AdViewDelegateSupplier[] kinds = suppliers(loader);
        assertNull(kinds[0].eZ4L5iim());
        assertTrue(logged("Could not create remote search ad."));
        assertNull(loader.errorReporter);
        assertNull(kinds[1].eZ4L5iim());
        assertNotNull(loader.errorReporter);
        assertTrue(logged("Error in ClientApiBroker.createNativeAdViewDelegate"));
        assertNull(kinds[2].eZ4L5iim());
        assertTrue(logged("Error in ClientApiBroker.createNativeAdViewHolderDelegate"));
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(AdLog.TAG)) {
            if (item.msg.startsWith("Error in")) {
                assertTrue(item.throwable.getCause().getCause() instanceof DynamiteModule.LoadingException);
            }
        }
    }

    @Test
    public void withoutDynamiteLoadingTheCreatorPathOnlyLogs() {
        context.getSharedPreferences("google_ads_flags", Context.MODE_PRIVATE).edit()
            .putBoolean(AdFlags.preferDynamiteLoading.key, false).commit();
        DelegateLoader loader = new DelegateLoader();
        AdViewDelegateSupplier[] kinds = suppliers(loader);
        assertNull(kinds[1].eZ4L5iim());
        assertNull(kinds[2].eZ4L5iim());
        assertNull(loader.errorReporter);
        assertTrue(logged("Could not create remote NativeAdViewDelegate."));
        assertTrue(logged("Could not create remote NativeAdViewHolderDelegate."));
    }

    @Test
    public void nativeDelegateProviderCallGetsRootThenOverlay() throws Exception {
        Object[] received = new Object[2];
        new AdViewDelegateSupplier(new DelegateLoader(), root, overlay, context).bHAVvVgH9Qvy2Uk5hY(
            new com.google.android.gms.internal.ads.rzV5XkTDQNtws3AnY() {
                public IBinder zzi(IObjectWrapper ctx, AdapterCreator creator, String moduleId, int version) {
                    return null;
                }

                public IBinder zze(IObjectWrapper first, IObjectWrapper second) {
                    received[0] = ObjectWrapper.unwrap(first);
                    received[1] = ObjectWrapper.unwrap(second);
                    return null;
                }

                public IBinder zzj(IObjectWrapper view, IObjectWrapper paths, IObjectWrapper actions) {
                    return null;
                }
            });
        assertSame(root, received[0]);
        assertSame(overlay, received[1]);
    }
}
