package app.ads;

/**
 * The settings passed with a Parent to an OfferwallHolder.
 */
public interface Settings {
}
