package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowInsets;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.measurement.internal.t9SIR1x5ndQEkoRmy;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OfferwallHolderToolkitTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void insetsAreReplacedOnlyWhenTheTopDiffers() {
        WindowInsets[] applied = new WindowInsets[1];
        View view = new View(context) {
            @Override
            public WindowInsets onApplyWindowInsets(WindowInsets insets) {
                applied[0] = insets;
                return insets;
            }
        };
        WindowInsetsWrapper insets = new WindowInsetsWrapper(new WindowInsetsCompat.Builder()
                .setSystemWindowInsets(Insets.of(1, 20, 3, 4)).build());
        new OfferwallHolder((WindowDelegate) (in, rect) -> 20).onApplyWindowInsets(view, insets);
        assertSame(insets.insets.toWindowInsets(), applied[0]);
        WindowInsetsWrapper result = new OfferwallHolder((WindowDelegate) (in, rect) -> 50).onApplyWindowInsets(view, insets);
        assertEquals(Arrays.asList(1, 50, 3, 4), Arrays.asList(applied[0].getSystemWindowInsetLeft(),
                applied[0].getSystemWindowInsetTop(), applied[0].getSystemWindowInsetRight(), applied[0].getSystemWindowInsetBottom()));
        assertEquals(50, result.getTopInset());
    }

    @Test
    public void menuModeChangeOpensThePreparedPanel() {
        List<String> calls = new ArrayList<>();
        boolean[] prepared = {true};
        Window.Callback callback = (Window.Callback) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[] {Window.Callback.class}, (proxy, method, args) -> {
                    calls.add(method.getName() + (method.getName().equals("onPreparePanel") ? "" : ":" + args[0]));
                    return method.getReturnType() == boolean.class ? prepared[0] : null;
                });
        Toolbar toolbar = new Toolbar(new ContextThemeWrapper(context, androidx.appcompat.R.style.Theme_AppCompat));
        ActionBarHost host = new ActionBarHost(callback, new ToolbarHolder(toolbar));
        MenuBuilder menu = new MenuBuilder(context);
        OfferwallHolder holder = new OfferwallHolder(host);
        holder.onMenuModeChange(menu);
        assertEquals(Arrays.asList("onPreparePanel", "onMenuOpened:108"), calls);
        calls.clear();
        prepared[0] = false;
        holder.onMenuModeChange(menu);
        assertEquals(Arrays.asList("onPreparePanel"), calls);
        host.windowCallback = null;
        holder.onMenuModeChange(menu);
        assertEquals(1, calls.size());
    }

    @Test
    public void layoutBoundsIncludeTheChildMargins() {
        RecyclerView recycler = new RecyclerView(context);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recycler.setLayoutManager(layoutManager);
        recycler.setPadding(0, 3, 0, 6);
        recycler.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
                View item = new View(parent.getContext());
                RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 20);
                params.setMargins(0, 5, 0, 7);
                item.setLayoutParams(params);
                return new RecyclerView.ViewHolder(item) {
                };
            }

            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            public int getItemCount() {
                return 1;
            }
        });
        recycler.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 100, 100);
        OfferwallHolder bounds = new OfferwallHolder(layoutManager);
        View child = bounds.getChildAt(0);
        assertSame(recycler.getChildAt(0), child);
        assertEquals(3, bounds.getTopWithMargin(child));
        assertEquals(35, bounds.getBottomWithMargin(child));
        assertEquals(3, bounds.getEndAfterPadding());
        assertEquals(94, bounds.getTotalSpace());
    }

    @Test
    public void requestsShareTheFactorysCache() {
        OfferwallHolder factory = new OfferwallHolder(13);
        CachedRequest first = (CachedRequest) factory.createRequest(null);
        CachedRequest second = (CachedRequest) factory.createRequest(null);
        assertSame(first.cache, second.cache);
        assertEquals(500L, first.cache.getMaxSize());
    }

    @Test
    public void handlerIsFoundByAssignableClassInOrder() {
        TypeHandler numbers = new TypeHandler() {
        };
        TypeHandler integers = new TypeHandler() {
        };
        OfferwallHolder registry = new OfferwallHolder(15);
        ((List) registry.wrapped).add(new HandlerEntry(Number.class, numbers));
        ((List) registry.wrapped).add(new HandlerEntry(Integer.class, integers));
        assertSame(numbers, registry.findByClass(Integer.class));
        assertSame(numbers, registry.findByClass(Long.class));
        assertNull(registry.findByClass(String.class));
    }

    @Test
    public void pairIsMadeFromTheSourceValues() {
        PrimaryValue primary = new PrimaryValue() {
        };
        SecondaryValue secondary = new SecondaryValue() {
        };
        ValuePair pair = (ValuePair) new OfferwallHolder(new PairSource(primary, secondary)).createPair();
        assertSame(primary, pair.first);
        assertSame(secondary, pair.second);
    }

    @Test
    public void removedListenerEntriesAreMarkedAndDropped() {
        Listener gone = new Listener() {
        };
        ListenerEntry first = new ListenerEntry(gone);
        ListenerEntry kept = new ListenerEntry(new Listener() {
        });
        ListenerEntry again = new ListenerEntry(gone);
        OfferwallHolder listeners = new OfferwallHolder(18);
        CopyOnWriteArrayList<ListenerEntry> list = (CopyOnWriteArrayList<ListenerEntry>) listeners.wrapped;
        list.addAll(Arrays.asList(first, kept, again));
        listeners.removeListener(gone);
        assertEquals(Arrays.asList(kept), list);
        assertTrue(first.removed && again.removed);
        assertFalse(kept.removed);
    }

    @Test
    public void measurementEventIsRecordedWithItsTimeAndInterval() {
        SharedPreferences prefs = context.getSharedPreferences("measurement", Context.MODE_PRIVATE);
        Bundle bundle = new Bundle();
        new OfferwallHolder(new t9SIR1x5ndQEkoRmy(prefs, true)).recordEvent("", bundle);
        bundle.putString("gclid", "abc");
        new OfferwallHolder(new t9SIR1x5ndQEkoRmy(prefs, true)).recordEvent("", bundle);
        OfferwallHolder measurement = new OfferwallHolder(new t9SIR1x5ndQEkoRmy(prefs, false));
        measurement.recordEvent("", new Bundle());
        assertFalse(measurement.hasTimestamp());
        assertFalse(measurement.isIntervalElapsed());

        measurement.recordEvent("", bundle);
        assertEquals("auto?gclid=abc", prefs.getString("measurement.event", null));
        assertTrue(measurement.hasTimestamp());
        assertFalse(measurement.isIntervalElapsed());
        long recorded = prefs.getLong("measurement.event_time", 0L);
        prefs.edit().putLong("measurement.event_time", recorded - ConfigFlags.CHECK_INTERVAL.defaultValue - 1).apply();
        assertTrue(measurement.isIntervalElapsed());
        prefs.edit().putLong(ConfigFlags.CHECK_INTERVAL.name, 2 * ConfigFlags.CHECK_INTERVAL.defaultValue).apply();
        assertFalse(measurement.isIntervalElapsed());
    }
}
