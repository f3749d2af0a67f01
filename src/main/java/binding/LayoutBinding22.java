/*
 * Adds nothing to PlainLayoutBinding; its constructor only forwards the component and the inflated
 * root.
 */
package binding;

import android.view.View;

/** The binding of layout reelemxecbiucbduzlzll (plain: no variables, no views). */
public class LayoutBinding22 extends PlainLayoutBinding {
    public LayoutBinding22(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
