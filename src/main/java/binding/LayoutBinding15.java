/*
 * Adds nothing to PlainLayoutBinding; its constructor only forwards the component and the inflated
 * root.
 */
package binding;

import android.view.View;

/** The binding of layout mvrrrtoqobypldyyhbogahflxamurn (plain: no variables, no views). */
public class LayoutBinding15 extends PlainLayoutBinding {
    public LayoutBinding15(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
