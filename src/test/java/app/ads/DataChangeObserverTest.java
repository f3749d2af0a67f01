/*
 * Verifies that DataChangeObserver.onChange drops the registry's cached map and increments
 * RegistryGeneration.COUNTER before it runs the registry's listeners.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DataChangeObserverTest {

    @Test
    public void changeClearsTheCacheThenTellsListeners() {
        ObservableRegistry registry = new ObservableRegistry();
        registry.cachedValues = new HashMap<>();
        int generation = RegistryGeneration.COUNTER.get();
        List<Object> seen = new ArrayList<>();
        // Each listener records what it sees when called: a null cache and a counter already one
        // higher, which pins the order as clear, increment, notify.
        registry.listeners.add(() -> seen.add(registry.cachedValues));
        registry.listeners.add(() -> seen.add(RegistryGeneration.COUNTER.get()));
        new DataChangeObserver(registry).onChange(false);
        assertNull(registry.cachedValues);
        assertEquals(Arrays.asList(null, generation + 1), seen);
    }
}
