package app.ads;

/**
 * The object an OfferwallHolder of this role wraps.
 */
public interface Client {
}
