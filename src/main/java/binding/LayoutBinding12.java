/*
 * A PlainLayoutBinding with no members of its own; construction forwards the component and root.
 */
package binding;

import android.view.View;

/** The binding of layout kuznexhjblakcrvsbzopnwnjrtj (plain: no variables, no views). */
public class LayoutBinding12 extends PlainLayoutBinding {
    public LayoutBinding12(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
