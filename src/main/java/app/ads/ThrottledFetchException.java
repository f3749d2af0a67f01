package app.ads;

/**
 * Thrown when a fetch request is throttled.
 */
public class ThrottledFetchException extends FetchException {

    public ThrottledFetchException(long throttleEndTimeMillis) {
        super("Fetch was throttled.");
    }

    /**
     * Variant for callers that supply their own message text.
     */
    public ThrottledFetchException(String msg, long throttleEndTimeMillis) {
        super(msg);
    }
}
