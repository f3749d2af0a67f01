/*
 * Holds a pack's mutable state code; isComplete gives true for 5 and false for any value outside 4
 * to 6.
 */
package app.ads;

/**
 * A pack's state, in Play's asset pack status codes: 4 completed, 5 failed, 6 canceled.
 */
public final class PackStatus {
    public int state;

    public PackStatus(int state) {
        this.state = state;
    }

    /**
     * True once a pack's download has ended: completed, failed or canceled.
     */
    public static boolean isComplete(int state) {
        return state == 4 || state == 5 || state == 6;
    }
}
