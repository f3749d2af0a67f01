/*
 * Adds nothing to PlainLayoutBinding; its constructor only forwards the component and the inflated
 * root.
 */
package binding;

import android.view.View;

/** The binding of layout sdxvpiwqivxiujasyjhqhnggail (plain: no variables, no views). */
public class LayoutBinding24 extends PlainLayoutBinding {
    public LayoutBinding24(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
