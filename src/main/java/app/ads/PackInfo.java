/*
 * Holds one pack's PackStatus; the reference is final, but its state is mutable.
 */
package app.ads;

/**
 * One pack in the database; details holds its state.
 */
public final class PackInfo {
    public final PackStatus details;

    public PackInfo(PackStatus details) {
        this.details = details;
    }
}
