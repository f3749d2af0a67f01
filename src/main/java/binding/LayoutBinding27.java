/*
 * A PlainLayoutBinding with no members of its own; construction forwards the component and root.
 */
package binding;

import android.view.View;

/** The binding of layout zkhkidcigsfbjqqmrdoznblwav (plain: no variables, no views). */
public class LayoutBinding27 extends PlainLayoutBinding {
    public LayoutBinding27(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
