package binding;

import android.view.View;

import app.ads.PromoDialogBindingImpl;

/** The binding of the promo dialog layout promo_dialog. */
public class LayoutBinding6 extends PromoDialogBindingImpl {
    public LayoutBinding6(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
