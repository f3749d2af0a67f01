/*
 * Work for PackDatabase.query that collects the PackInfo of each requested name. Names the
 * database doesn't know are left out, so the map may be smaller than names, or empty.
 */
package app.ads;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * Looks up the named packs; the map holds only the names the database knows.
 */
public final class PackQueryCallable implements Callable {
    public final PackDatabase database;
    public final List names;

    public PackQueryCallable(PackDatabase database, List names) {
        this.database = database;
        this.names = names;
    }

    @Override
    public Object call() {
        Map<String, PackInfo> found = new HashMap<>();
        for (Object name : names) {
            PackInfo info = database.packs.get(name);
            if (info != null) {
                // The cast assumes names holds Strings; a repeated name just rewrites its own
                // entry.
                found.put((String) name, info);
            }
        }
        return found;
    }
}
