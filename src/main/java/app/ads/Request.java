package app.ads;

/**
 * A request made by a RequestFactory.
 */
public interface Request {
}
