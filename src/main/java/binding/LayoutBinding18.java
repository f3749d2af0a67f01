/*
 * Adds nothing to PlainLayoutBinding; its constructor only forwards the component and the inflated
 * root.
 */
package binding;

import android.view.View;

/** The binding of layout ogrdidylsrdyrhtzhwjalwrme (plain: no variables, no views). */
public class LayoutBinding18 extends PlainLayoutBinding {
    public LayoutBinding18(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
