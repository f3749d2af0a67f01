/*
 * A PlainLayoutBinding with no members of its own; construction forwards the component and root.
 */
package binding;

import android.view.View;

/** The binding of layout qfrmddmivmmxiaqbitbusdui (plain: no variables, no views). */
public class LayoutBinding21 extends PlainLayoutBinding {
    public LayoutBinding21(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
