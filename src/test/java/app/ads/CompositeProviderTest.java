/*
 * Checks that CompositeProvider assembles a new AssembledComponent on every get() from its part
 * sources. Some parts' values are passed straight through, and others are wrapped so they resolve
 * only when used. Part implements every source interface at once and counts how often its value is
 * fetched, which lets the tests tell eager reads from lazy ones. With seven arguments the caller
 * supplies the state-update part; the six-argument constructor creates its own t9SIR1x5ndQEkoRmy
 * once and reuses it for every component.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import com.google.android.play.core.assetpacks.t9SIR1x5ndQEkoRmy;

import org.junit.Test;

public class CompositeProviderTest {

    /**
     * Implements all four source interfaces so one object can fill any constructor slot, and calls
     * counts get() invocations to show whether a slot was read eagerly, lazily or not at all.
     */
    static class Part implements Producer, ComponentSource, ComponentSettings, ComponentObserver {
        final Object value;
        int calls;

        Part(Object value) {
            this.value = value;
        }

        @Override
        public Object get() {
            calls++;
            return value;
        }
    }

    @Test
    public void assemblesAComponentWhoseLazyPartsResolveOnceWhenUsed() {
        Part service = new Part("service");
        // PackDatabase is built with null storage because only its identity is compared below.
        Part db = new Part(new PackDatabase(null));
        Part executor = new Part("executor");
        Part options = new Part(new ComponentOptions());
        Part holder = new Part(new DefaultValueHolder());
        Part updates = new Part(new t9SIR1x5ndQEkoRmy());
        // Slots are bound by position, so reordering these arguments changes which part each
        // assertion checks.
        CompositeProvider provider = new CompositeProvider(new Part(null), service, db, executor, options, holder, updates);

        AssembledComponent component = (AssembledComponent) provider.get();
        assertSame(db.value, component.database);
        assertSame(options.value, component.options);
        assertSame(holder.value, component.holder);
        assertSame(updates.value, component.stateUpdates);
        // service and executor are still at zero calls after get(), so assembling the component
        // does not resolve them.
        assertEquals(0, service.calls);
        assertEquals(0, executor.calls);
        assertSame("service", component.service.get());
        assertSame("service", component.service.get());
        // Two reads of component.service cost one call because the lazy wrapper keeps the first
        // result, and executor stays untouched.
        assertEquals(1, service.calls);
        assertEquals(0, executor.calls);
        // get() builds a new component each time instead of returning a cached one.
        assertNotSame(component, provider.get());
    }

    @Test
    public void theFirstConstructorMakesItsStatePartOnce() {
        Part part = new Part(null);
        // Six-argument form, with the same Part in every slot and no state-update part passed in.
        CompositeProvider provider = new CompositeProvider(part, part, part, part, part, part);
        AssembledComponent first = (AssembledComponent) provider.get();
        AssembledComponent second = (AssembledComponent) provider.get();
        // Both components hold the same stateUpdates object, so it is created once by the
        // constructor rather than per get().
        assertSame(first.stateUpdates, second.stateUpdates);
        assertEquals(t9SIR1x5ndQEkoRmy.class, first.stateUpdates.getClass());
    }
}
