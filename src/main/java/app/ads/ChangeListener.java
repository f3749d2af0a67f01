/*
 * One-method callback fired after a change; it carries no detail of what changed.
 */
package app.ads;

/**
 * Told when a registry's values change.
 */
public interface ChangeListener {
    void onChanged();
}
