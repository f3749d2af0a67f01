/*
 * Callback that receives one CallbackResult per onResult call.
 */
package app.ads;

public interface ResultCallback2 {
    void onResult(app.ads.CallbackResult result);
}
