package app.ads;

/**
 * Whether the offline screen's header shows its lock icon.
 */
public final class LockState {
    /**
     * Mutable global flag that stays true until some code sets it false.
     */
    public static boolean showLock = true;

    private LockState() {
    }
}
