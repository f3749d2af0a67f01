package app.ads;

/**
 * What a ResultCallback2 receives.
 */
public class CallbackResult {
}
