/*
 * Builds the offer_regular binding: mapBindings fills a two-slot array from the inflated root, and
 * only slot 1, the price text, goes on to OfferRegularBinding. Nothing is bound, so no bindings
 * are ever pending.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.sweettangerine.communism.R;

import app.ads.OfferRegularBinding;

/** The binding of layout offer_regular. */
public class OfferRegularLayoutBinding extends OfferRegularBinding {
    private static final SparseIntArray viewIdIndexes = new SparseIntArray();

    static {
        viewIdIndexes.put(R.id.priceText, 1);
    }

    public OfferRegularLayoutBinding(BindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, viewIdIndexes));
    }

    private OfferRegularLayoutBinding(BindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 stays null when priceText is missing from the tree, and null is passed on as it
        // is.
        super(bindingComponent, root, 0, (TextView) bindings[1]);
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
