/*
 * OfferwallHolder is built around a different constructor argument in each test here, and only the
 * methods that match that argument are called. The areas covered are window insets, menu-mode
 * changes, RecyclerView child bounds, a request factory, a handler registry, a pair factory, a
 * listener list and measurement event storage. The integer constructors (13, 15, 18) each select
 * one form, whose state the tests reach through wrapped or through the returned objects. Each test
 * builds its own holder, so nothing is shared between them.
 */
package app.ads;

import static org.junit.Assert.*;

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
        // Records the insets the view finally receives.
        View view = new View(context) {
            public WindowInsets onApplyWindowInsets(WindowInsets insets) {
                return applied[0] = insets;
            }
        };
        WindowInsetsWrapper insets = new WindowInsetsWrapper(new WindowInsetsCompat.Builder()
                .setSystemWindowInsets(Insets.of(1, 20, 3, 4)).build());
        // The delegate reports a top of 20, equal to the system-window top, so the original insets
        // reach the view unchanged.
        new OfferwallHolder((WindowDelegate) (in, rect) -> 20).onApplyWindowInsets(view, insets);
        assertSame(insets.insets.toWindowInsets(), applied[0]);
        // A top of 50 differs, so the insets are rebuilt: the returned wrapper reports 50 and the
        // view receives left 1, top 50, right 3, bottom 4, with the other sides kept.
        assertEquals(50, new OfferwallHolder((WindowDelegate) (in, rect) -> 50).onApplyWindowInsets(view, insets).getTopInset());
        assertEquals(Insets.of(1, 50, 3, 4), WindowInsetsCompat.toWindowInsetsCompat(applied[0]).getSystemWindowInsets());
    }

    @Test
    public void menuModeChangeOpensThePreparedPanel() {
        List<String> calls = new ArrayList<>();
        boolean[] prepared = {true};
        // A dynamic proxy logs every callback as "name:firstArg" and answers boolean methods with
        // prepared[0], so one flag decides whether panel preparation succeeds.
        Window.Callback callback = (Window.Callback) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[] {Window.Callback.class}, (proxy, method, args) -> {
                    calls.add(method.getName() + ":" + args[0]);
                    return method.getReturnType() == boolean.class ? prepared[0] : null;
                });
        ActionBarHost host = new ActionBarHost(callback,
                new ToolbarHolder(new Toolbar(new ContextThemeWrapper(context, androidx.appcompat.R.style.Theme_AppCompat))));
        MenuBuilder menu = new MenuBuilder(context);
        OfferwallHolder holder = new OfferwallHolder(host);
        holder.onMenuModeChange(menu);
        // onPreparePanel for panel 0 returns true, so onMenuOpened follows with 108 as its first
        // argument.
        assertEquals(Arrays.asList("onPreparePanel:0", "onMenuOpened:108"), calls);
        // With preparation false, onMenuOpened is skipped. With windowCallback null, nothing is
        // called, so the log grows by a single entry.
        prepared[0] = false;
        holder.onMenuModeChange(menu);
        host.windowCallback = null;
        holder.onMenuModeChange(menu);
        assertEquals(Arrays.asList("onPreparePanel:0", "onMenuOpened:108", "onPreparePanel:0"), calls);
    }

    @Test
    public void layoutBoundsIncludeTheChildMargins() {
        RecyclerView recycler = new RecyclerView(context);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recycler.setLayoutManager(layoutManager);
        recycler.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
                return null;
            }

            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) { }

            public int getItemCount() {
                return 0;
            }
        });
        // The list is 100 by 100 with padding 3 at the top and 6 at the bottom.
        recycler.setPadding(0, 3, 0, 6);
        int exactly = View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY);
        recycler.measure(exactly, exactly);
        recycler.layout(0, 0, 100, 100);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(100, 20);
        // The child is laid out from 8 to 28 with margins of 5 above and 7 below.
        params.setMargins(0, 5, 0, 7);
        View child = new View(context);
        recycler.addView(child, params);
        child.layout(0, 8, 100, 28);
        OfferwallHolder bounds = new OfferwallHolder(layoutManager);
        assertSame(child, bounds.getChildAt(0));
        // Worked numbers: the top is 8 minus margin 5, giving 3, and the bottom is 28 plus margin
        // 7, giving 35. getEndAfterPadding yields 3, the top padding, and getTotalSpace yields 94,
        // which is the height 100 minus the bottom padding 6.
        assertEquals(3, bounds.getTopWithMargin(child));
        assertEquals(35, bounds.getBottomWithMargin(child));
        assertEquals(3, bounds.getEndAfterPadding());
        assertEquals(94, bounds.getTotalSpace());
    }

    @Test
    public void requestsShareTheFactorysCache() {
        // Form 13 creates CachedRequest objects that all share one cache with a maximum size of
        // 500.
        OfferwallHolder factory = new OfferwallHolder(13);
        CachedRequest first = (CachedRequest) factory.createRequest(null);
        assertSame(first.cache, ((CachedRequest) factory.createRequest(null)).cache);
        assertEquals(500L, first.cache.getMaxSize());
    }

    @Test
    public void handlerIsFoundByAssignableClassInOrder() {
        TypeHandler numbers = new TypeHandler() { };
        // Form 15 keeps HandlerEntry items in wrapped, with Number registered before Integer.
        OfferwallHolder registry = new OfferwallHolder(15);
        ((List) registry.wrapped).addAll(Arrays.asList(new HandlerEntry(Number.class, numbers),
                new HandlerEntry(Integer.class, new TypeHandler() { })));
        // Lookup returns the first entry whose class is assignable from the query, so Integer
        // matches the Number handler ahead of its own exact entry, and String matches nothing and
        // gets null.
        assertSame(numbers, registry.findByClass(Integer.class));
        assertNull(registry.findByClass(String.class));
    }

    @Test
    public void pairIsMadeFromTheSourceValues() {
        PrimaryValue primary = new PrimaryValue() { };
        SecondaryValue secondary = new SecondaryValue() { };
        // createPair copies the PairSource's primary and secondary values into a ValuePair.
        ValuePair pair = (ValuePair) new OfferwallHolder(new PairSource(primary, secondary)).createPair();
        assertSame(primary, pair.first);
        assertSame(secondary, pair.second);
    }

    @Test
    public void removedListenerEntriesAreMarkedAndDropped() {
        Listener gone = new Listener() { };
        ListenerEntry first = new ListenerEntry(gone);
        ListenerEntry kept = new ListenerEntry(new Listener() { });
        ListenerEntry again = new ListenerEntry(gone);
        // Form 18 holds ListenerEntry items in a CopyOnWriteArrayList, so entries can be removed
        // while the list is being iterated.
        OfferwallHolder listeners = new OfferwallHolder(18);
        CopyOnWriteArrayList<ListenerEntry> list = (CopyOnWriteArrayList<ListenerEntry>) listeners.wrapped;
        list.addAll(Arrays.asList(first, kept, again));
        // Every entry for the removed listener, including duplicates, is flagged and dropped,
        // while other entries keep their flag and their order.
        listeners.removeListener(gone);
        assertEquals(Arrays.asList(kept), list);
        assertTrue(first.removed && again.removed);
        assertFalse(kept.removed);
    }

    @Test
    public void measurementEventIsRecordedWithItsTimeAndInterval() {
        SharedPreferences prefs = context.getSharedPreferences("measurement", Context.MODE_PRIVATE);
        Bundle bundle = new Bundle();
        bundle.putString("gclid", "abc");
        // After a holder built with true records the gclid bundle and a holder built with false
        // records an empty bundle, no timestamp is present and the interval does not count as
        // elapsed.
        new OfferwallHolder(new t9SIR1x5ndQEkoRmy(prefs, true)).recordEvent("", bundle);
        OfferwallHolder measurement = new OfferwallHolder(new t9SIR1x5ndQEkoRmy(prefs, false));
        measurement.recordEvent("", new Bundle());
        assertFalse(measurement.hasTimestamp());
        assertFalse(measurement.isIntervalElapsed());

        // A bundle carrying gclid is stored as "auto?gclid=abc" along with the current time, and a
        // fresh time does not count as elapsed.
        measurement.recordEvent("", bundle);
        assertEquals("auto?gclid=abc", prefs.getString("measurement.event", null));
        assertTrue(measurement.hasTimestamp());
        assertFalse(measurement.isIntervalElapsed());
        // Moving the stored time back by more than the default CHECK_INTERVAL makes the interval
        // elapsed. Storing a doubled interval under the flag's name then overrides the default and
        // makes it pending again.
        prefs.edit().putLong("measurement.event_time",
                prefs.getLong("measurement.event_time", 0L) - ConfigFlags.CHECK_INTERVAL.defaultValue - 1).apply();
        assertTrue(measurement.isIntervalElapsed());
        prefs.edit().putLong(ConfigFlags.CHECK_INTERVAL.name, 2 * ConfigFlags.CHECK_INTERVAL.defaultValue).apply();
        assertFalse(measurement.isIntervalElapsed());
    }
}
