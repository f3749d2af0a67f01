/*
 * Single-method callback that launches a prepared intent, given one argument.
 */
package app.ads;

/**
 * Starts an intent prepared beforehand (StoreTask kind 0).
 */
public interface Launcher {
    void launchIntent(Object arg);
}
