/*
 * A Producer that remembers its first result. get is synchronized, so the source runs at most once
 * even across threads, and a null result is remembered too.
 */
package app.ads;

/**
 * Makes its value on the first get and gives the same value from then on.
 */
public final class ProviderCache implements Producer {
    private Producer source;
    private Object value;
    private boolean made;

    public ProviderCache(Producer source) {
        this.source = source;
    }

    /**
     * A cache whose value the callback makes for id.
     */
    public static ProviderCache create(int id, CompositeProviderCallback callback) {
        return new ProviderCache(new Producer() {
            @Override
            public Object get() {
                return callback.create(id);
            }
        });
    }

    @Override
    public synchronized Object get() {
        if (!made) {
            value = source.get();
            made = true;
            // Dropping the source after use lets it, and anything it holds, be garbage collected.
            source = null;
        }
        return value;
    }
}
