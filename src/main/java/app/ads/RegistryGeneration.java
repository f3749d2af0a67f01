/*
 * A shared AtomicInteger, so threads can bump and read the count without locks.
 */
package app.ads;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Counts the changes of registry contents, so a value read under an older count is known stale.
 */
public final class RegistryGeneration {
    public static final AtomicInteger COUNTER = new AtomicInteger();

    private RegistryGeneration() {
    }
}
