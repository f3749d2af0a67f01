/*
 * Single-method untyped transform from one object to another.
 */
package app.ads;

/**
 * Turns one value into another.
 */
public interface Function {
    Object apply(Object input);
}
