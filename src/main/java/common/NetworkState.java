/*
 * One static int, 0 at start, which any class may change.
 */
package common;

/**
 * -1 turns off the follow-up that MainActivity runs when the network comes back.
 */
public final class NetworkState {
    public static int status = 0;

    private NetworkState() {
    }
}
