/*
 * Maps the promo dialog's views by id and writes the promo text and three button labels from an
 * EncryptedStringTable. It follows the same dirty-flag cycle as the premium dialog's binding: a
 * bit is set at creation and a rebind requested. executeBindings takes the flags and clears them
 * under the lock before the texts are written.
 */
package app.ads;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.sweettangerine.communism.R;

import binding.BindingComponent;

/** Binds the promo dialog's text and buttons to the strings of the current language. */
public class PromoDialogBindingImpl extends PromoDialogBinding {
    private static final SparseIntArray viewIdIndexes = new SparseIntArray();

    static {
        int[] ids = {R.id.applyButton, R.id.buyButton, R.id.closeButton, R.id.disabledTitle,
                R.id.disabledMessage, R.id.promoIcon, R.id.promoText};
        for (int i = 0; i < ids.length; i++) {
            // applyButton lands in slot 1 and promoText in 7; slot 0 is the root, for 8 slots in
            // all.
            viewIdIndexes.put(ids[i], i + 1);
        }
    }

    private final TextView promoText;

    public EncryptedStringTable strings;

    /** Bit 1: strings changed; bit 2: everything (set at creation). */
    public long dirtyFlags = -1;

    public PromoDialogBindingImpl(BindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, viewIdIndexes));
    }

    private PromoDialogBindingImpl(BindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0], the root, is skipped because this binding has no field for it.
        super(bindingComponent, root, 0, (Button) bindings[1], (Button) bindings[2],
                (Button) bindings[3], (TextView) bindings[4], (TextView) bindings[5],
                (ImageView) bindings[6]);
        // promoText is kept here because the base class has no field for it.
        promoText = (TextView) bindings[7];
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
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
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        EncryptedStringTable value = strings;
        // A null table clears the texts.
        if ((flags & 3L) != 0) {
            // Only these four views get text; disabledTitle and disabledMessage keep what the
            // layout gives them.
            TextBindingAdapter.setText(promoText, value != null ? value.stringValue30 : null);
            TextBindingAdapter.setText(applyButton, value != null ? value.stringValue31 : null);
            TextBindingAdapter.setText(buyButton, value != null ? value.stringValue32 : null);
            TextBindingAdapter.setText(closeButton, value != null ? value.stringValue33 : null);
        }
    }
}
