/*
 * Binds a layout by its root alone: the constructor declares zero observed fields, clears the
 * root's tag and stores itself on the root under R.id.dataBinding. executeBindings has no work, so
 * nothing is pending.
 */
package binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.sweettangerine.communism.R;

/** The binding of a mapped layout that has no variables and no views with ids: just its root. */
public class PlainLayoutBinding extends ViewDataBinding {
    public PlainLayoutBinding(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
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
