package binding;

import android.view.View;

import app.ads.DrawerBindingImpl;

/** The binding of the drawer screen layout fragment_drawer. */
public class LayoutBinding8 extends DrawerBindingImpl {
    public LayoutBinding8(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
