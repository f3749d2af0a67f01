/*
 * Single-method mapping from an input object to a result value.
 */
package app.ads;

/**
 * Maps a value, typically an error, to a result.
 */
public interface ErrorMapper {
    Object apply(Object obj);
}
