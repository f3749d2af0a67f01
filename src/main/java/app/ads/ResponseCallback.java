/*
 * One method receives every part of a finished network exchange in a single call.
 */
package app.ads;

import java.util.Map;

/**
 * Receives a network response: its url, status, error (or null), body and headers.
 */
public interface ResponseCallback {
    void onResponse(String url, int status, Throwable error, byte[] body, Map headers);
}
