/*
 * Maps the premium dialog's views by id into a bindings array, then fills the title and three
 * buttons from an EncryptedStringTable. Creation sets a dirty bit and requests a rebind.
 * executeBindings takes the flags and clears them under the lock, then writes the texts.
 */
package app.ads;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.sweettangerine.communism.R;

import binding.BindingComponent;

/** Binds the premium dialog's title and buttons to the strings of the current language. */
public class PremiumDialogBindingImpl extends PremiumDialogBinding {
    private static final SparseIntArray viewIdIndexes = new SparseIntArray();

    static {
        // Slot 0 is the root, which is the container.
        int[] ids = {R.id.titleText, R.id.footer, R.id.autoRenewText, R.id.autoRenewIcon,
                R.id.promoButton, R.id.buyButton, R.id.redeemButton, R.id.offerViewStub,
                R.id.saleTimer, R.id.trialBadge, R.id.trialLabel, R.id.trialInfo};
        // Views get index i + 1: titleText lands in slot 1 and trialInfo in 12, matching the
        // constructor's casts, for 13 slots in all.
        for (int i = 0; i < ids.length; i++) {
            viewIdIndexes.put(ids[i], i + 1);
        }
    }

    public EncryptedStringTable strings;

    /** Bit 1: strings changed; bit 2: everything (set at creation). */
    public long dirtyFlags = -1;

    public PremiumDialogBindingImpl(BindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, viewIdIndexes));
    }

    private PremiumDialogBindingImpl(BindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ViewGroup) bindings[0], (TextView) bindings[1],
                (TextView) bindings[2], (TextView) bindings[3], (ImageView) bindings[4],
                (Button) bindings[5], (Button) bindings[6], (Button) bindings[7],
                (ViewGroup) bindings[8], (TextView) bindings[9], (ImageView) bindings[10],
                (TextView) bindings[11], (TextView) bindings[12]);
        // Clears the root's plain tag and stores this binding under the dataBinding key, so the
        // view maps back to it.
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // This replaces the initial -1 with only the everything bit, so the first executeBindings
        // writes all four texts.
        synchronized (this) { dirtyFlags = 2L; }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        long flags;
        // Because the flags are taken and cleared together under the lock, a change made during
        // binding sets fresh flags for the next pass instead of being lost.
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        EncryptedStringTable value = strings;
        // A null table clears the texts.
        if ((flags & 3L) != 0) {
            // The mask 3 admits either bit; after creation the flags are 2, and 2 & 3 = 2, so all
            // four texts are written.
            TextBindingAdapter.setText(titleText, value != null ? value.stringValue20 : null);
            TextBindingAdapter.setText(buyButton, value != null ? value.stringValue21 : null);
            TextBindingAdapter.setText(promoButton, value != null ? value.stringValue22 : null);
            TextBindingAdapter.setText(redeemButton, value != null ? value.stringValue23 : null);
        }
    }
}
