/*
 * Adds nothing to PlainLayoutBinding; its constructor only forwards the component and the inflated
 * root.
 */
package binding;

import android.view.View;

/** The binding of layout lgnjqrnvorsrmnpysfoecj (plain: no variables, no views). */
public class LayoutBinding13 extends PlainLayoutBinding {
    public LayoutBinding13(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
