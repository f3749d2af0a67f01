/*
 * Builds the dialog_language binding: mapBindings fills a two-slot array from the inflated root,
 * and only slot 1, the recycler view, goes on to DialogLanguageBinding. Nothing is bound, so no
 * bindings are ever pending.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sweettangerine.communism.R;

import app.ads.DialogLanguageBinding;

/** The binding of layout dialog_language. */
public class DialogLanguageLayoutBinding extends DialogLanguageBinding {
    private static final SparseIntArray viewIdIndexes = new SparseIntArray();

    static {
        viewIdIndexes.put(R.id.recycler_view, 1);
    }

    public DialogLanguageLayoutBinding(BindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, viewIdIndexes));
    }

    private DialogLanguageLayoutBinding(BindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 stays null when recycler_view is missing from the tree, and null is passed on as
        // it is.
        super(bindingComponent, root, 0, (RecyclerView) bindings[1]);
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
