/*
 * Base data binding for the promo dialog. Its final fields hold the three buttons, the
 * disabledTitle and disabledMessage texts, and the icon, which PromoDialogBindingImpl passes in
 * the constructor's order. The promo text view has no field here; the implementation keeps it
 * privately.
 */
package app.ads;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import binding.BindingComponent;

/** The promo dialog's binding. */
public abstract class PromoDialogBinding extends ViewDataBinding {
    public final Button applyButton;
    public final Button buyButton;
    public final Button closeButton;
    public final TextView disabledTitle;
    public final TextView disabledMessage;
    public final ImageView promoIcon;

    protected PromoDialogBinding(BindingComponent bindingComponent, View root, int localFieldCount,
            Button applyButton, Button buyButton, Button closeButton, TextView disabledTitle,
            TextView disabledMessage, ImageView promoIcon) {
        super(bindingComponent, root, localFieldCount);
        this.applyButton = applyButton;
        this.buyButton = buyButton;
        this.closeButton = closeButton;
        this.disabledTitle = disabledTitle;
        this.disabledMessage = disabledMessage;
        this.promoIcon = promoIcon;
    }
}
