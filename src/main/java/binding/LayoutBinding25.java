/*
 * A PlainLayoutBinding with no members of its own; construction forwards the component and root.
 */
package binding;

import android.view.View;

/** The binding of layout wzxfwaglvowyyglufxlpcfevpkgk (plain: no variables, no views). */
public class LayoutBinding25 extends PlainLayoutBinding {
    public LayoutBinding25(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
