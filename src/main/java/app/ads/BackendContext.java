/*
 * A TransportContext naming a backend and the priority of its events. The extras array is stored
 * as given, without a copy.
 */
package app.ads;

/**
 * A backend by name, the priority of its events and optional extras.
 */
public final class BackendContext extends TransportContext {
    public final String backendName;
    public final PriorityMapper.Priority priority;
    public final byte[] extras;

    public BackendContext(String backendName, PriorityMapper.Priority priority, byte[] extras) {
        this.backendName = backendName;
        this.priority = priority;
        this.extras = extras;
    }
}
