/*
 * Immutable pairing of a Class with the TypeHandler registered for it.
 */
package app.ads;

/**
 * A handler for values of type and its subclasses.
 */
public class HandlerEntry {
    public final Class type;
    public final TypeHandler handler;

    public HandlerEntry(Class type, TypeHandler handler) {
        this.type = type;
        this.handler = handler;
    }
}
