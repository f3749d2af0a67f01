/*
 * Keeps the in-memory asset packs keyed by name next to the store, and runs each piece of work
 * against them under one reentrant lock. Work such as PackQueryCallable reads packs only inside
 * query; code that touches packs directly bypasses the lock.
 */
package app.ads;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.locks.ReentrantLock;

/**
 * The asset packs known in memory, keyed by pack name, with the storage that records completed
 * packs. query runs one piece of work on them at a time.
 */
public final class PackDatabase {
    public static final Logger logger = new Logger("AssetPackDatabase");

    public final com.google.android.play.core.assetpacks.gLJKeof8gA15KYa store;
    public final Map<String, PackInfo> packs = new HashMap<>();
    private final ReentrantLock lock = new ReentrantLock();

    public PackDatabase(com.google.android.play.core.assetpacks.gLJKeof8gA15KYa store) {
        this.store = store;
    }

    public Object query(Callable work) {
        lock.lock();
        try {
            // Runtime exceptions pass through unchanged and checked ones are wrapped in
            // RuntimeException; the lock is released either way.
            return work.call();
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        } finally {
            lock.unlock();
        }
    }
}
