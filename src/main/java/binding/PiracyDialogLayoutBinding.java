/*
 * Builds the piracy_dialog binding: mapBindings fills a four-slot array from the inflated root,
 * and slots 1 to 3 go to PiracyDialogBinding as text views. Nothing is bound, so no bindings are
 * ever pending.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.sweettangerine.communism.R;

import app.ads.PiracyDialogBinding;

/** The binding of layout piracy_dialog. */
public class PiracyDialogLayoutBinding extends PiracyDialogBinding {
    private static final SparseIntArray viewIdIndexes = new SparseIntArray();

    static {
        viewIdIndexes.put(R.id.banner, 1);
        viewIdIndexes.put(R.id.messageText, 2);
        viewIdIndexes.put(R.id.detailText, 3);
    }

    public PiracyDialogLayoutBinding(BindingComponent bindingComponent, View root) {
        // 4 slots: the root at 0, then banner 1, messageText 2 and detailText 3 as mapped above; a
        // slot stays null when its id is missing.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIdIndexes));
    }

    private PiracyDialogLayoutBinding(BindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);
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
