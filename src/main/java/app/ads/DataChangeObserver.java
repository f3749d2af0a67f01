package app.ads;

import android.database.ContentObserver;
import android.os.Handler;

import java.util.List;

public final class DataChangeObserver extends ContentObserver {
    public final ObservableRegistry registry;

    public DataChangeObserver(ObservableRegistry observableRegistry) {
        // With no Handler, onChange runs on whichever thread delivers the notification.
        super((Handler) null);
        this.registry = observableRegistry;
    }

    @Override
    public final void onChange(boolean z) {
        // The cache is cleared and the generation bumped before listeners run, so their reads load
        // fresh values.
        synchronized (this.registry.lock) {
            ObservableRegistry observableRegistry = this.registry;
            observableRegistry.cachedValues = null;
            RegistryGeneration.COUNTER.incrementAndGet();
        }
        synchronized (this.registry) {
            for (ChangeListener listener : (List<ChangeListener>) this.registry.listeners) {
                listener.onChanged();
            }
        }
    }
}
