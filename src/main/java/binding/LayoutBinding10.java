/*
 * Adds nothing to PlainLayoutBinding; its constructor only forwards the component and the inflated
 * root.
 */
package binding;

import android.view.View;

/** The binding of layout jazkthcmulosbflpyyjqsiyvzxag (plain: no variables, no views). */
public class LayoutBinding10 extends PlainLayoutBinding {
    public LayoutBinding10(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
