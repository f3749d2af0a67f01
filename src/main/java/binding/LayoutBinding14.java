/*
 * A PlainLayoutBinding with no members of its own; construction forwards the component and root.
 */
package binding;

import android.view.View;

/** The binding of layout mvhbesfwutmqoknsfvfxpbol (plain: no variables, no views). */
public class LayoutBinding14 extends PlainLayoutBinding {
    public LayoutBinding14(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
