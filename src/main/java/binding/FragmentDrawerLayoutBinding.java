/*
 * Adds nothing to DrawerBindingImpl; the constructor passes the component and root through
 * unchanged.
 */
package binding;

import android.view.View;

import app.ads.DrawerBindingImpl;

/** The binding of layout fragment_drawer. */
public class FragmentDrawerLayoutBinding extends DrawerBindingImpl {
    public FragmentDrawerLayoutBinding(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
