/*
 * Adds nothing to PromoDialogBindingImpl; the constructor passes the component and root through
 * unchanged.
 */
package binding;

import android.view.View;

import app.ads.PromoDialogBindingImpl;

/** The binding of layout promo_dialog. */
public class PromoDialogLayoutBinding extends PromoDialogBindingImpl {
    public PromoDialogLayoutBinding(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
