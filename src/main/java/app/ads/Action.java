/*
 * A single no-argument operation, run by calling perform.
 */
package app.ads;

/**
 * Something to run.
 */
public interface Action {
    void perform();
}
