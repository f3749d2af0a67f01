/*
 * Tests the several behaviours built by StoreTask's different constructors. One persists an event
 * into a SQLiteEventStore and schedules an upload through an EventStoreHost. One maps a cursor of
 * event rows back into PersistedEvent objects. One forwards three values to an EventWriter, and
 * one is a continuation that activates a fetched config. The store helper records every scheduler
 * call in scheduled, so assertions on that list count how many stores ran and with which context
 * and attempt. Each test builds its own database through newStore, whose first Config argument is
 * the byte limit that decides whether a write fits.
 */
package app.ads;

import static org.junit.Assert.*;

import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.google.firebase.remoteconfig.internal.kJvIscpw4OU;
import com.google.firebase.remoteconfig.tJZuM03Swmu;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StoreTaskEventStoreTest {
    /**
     * Each entry is {context, attempt} exactly as handed to the scheduler lambda. JUnit creates a
     * new test instance per test method, so the list starts empty in every test.
     */
    private final List<Object[]> scheduled = new ArrayList<>();

    private void store(SQLiteEventStore store, BackendContext context, EventInternal event) {
        // The host gets a lambda that only records scheduling requests instead of running them.
        // aFullDatabaseStoresNothingYetStillSchedules shows a request is recorded even when the
        // store refuses the event.
        new StoreTask(new EventStoreHost(store, (ctx, attempt) -> scheduled.add(new Object[] {ctx, attempt})), context, event)
                .storeEvent();
    }

    /**
     * Payload bytes are 0, 1, 2 … size-1, so a round trip can be compared byte for byte.
     * eventMillis is 100 + size, e.g. 200 for a 100-byte event, and uptime is always 7.
     */
    private static EventInternal event(String name, int size, Integer code, Map<String, String> attributes) {
        byte[] bytes = new byte[size];
        for (int i = 0; i < size; i++) {
            bytes[i] = (byte) i;
        }
        return new EventInternal(name, 100L + size, 7L, new EncodedPayload(new BackendName("proto"), bytes), code, attributes);
    }

    private static Object activated(tJZuM03Swmu config, Task fetched, Task active) {
        // then(null) returns a Task whose result is the activation outcome, and getResult is read
        // at once. This only works because the config under test runs its work on the calling
        // thread.
        return ((Task) new StoreTask(config, fetched, active).then(null)).getResult();
    }

    private static SQLiteEventStore newStore(long maxBytes) {
        return new SQLiteEventStore(RuntimeEnvironment.getApplication(), new SQLiteEventStore.Config(maxBytes, 100));
    }

    @Test
    public void storesEventsInlineAndInChunksAndReadsThemBackWhole() {
        // 10_485_760 is 10 × 1024 × 1024, large enough that every write in this test fits.
        SQLiteEventStore store = newStore(10_485_760L);
        BackendContext context = new BackendContext("cct", PriorityMapper.Priority.HIGHEST, new byte[] {1, 2});
        EventInternal small = event("small", 100, 7, Map.of());
        EventInternal large = event("large", 250, null, Map.of("country", "NZ", "model", "x1"));
        store(store, context, small);
        store(store, context, large);
        // Same name and priority but null extras makes a second transport context, which is why
        // transport_contexts ends at 2.
        store(store, new BackendContext("cct", PriorityMapper.Priority.HIGHEST, null), small);

        SQLiteDatabase db = store.getDb();
        assertEquals(2, DatabaseUtils.queryNumEntries(db, "transport_contexts"));
        assertEquals(3, DatabaseUtils.queryNumEntries(db, "event_payloads"));
        assertEquals(3, scheduled.size());
        // Index 1 is the second store call, the large event, and its recorded attempt is 1.
        assertArrayEquals(new Object[] {context, 1}, scheduled.get(1));

        List<PersistedEvent> events = new ArrayList<>();
        // apply reads each row by the column order of this SELECT into events. The filter
        // context_id = 1 relies on the first-inserted context getting row id 1, so only the two
        // events stored under context come back.
        new StoreTask(store, events, context).apply(db.rawQuery("SELECT _id, transport_name, timestamp_ms, uptime_ms,"
                + " payload_encoding, payload, code, inline FROM events WHERE context_id = 1 ORDER BY _id", null));
        assertEquals(2, events.size());
        EventInternal readSmall = events.get(0).event;
        // 200L is 100 + the 100-byte size given to the event helper.
        assertEquals(Arrays.asList("small", 200L, 7L, 7, "proto"), Arrays.asList(readSmall.transportName,
                readSmall.eventMillis, readSmall.uptimeMillis, readSmall.code, readSmall.encodedPayload.encoding.name));
        assertArrayEquals(small.encodedPayload.bytes, readSmall.encodedPayload.bytes);
        // The large event was built with a null code and reads back as null, not 0.
        assertNull(events.get(1).event.code);
        assertArrayEquals(large.encodedPayload.bytes, events.get(1).event.encodedPayload.bytes);
        // group_concat over the metadata rows sorted by name rebuilds the attribute map as
        // country=NZ,model=x1. This proves each attribute was written once under the read-back
        // event's id.
        assertEquals("country=NZ,model=x1", DatabaseUtils.stringForQuery(db, "SELECT group_concat(name || '=' || value)"
                + " FROM (SELECT * FROM event_metadata WHERE event_id = " + events.get(1).id + " ORDER BY name)", null));
    }

    @Test
    public void aFullDatabaseStoresNothingYetStillSchedules() {
        // A limit of 1 byte leaves no room for any event.
        SQLiteEventStore store = newStore(1L);
        BackendContext context = new BackendContext("cct", PriorityMapper.Priority.DEFAULT, null);
        EventInternal event = event("e", 10, null, Map.of());
        // Run directly in a transaction, the task returns -1 to report that nothing was inserted.
        assertEquals(-1L, store.runInTransaction(new StoreTask(store, context, event)));
        // Through the host, the refused event still yields exactly one schedule for the same
        // context object while the events table stays empty.
        store(store, context, event);
        assertEquals(0, DatabaseUtils.queryNumEntries(store.getDb(), "events"));
        assertEquals(1, scheduled.size());
        assertSame(context, scheduled.get(0)[0]);
    }

    @Test
    public void acceptHandsItsValuesToTheWriter() {
        List<Object> written = new ArrayList<>();
        EventSink sink = new EventSink() { };
        EventData data = new EventData() { };
        // The writer receives the three constructor arguments in order, including the null third
        // one.
        new StoreTask(sink, data, null).accept((EventWriter) (s, d, c) -> written.addAll(Arrays.asList(s, d, c)));
        assertEquals(Arrays.asList(sink, data, null), written);
    }

    @Test
    public void theContinuationActivatesOnlyANewSuccessfulFetch() {
        // Runnable::run executes submitted work immediately on the calling thread, so activation
        // finishes before then returns.
        tJZuM03Swmu config = new tJZuM03Swmu(Runnable::run);
        kJvIscpw4OU fetched = new kJvIscpw4OU(new Date(2));
        Task failed = new Task() {
            public boolean isSuccessful() { return false; }
        };
        Task older = Tasks.forResult(new kJvIscpw4OU(new Date(1)));

        // While config.fetched is still empty, all three cases return false and leave
        // O70n7ly7VLYg74 unset: a fetch with the same Date as the active config, a failed fetch,
        // and a fetch whose result is null.
        assertEquals(false, activated(config, Tasks.forResult(fetched), Tasks.forResult(new kJvIscpw4OU(new Date(2)))));
        assertEquals(false, activated(config, failed, older));
        assertEquals(false, activated(config, Tasks.forResult(null), older));
        assertNull(config.O70n7ly7VLYg74.get());

        // After fetched is stored through bHAVvVgH9Qvy2Uk5hY, activation returns true, moves that
        // instance into O70n7ly7VLYg74 and empties config.fetched.
        config.fetched.bHAVvVgH9Qvy2Uk5hY(fetched);
        assertEquals(true, activated(config, Tasks.forResult(fetched), older));
        assertSame(fetched, config.O70n7ly7VLYg74.get());
        assertNull(config.fetched.get());
        // A failed active task still gives true, even with config.fetched now empty.
        assertEquals(true, activated(config, Tasks.forResult(fetched), failed));
    }
}
