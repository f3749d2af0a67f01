package app.ads;

/**
 * A registered listener; removed is set once it is taken off its list, so events already on their
 * way skip it.
 */
public class ListenerEntry {
    public final Listener listener;
    /**
     * volatile, so a thread delivering events sees the flag as soon as another thread sets it.
     */
    public volatile boolean removed;

    public ListenerEntry(Listener listener) {
        this.listener = listener;
    }
}
