/*
 * Factory routes get to create, so each get call builds a fresh object.
 */
package app.ads;

/**
 * Provides objects; a Factory makes a new one on each get.
 */
public interface Provider {
    interface Factory extends Producer {
        Object create();

        @Override
        default Object get() {
            return create();
        }
    }
}
