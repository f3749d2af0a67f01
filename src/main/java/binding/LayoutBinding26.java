/*
 * Adds nothing to PlainLayoutBinding; its constructor only forwards the component and the inflated
 * root.
 */
package binding;

import android.view.View;

/** The binding of layout yepggiozjsgqfmiqrjmfsxr (plain: no variables, no views). */
public class LayoutBinding26 extends PlainLayoutBinding {
    public LayoutBinding26(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
