/*
 * Mutable single-slot container; value stays null until a caller assigns it.
 */
package app.ads;

/**
 * A fresh holder for a value that starts unset.
 */
public final class DefaultValueHolder {
    public Object value;
}
