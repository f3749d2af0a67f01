/*
 * Data binding for a layout with a root LinearLayout, a CheckBox and a ListView found by
 * mapBindings over three views. A dirty-flag bitmask, guarded by this object's lock, records
 * pending work. The constructor sets the bitmask to 2 and requests a rebind. executeBindings then
 * clears the flags and puts table's stringValue07 into the CheckBox text whenever either of the
 * low two bits was set.
 */
package app.ads;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.databinding.ViewDataBinding;

import com.sweettangerine.communism.R;

import binding.BindingComponent;

public class TimerListBinding extends ViewDataBindingBase {
    public static final SparseIntArray viewIdIndexes = new SparseIntArray();

    static {
        // Maps the list id to index 2 of the bindings array; the constructor reads the CheckBox
        // from index 1 and the root from index 0.
        viewIdIndexes.put(R.id.timer_list, 2);
    }

    /**
     * Starts at -1, with every bit set, but the constructor overwrites it with 2.
     */
    public long dirtyFlags = -1;

    public TimerListBinding(BindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIdIndexes));
    }

    private TimerListBinding(BindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (CheckBox) bindings[1], (ListView) bindings[2]);
        ((LinearLayout) bindings[0]).setTag(null);
        checkBox.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) { dirtyFlags = 2L; }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            // Reading and clearing happen under one lock, so flags set after this point stay
            // pending for a later rebind.
            dirtyFlags = 0;
        }
        EncryptedStringTable value = table;
        String text = null;
        // After construction the flags are 2, and 2 & 3 is non-zero, so the text is read. A null
        // table leaves text null, and null is still passed to setText.
        if ((flags & 3L) != 0 && value != null) {
            text = value.stringValue07;
        }
        if ((flags & 3L) != 0) {
            TextBindingAdapter.setText(checkBox, text);
        }
    }
}
