/*
 * Builds the activity_widget_config binding: mapBindings fills a two-slot array from the inflated
 * root, and only slot 1, the toolbar, goes on to WidgetConfigBinding. Nothing is bound, so no
 * bindings are ever pending.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.sweettangerine.communism.R;

import common.WidgetConfigBinding;

/** The binding of layout activity_widget_config. */
public class ActivityWidgetConfigLayoutBinding extends WidgetConfigBinding {
    private static final SparseIntArray viewIdIndexes = new SparseIntArray();

    static {
        viewIdIndexes.put(R.id.toolbar, 1);
    }

    public ActivityWidgetConfigLayoutBinding(BindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, viewIdIndexes));
    }

    private ActivityWidgetConfigLayoutBinding(BindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Toolbar) bindings[1]);
        // The root's tag is cleared, then this binding is stored on the root under
        // R.id.dataBinding, where it can be looked up later.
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
