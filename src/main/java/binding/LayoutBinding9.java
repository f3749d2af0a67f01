/*
 * Adds nothing to PlainLayoutBinding; its constructor only forwards the component and the inflated
 * root.
 */
package binding;

import android.view.View;

/** The binding of layout hkshrljflmwzljojmlsovsyhlfggy (plain: no variables, no views). */
public class LayoutBinding9 extends PlainLayoutBinding {
    public LayoutBinding9(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
