/*
 * Stores one pop request without performing it; all four values are fixed at construction, and
 * whoever reads them carries out the pop.
 */
package common;

import app.ads.FragmentManagerCompat;

/**
 * A pop of the back stack: to the entry with the given name or id (id -1 and a null name pop the
 * top entry), with the pop flags.
 */
public class PopBackStackOp {
    public final FragmentManagerCompat fragmentManager;
    public final String name;
    public final int id;
    public final int flags;

    public PopBackStackOp(FragmentManagerCompat fragmentManager, String name, int id, int flags) {
        this.fragmentManager = fragmentManager;
        this.name = name;
        this.id = id;
        this.flags = flags;
    }
}
