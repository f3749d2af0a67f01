/*
 * Callback with one no-argument hook, onAction.
 */
package app.ads;

/**
 * Receives an Action when it is performed.
 */
public interface ActionTarget {
    void onAction();
}
