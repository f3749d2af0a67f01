/*
 * One method that builds a request from the registry handed to it.
 */
package app.ads;

/**
 * Makes the request that serves one kind of load; registry holds the other requests it may use.
 */
public interface RequestFactory {
    Request createRequest(RequestRegistry registry);
}
