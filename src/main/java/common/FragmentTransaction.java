/*
 * Wraps one androidx transaction begun at construction: add and replace forward to it at once,
 * while the back-stack request is applied only inside commit. Set addToBackStack and backStackName
 * before committing; androidx throws on a second commit.
 */
package common;

import androidx.fragment.app.Fragment;

import app.ads.FragmentManagerCompat;

/**
 * Records fragment operations and commits them as one real transaction.
 */
public class FragmentTransaction {
    public static final int OP_ADD = 1;

    public final FragmentManagerCompat fragmentManager;
    public final androidx.fragment.app.FragmentTransaction transaction;
    public boolean allowAddToBackStack = true;
    public boolean addToBackStack;
    public String backStackName;

    public FragmentTransaction(FragmentManagerCompat fragmentManager) {
        this.fragmentManager = fragmentManager;
        this.transaction = fragmentManager.fragmentManager.beginTransaction();
    }

    /**
     * containerId 0 adds the fragment without a view container, as a dialog is added.
     */
    public FragmentTransaction add(int containerId, Fragment fragment, String tag, int opcmd) {
        // Only OP_ADD is accepted; any other code throws before the real transaction is touched.
        if (opcmd != OP_ADD) {
            throw new IllegalArgumentException("Unknown op " + opcmd);
        }
        transaction.add(containerId, fragment, tag);
        return this;
    }

    public FragmentTransaction replace(int containerId, Fragment fragment) {
        transaction.replace(containerId, fragment);
        return this;
    }

    public int commit() {
        return commit(false);
    }

    public int commit(boolean allowStateLoss) {
        if (addToBackStack) {
            transaction.addToBackStack(backStackName);
        }
        // Returns the back-stack entry id when the transaction was added to the back stack,
        // otherwise a negative number. The state-loss form also commits after the activity's state
        // is saved.
        return allowStateLoss ? transaction.commitAllowingStateLoss() : transaction.commit();
    }
}
