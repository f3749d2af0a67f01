/*
 * Adds nothing to PremiumDialogBindingImpl; the constructor passes the component and root through
 * unchanged.
 */
package binding;

import android.view.View;

import app.ads.PremiumDialogBindingImpl;

/** The binding of layout premium_dialog. */
public class PremiumDialogLayoutBinding extends PremiumDialogBindingImpl {
    public PremiumDialogLayoutBinding(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
