/*
 * Opens one SQLite database and creates its four tables on first use. Foreign keys are switched on
 * for every connection, so deleting a transport context removes its events, and deleting an event
 * removes its payload chunks and metadata. Callers get the writable database from getDb, or pass
 * work to runInTransaction so that its writes commit or roll back together. findContextId finds an
 * existing transport_contexts row, so events can refer to that row by its _id.
 */
package app.ads;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Base64;

/**
 * Events, their chunked payloads and metadata, and the transport contexts they go to, in one
 * SQLite database. StoreTask kinds 4 and 5 read and write the rows.
 */
public final class SQLiteEventStore {
    public static final BackendName EMPTY_BACKEND = new BackendName("");

    static final String DB_NAME = "app_events.db";

    /**
     * Run in this order by onCreate: transport_contexts must exist before events references it,
     * and events must exist before event_payloads and event_metadata reference it.
     */
    static final String[] SCHEMA = {
        "CREATE TABLE transport_contexts (_id INTEGER PRIMARY KEY, backend_name TEXT NOT NULL,"
            + " priority INTEGER NOT NULL, next_request_ms INTEGER NOT NULL, extras TEXT)",
        "CREATE TABLE events (_id INTEGER PRIMARY KEY, context_id INTEGER NOT NULL,"
            + " transport_name TEXT NOT NULL, timestamp_ms INTEGER NOT NULL, uptime_ms INTEGER NOT NULL,"
            + " payload_encoding TEXT, payload BLOB NOT NULL, code INTEGER,"
            + " num_attempts INTEGER NOT NULL, inline BOOLEAN NOT NULL DEFAULT 1,"
            + " FOREIGN KEY (context_id) REFERENCES transport_contexts(_id) ON DELETE CASCADE)",
        "CREATE TABLE event_payloads (sequence_num INTEGER NOT NULL, event_id INTEGER NOT NULL,"
            + " bytes BLOB NOT NULL, PRIMARY KEY (sequence_num, event_id),"
            + " FOREIGN KEY (event_id) REFERENCES events(_id) ON DELETE CASCADE)",
        "CREATE TABLE event_metadata (_id INTEGER PRIMARY KEY, event_id INTEGER NOT NULL,"
            + " name TEXT NOT NULL, value TEXT NOT NULL,"
            + " FOREIGN KEY (event_id) REFERENCES events(_id) ON DELETE CASCADE)"
    };

    public final Config config;
    private final SQLiteOpenHelper helper;

    public SQLiteEventStore(Context context, Config config) {
        this.config = config;
        // Schema version 1. SQLiteOpenHelper calls onCreate only when the database file does not
        // yet exist.
        this.helper = new SQLiteOpenHelper(context, DB_NAME, null, 1) {
            @Override
            public void onConfigure(SQLiteDatabase db) {
                // SQLite leaves foreign keys off on every new connection, so without this the ON
                // DELETE CASCADE clauses would not remove child rows.
                db.setForeignKeyConstraintsEnabled(true);
            }

            @Override
            public void onCreate(SQLiteDatabase db) {
                for (String statement : SCHEMA) {
                    db.execSQL(statement);
                }
            }

            // Nothing runs here: the schema has a single version.
            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    /**
     * Every call goes through the helper. The first call opens or creates the file, and later
     * calls get the same open database.
     */
    public SQLiteDatabase getDb() {
        return helper.getWritableDatabase();
    }

    /**
     * Runs work with the database inside one transaction and gives its result.
     */
    public Object runInTransaction(Function work) {
        SQLiteDatabase db = getDb();
        db.beginTransaction();
        // If work throws, setTransactionSuccessful is skipped, so endTransaction in the finally
        // block rolls back all of its writes and the exception still reaches the caller.
        try {
            Object result = work.apply(db);
            db.setTransactionSuccessful();
            return result;
        } finally {
            db.endTransaction();
        }
    }

    /**
     * The row id of the context with the same backend, priority and extras, or null.
     */
    public Long findContextId(SQLiteDatabase db, TransportContext transportContext) {
        BackendContext context = (BackendContext) transportContext;
        String selection = "backend_name = ? and priority = ? and extras ";
        String[] args;
        // In SQL, "extras = NULL" never matches a row, so a context without extras has to be
        // looked up with "is null" and one argument fewer.
        if (context.extras == null) {
            selection += "is null";
            args = new String[] {context.backendName, String.valueOf(PriorityMapper.toInt(context.priority))};
        } else {
            selection += "= ?";
            // extras are matched as Base64 text with DEFAULT flags, so a row matches only if its
            // extras were stored with that exact encoding, line breaks included.
            args = new String[] {context.backendName, String.valueOf(PriorityMapper.toInt(context.priority)),
                Base64.encodeToString(context.extras, Base64.DEFAULT)};
        }
        Cursor cursor = db.query("transport_contexts", new String[] {"_id"}, selection, args, null, null, null);
        try {
            // When several rows match, only the first row the cursor returns is used; when none
            // match, the result is null.
            return cursor.moveToNext() ? cursor.getLong(0) : null;
        } finally {
            cursor.close();
        }
    }

    /**
     * maxStorageBytes caps the database file; payloads above maxBlobBytes are stored in chunks.
     */
    public static final class Config {
        /**
         * Both values are only held here; the code below never reads them.
         */
        public final long maxStorageBytes;
        public final int maxBlobBytes;

        public Config(long maxStorageBytes, int maxBlobBytes) {
            this.maxStorageBytes = maxStorageBytes;
            this.maxBlobBytes = maxBlobBytes;
        }
    }
}
