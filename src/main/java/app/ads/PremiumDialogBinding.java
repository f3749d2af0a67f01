/*
 * Base data binding for the premium dialog, whose final fields are the dialog's views. The
 * implementation class finds them and hands them to the constructor in a fixed order, which must
 * match its bindings array. The views stay fixed for the binding's life.
 */
package app.ads;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import binding.BindingComponent;

/** The premium dialog's binding; the offer's own layout goes into offerViewStub. */
public abstract class PremiumDialogBinding extends ViewDataBinding {
    public final ViewGroup container;
    public final TextView titleText;
    public final TextView footer;
    public final TextView autoRenewText;
    public final ImageView autoRenewIcon;
    public final Button promoButton;
    public final Button buyButton;
    public final Button redeemButton;
    public final ViewGroup offerViewStub;
    public final TextView saleTimer;
    public final ImageView trialBadge;
    public final TextView trialLabel;
    public final TextView trialInfo;

    protected PremiumDialogBinding(BindingComponent bindingComponent, View root, int localFieldCount,
            ViewGroup container, TextView titleText, TextView footer, TextView autoRenewText,
            ImageView autoRenewIcon, Button promoButton, Button buyButton, Button redeemButton,
            ViewGroup offerViewStub, TextView saleTimer, ImageView trialBadge, TextView trialLabel,
            TextView trialInfo) {
        // ViewDataBinding is set up before the fields are assigned; the implementation passes 0 as
        // localFieldCount.
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.titleText = titleText;
        this.footer = footer;
        this.autoRenewText = autoRenewText;
        this.autoRenewIcon = autoRenewIcon;
        this.promoButton = promoButton;
        this.buyButton = buyButton;
        this.redeemButton = redeemButton;
        this.offerViewStub = offerViewStub;
        this.saleTimer = saleTimer;
        this.trialBadge = trialBadge;
        this.trialLabel = trialLabel;
        this.trialInfo = trialInfo;
    }
}
