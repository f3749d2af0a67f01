/*
 * A PlainLayoutBinding with no members of its own; construction forwards the component and root.
 */
package binding;

import android.view.View;

/** The binding of layout nifwphxezqnpzstajgoljlzkesdesj (plain: no variables, no views). */
public class LayoutBinding16 extends PlainLayoutBinding {
    public LayoutBinding16(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
