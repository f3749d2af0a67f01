package app.ads;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.google.firebase.remoteconfig.internal.kJvIscpw4OU;
import com.google.firebase.remoteconfig.tJZuM03Swmu;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StoreTaskEventStoreTest {
    private final List<Object[]> scheduled = new ArrayList<>();

    private EventStoreHost host(SQLiteEventStore store) {
        return new EventStoreHost(store, (context, attempt) -> scheduled.add(new Object[] {context, attempt}));
    }

    private static EventInternal event(String name, int size, Integer code, Map<String, String> attributes) {
        byte[] bytes = new byte[size];
        for (int i = 0; i < size; i++) {
            bytes[i] = (byte) i;
        }
        return new EventInternal(name, 100L + size, 7L, new EncodedPayload(new BackendName("proto"), bytes), code, attributes);
    }

    @Test
    public void storesEventsInlineAndInChunksAndReadsThemBackWhole() {
        SQLiteEventStore store = new SQLiteEventStore(RuntimeEnvironment.getApplication(), new SQLiteEventStore.Config(10_485_760L, 100));
        BackendContext context = new BackendContext("cct", PriorityMapper.Priority.HIGHEST, new byte[] {1, 2});
        Map<String, String> metadata = new HashMap<>();
        metadata.put("country", "NZ");
        metadata.put("model", "x1");
        EventInternal small = event("small", 100, 7, new HashMap<>());
        EventInternal large = event("large", 250, null, metadata);
        new StoreTask(host(store), context, small).storeEvent();
        new StoreTask(host(store), context, large).storeEvent();
        new StoreTask(host(store), new BackendContext("cct", PriorityMapper.Priority.HIGHEST, null), small).storeEvent();

        SQLiteDatabase db = store.getDb();
        assertEquals(2, DatabaseUtils.queryNumEntries(db, "transport_contexts"));
        assertEquals(3, DatabaseUtils.queryNumEntries(db, "event_payloads"));
        assertEquals(3, scheduled.size());
        assertSame(context, scheduled.get(1)[0]);
        assertEquals(1, scheduled.get(1)[1]);

        List<PersistedEvent> events = new ArrayList<>();
        Cursor cursor = db.rawQuery("SELECT _id, transport_name, timestamp_ms, uptime_ms, payload_encoding,"
                + " payload, code, inline FROM events WHERE context_id = 1 ORDER BY _id", null);
        new StoreTask(store, events, context).apply(cursor);
        assertEquals(2, events.size());
        EventInternal readSmall = events.get(0).event;
        EventInternal readLarge = events.get(1).event;
        assertSame(context, events.get(1).context);
        assertEquals("small", readSmall.transportName);
        assertEquals(200L, readSmall.eventMillis);
        assertEquals(7L, readSmall.uptimeMillis);
        assertEquals(Integer.valueOf(7), readSmall.code);
        assertEquals("proto", readSmall.encodedPayload.encoding.name);
        assertArrayEquals(small.encodedPayload.bytes, readSmall.encodedPayload.bytes);
        assertNull(readLarge.code);
        assertArrayEquals(large.encodedPayload.bytes, readLarge.encodedPayload.bytes);

        Map<String, String> readMetadata = new HashMap<>();
        Cursor rows = db.query("event_metadata", new String[] {"name", "value"}, "event_id = ?",
                new String[] {String.valueOf(events.get(1).id)}, null, null, null);
        while (rows.moveToNext()) {
            readMetadata.put(rows.getString(0), rows.getString(1));
        }
        rows.close();
        assertEquals(metadata, readMetadata);
    }

    @Test
    public void aFullDatabaseStoresNothingYetStillSchedules() {
        SQLiteEventStore store = new SQLiteEventStore(RuntimeEnvironment.getApplication(), new SQLiteEventStore.Config(1L, 100));
        BackendContext context = new BackendContext("cct", PriorityMapper.Priority.DEFAULT, null);
        EventInternal event = event("e", 10, null, new HashMap<>());
        assertEquals(-1L, store.runInTransaction(new StoreTask(store, context, event)));
        new StoreTask(host(store), context, event).storeEvent();
        assertEquals(0, DatabaseUtils.queryNumEntries(store.getDb(), "events"));
        assertEquals(1, scheduled.size());
        assertSame(context, scheduled.get(0)[0]);
    }

    @Test
    public void acceptHandsItsValuesToTheWriter() {
        EventSink sink = new EventSink() { };
        EventData data = new EventData() { };
        Object[] written = new Object[3];
        new StoreTask(sink, data, null).accept((EventWriter) (s, d, c) -> {
            written[0] = s;
            written[1] = d;
            written[2] = c;
        });
        assertArrayEquals(new Object[] {sink, data, null}, written);
    }

    @Test
    public void theContinuationActivatesOnlyANewSuccessfulFetch() {
        tJZuM03Swmu config = new tJZuM03Swmu(Runnable::run);
        kJvIscpw4OU fetched = new kJvIscpw4OU(new Date(2));
        Task failed = new Task() {
            @Override
            public boolean isSuccessful() {
                return false;
            }
        };
        Task same = Tasks.forResult(new kJvIscpw4OU(new Date(2)));
        Task older = Tasks.forResult(new kJvIscpw4OU(new Date(1)));

        assertEquals(Boolean.FALSE, ((Task) new StoreTask(config, Tasks.forResult(fetched), same).then(null)).getResult());
        assertEquals(Boolean.FALSE, ((Task) new StoreTask(config, failed, older).then(null)).getResult());
        assertEquals(Boolean.FALSE, ((Task) new StoreTask(config, Tasks.forResult(null), older).then(null)).getResult());
        assertNull(config.O70n7ly7VLYg74.get());

        config.fetched.bHAVvVgH9Qvy2Uk5hY(fetched);
        assertEquals(Boolean.TRUE, ((Task) new StoreTask(config, Tasks.forResult(fetched), older).then(null)).getResult());
        assertSame(fetched, config.O70n7ly7VLYg74.get());
        assertNull(config.fetched.get());
        // A failed activated-config task counts as a difference.
        assertEquals(Boolean.TRUE, ((Task) new StoreTask(config, Tasks.forResult(fetched), failed).then(null)).getResult());
    }
}
