/*
 * Responds to content changes by clearing an ObservableRegistry's cached values and bumping the
 * global generation counter, then calling onChanged on every registered listener.
 */
package app.ads;

import android.database.ContentObserver;
import android.os.Handler;

public final class DataChangeObserver extends ContentObserver {
    public final ObservableRegistry registry;

    public DataChangeObserver(ObservableRegistry observableRegistry) {
        // With a null Handler, onChange runs on whichever thread delivers the notification.
        super((Handler) null);
        this.registry = observableRegistry;
    }

    @Override
    public final void onChange(boolean selfChange) {
        // The cache is cleared before any listener runs, so listeners that reread see fresh data.
        synchronized (this.registry.lock) {
            this.registry.cachedValues = null;
            RegistryGeneration.COUNTER.incrementAndGet();
        }
        synchronized (this.registry) {
            for (ChangeListener listener : this.registry.listeners) {
                listener.onChanged();
            }
        }
    }
}
