/*
 * The constructor looks up the toolbar and header views by id, marks everything dirty and requests
 * a rebind. executeBindings then copies three strings from the strings table into the header. Bits
 * in dirtyFlags, guarded by the object's monitor, decide whether a pass has work to do.
 */
package app.ads;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.sweettangerine.communism.R;

import binding.BindingComponent;

/** Binds the drawer header's texts to the strings of the current language. */
public class DrawerBindingImpl extends DrawerBinding {
    /**
     * Maps each view id to its slot in the bindings array.
     */
    private static final SparseIntArray viewIdIndexes = new SparseIntArray();

    static {
        int[] ids = {R.id.toolbar, R.id.logoImage, R.id.titleText, R.id.lockIcon, R.id.proButton,
                R.id.proLabel, R.id.templatesButton};
        for (int i = 0; i < ids.length; i++) {
            // Slots start at 1: the constructor reads the toolbar from bindings[1] and
            // templatesButton from bindings[7], so mapBindings is asked for 8 slots.
            viewIdIndexes.put(ids[i], i + 1);
        }
    }

    public EncryptedStringTable strings;

    /** Bit 1: everything (set at creation); bit 2: strings changed. */
    public long dirtyFlags = -1;

    public DrawerBindingImpl(BindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, viewIdIndexes));
    }

    private DrawerBindingImpl(BindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Toolbar) bindings[1], new Header((ImageView) bindings[2],
                (TextView) bindings[3], (ImageView) bindings[4], (Button) bindings[5],
                (TextView) bindings[6], (Button) bindings[7]));
        root.setTag(null);
        // The binding is stored on the root under R.id.dataBinding.
        root.setTag(R.id.dataBinding, this);
        // Replaces the initial -1 with bit 1 so the first executeBindings writes all three texts.
        synchronized (this) { dirtyFlags = 1L; }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings clears the flags.
            return dirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        long flags;
        // The flags are read and reset in one locked step, so a bit set while binding runs is kept
        // for the next pass.
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        EncryptedStringTable value = strings;
        // A null table clears the texts.
        if ((flags & 3L) != 0) {
            TextBindingAdapter.setText(header.titleText, value != null ? value.stringValue40 : null);
            TextBindingAdapter.setText(header.proLabel, value != null ? value.stringValue41 : null);
            TextBindingAdapter.setText(header.templatesButton, value != null ? value.stringValue42 : null);
        }
    }
}
