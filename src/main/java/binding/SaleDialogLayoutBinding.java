/*
 * Builds the sale_dialog binding: mapBindings fills a five-slot array from the inflated root, and
 * slots 1 to 4 go to SaleDialogBinding as text views. Nothing is bound, so no bindings are ever
 * pending.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.sweettangerine.communism.R;

import app.ads.SaleDialogBinding;

/** The binding of layout sale_dialog. */
public class SaleDialogLayoutBinding extends SaleDialogBinding {
    private static final SparseIntArray viewIdIndexes = new SparseIntArray();

    static {
        viewIdIndexes.put(R.id.originalPrice, 1);
        viewIdIndexes.put(R.id.salePrice, 2);
        viewIdIndexes.put(R.id.saleSubtitle, 3);
        viewIdIndexes.put(R.id.countdownText, 4);
    }

    public SaleDialogLayoutBinding(BindingComponent bindingComponent, View root) {
        // 5 slots: the root at 0, then originalPrice 1, salePrice 2, saleSubtitle 3 and
        // countdownText 4; a slot stays null when its id is missing.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIdIndexes));
    }

    private SaleDialogLayoutBinding(BindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[4]);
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
