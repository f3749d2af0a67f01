/*
 * Immutable wrapper around one name string.
 */
package app.ads;

/**
 * Names a payload encoding or a backend.
 */
public final class BackendName {
    public final String name;

    public BackendName(String name) {
        this.name = name;
    }
}
