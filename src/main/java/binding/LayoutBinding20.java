/*
 * Adds nothing to PlainLayoutBinding; its constructor only forwards the component and the inflated
 * root.
 */
package binding;

import android.view.View;

/** The binding of layout pzvaikikbwqlteftqalgqshvjz (plain: no variables, no views). */
public class LayoutBinding20 extends PlainLayoutBinding {
    public LayoutBinding20(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
