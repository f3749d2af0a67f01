// Stand-in for Google Mobile Ads' internal listener registry: it keeps the listeners added.
package com.google.android.gms.internal.ads;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class tjZiANo6e52AfgU {
    private final List<Runnable> listeners = new CopyOnWriteArrayList<>();

    public void bJBNrrrjkIHo(Runnable listener) {
        listeners.add(listener);
    }
}
