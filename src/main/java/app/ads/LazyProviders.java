package app.ads;

/**
 * Wraps a producer so it is asked only when its value is first used, and once.
 */
public final class LazyProviders {
    private LazyProviders() {
    }

    /**
     * Returns a ProviderCache around producer; producer is not called here.
     */
    public static Producer lazy(Producer producer) {
        return new ProviderCache(producer);
    }
}
