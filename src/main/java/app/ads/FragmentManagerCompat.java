/*
 * Thin wrapper that forwards each call to the wrapped FragmentManager; enqueueAction turns a
 * PopBackStackOp into the matching popBackStack call.
 */
package app.ads;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import common.PopBackStackOp;

/**
 * The activity's FragmentManager under the names the code uses.
 */
public class FragmentManagerCompat {
    public final FragmentManager fragmentManager;

    public FragmentManagerCompat(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public Fragment findFragmentByTag(String tag) {
        return fragmentManager.findFragmentByTag(tag);
    }

    public int getBackStackEntryCount() {
        return fragmentManager.getBackStackEntryCount();
    }

    public void popBackStack() {
        fragmentManager.popBackStack();
    }

    public boolean isStateSaved() {
        return fragmentManager.isStateSaved();
    }

    /**
     * Runs the pop as the fragment manager's own pending action, which refuses it once the state
     * is saved.
     */
    public void enqueueAction(PopBackStackOp op, boolean allowStateLoss) {
        // A non-negative id pops by back stack entry id and a negative one pops by name. For
        // example, id 3 pops back to entry 3 and id -1 pops back to op.name; op.flags, such as
        // POP_BACK_STACK_INCLUSIVE, also removes the matched entry.
        if (op.id >= 0) {
            fragmentManager.popBackStack(op.id, op.flags);
        } else {
            fragmentManager.popBackStack(op.name, op.flags);
        }
    }
}
