package app.ads;

/**
 * Marks a source of objects.
 */
public interface Supplier {
}
