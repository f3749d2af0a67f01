/*
 * Callback pair notified when an ad opens and when it closes.
 */
package app.ads;

public interface AdEventListener {
    void onAdOpened();

    void onAdClosed();
}
