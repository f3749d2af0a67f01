package binding;

import android.view.View;

import app.ads.PremiumDialogBindingImpl;

/** The binding of the premium dialog layout premium_dialog. */
public class LayoutBinding1 extends PremiumDialogBindingImpl {
    public LayoutBinding1(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
