/*
 * Base for states, each fixed to an int code at construction.
 */
package app.ads;

/**
 * A state with its numeric code.
 */
public abstract class BaseState {
    public final int code;

    public BaseState(int code) {
        this.code = code;
    }
}
