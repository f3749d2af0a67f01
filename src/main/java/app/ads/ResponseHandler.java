/*
 * One method handles every part of a finished network exchange in a single call.
 */
package app.ads;

import java.util.Map;

/**
 * Handles a network response: its url, status, error (or null), body and headers.
 */
public interface ResponseHandler {
    void handleResponse(String url, int status, Throwable error, byte[] body, Map headers);
}
