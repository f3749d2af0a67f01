// Stand-in for androidx.databinding.ViewDataBinding (the data binding runtime, not served here):
// a binding holds its layout's root, collects the layout's views by tag and id, and runs its
// executeBindings when a rebind is requested.
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

public abstract class ViewDataBinding {
    /** The root view of the bound layout. */
    public final View root;

    /**
     * This stub ignores bindingComponent and localFieldCount, unlike the library, which stores the
     * component and sets up one listener slot for each observable field.
     */
    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this.root = root;
    }

    /**
     * Walks the view tree under root and puts each bound view into its slot: the root's
     * "layout/<name>_<n>" tag gives slot n, a "binding_<n>" tag gives slot n, and otherwise the
     * view's id gives the slot viewsWithIds holds for it. Views that match nothing are skipped.
     * This app's layouts include no other layouts, so includes is always null.
     */
    protected static Object[] mapBindings(Object bindingComponent, View root, int numBindings,
            Object includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(root, bindings, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(View view, Object[] bindings, SparseIntArray viewsWithIds, boolean isRoot) {
        int index = -1;
        Object tag = view.getTag();
        if (tag instanceof String) {
            String text = (String) tag;
            if (isRoot && text.startsWith("layout/")) {
                index = Integer.parseInt(text.substring(text.lastIndexOf('_') + 1));
            } else if (text.startsWith("binding_")) {
                index = Integer.parseInt(text.substring(8));
            }
        }
        if (index < 0 && viewsWithIds != null && view.getId() != View.NO_ID) {
            index = viewsWithIds.get(view.getId(), -1);
        }
        if (index >= 0 && bindings[index] == null) {
            bindings[index] = view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapBindings(group.getChildAt(i), bindings, viewsWithIds, false);
            }
        }
    }

    /** Whether a variable changed since the last executeBindings. */
    public abstract boolean hasPendingBindings();

    /** Writes the current variable values into the views. */
    protected abstract void executeBindings();

    /** Runs executeBindings if anything is pending. */
    public void executePendingBindings() {
        if (hasPendingBindings()) {
            executeBindings();
        }
    }

    /** Asks for the views to be brought up to date with the variables; done at once here. */
    public void requestRebind() {
        // This stub rebinds before requestRebind returns, unlike the library, which marks a rebind
        // as pending and posts it to run on the next frame.
        executePendingBindings();
    }

    /**
     * Tells property listeners that the variable with this id changed. This app registers none,
     * so there is nobody to tell: the binding itself picks the change up through its dirty flags.
     */
    public void notifyPropertyChanged(int fieldId) {
    }
}
