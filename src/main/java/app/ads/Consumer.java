/*
 * Single-method callback that hands stored values to a given target object.
 */
package app.ads;

/**
 * Hands its stored values to a target.
 */
public interface Consumer {
    void accept(Object target);
}
