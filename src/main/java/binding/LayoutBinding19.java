/*
 * A PlainLayoutBinding with no members of its own; construction forwards the component and root.
 */
package binding;

import android.view.View;

/** The binding of layout pwkfuwwumwefwujpzliqpvxlpiqn (plain: no variables, no views). */
public class LayoutBinding19 extends PlainLayoutBinding {
    public LayoutBinding19(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
