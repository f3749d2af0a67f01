/*
 * A PlainLayoutBinding with no members of its own; construction forwards the component and root.
 */
package binding;

import android.view.View;

/** The binding of layout rsovfpkrqjgxxfenexihuuktrapsoj (plain: no variables, no views). */
public class LayoutBinding23 extends PlainLayoutBinding {
    public LayoutBinding23(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
