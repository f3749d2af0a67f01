/*
 * Builds the activity_main binding: mapBindings walks the inflated tree into a three-slot array,
 * and the private constructor casts the slots and hands them to MainBinding. No variables are
 * bound, so nothing is ever pending.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.sweettangerine.communism.R;

import common.MainBinding;

/** The binding of layout activity_main. */
public class ActivityMainLayoutBinding extends MainBinding {
    private static final SparseIntArray viewIdIndexes = new SparseIntArray();

    static {
        // Slot 0 is the root drawer (by its tag).
        viewIdIndexes.put(R.id.nav_view, 1);
        viewIdIndexes.put(R.id.toolbar, 2);
    }

    public ActivityMainLayoutBinding(BindingComponent bindingComponent, View root) {
        // 3 is the array length: the tagged root at 0 plus the two mapped ids. Null means the
        // layout includes no other layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIdIndexes));
    }

    private ActivityMainLayoutBinding(BindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (DrawerLayout) bindings[0], (NavigationView) bindings[1], (Toolbar) bindings[2]);
        // Cleared after mapping, so the tag that located the drawer no longer sits on it; the root
        // then carries this binding instead.
        drawerLayout.setTag(null);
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
