/*
 * Task executor that builds the base executor, then registers the inherited listener with the
 * given registry.
 */
package app.ads;

import java.util.concurrent.Executor;

@Deprecated
public final class LegacyTaskExecutor extends BaseTaskExecutor {

    public LegacyTaskExecutor(Executor executor, TaskQueue taskQueue, com.google.android.gms.internal.ads.tjZiANo6e52AfgU registry, TaskObserver taskObserver) {
        super(executor, taskQueue, taskObserver);

        registry.bJBNrrrjkIHo(super.listener);
    }
}
