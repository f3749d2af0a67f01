/*
 * The generated binding base for the sale offer layout. It holds the layout's four text views as
 * final fields, which are set once in the constructor.
 */
package app.ads;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import binding.BindingComponent;

/** The sale offer's binding: both prices, the subtitle and the countdown. */
public abstract class SaleDialogBinding extends ViewDataBinding {
    public final TextView originalPrice;
    public final TextView salePrice;
    public final TextView saleSubtitle;
    public final TextView countdownText;

    /**
     * The views come in already inflated under root and are stored as given; localFieldCount goes
     * to ViewDataBinding to size its observed fields.
     */
    protected SaleDialogBinding(BindingComponent bindingComponent, View root, int localFieldCount, TextView originalPrice, TextView salePrice, TextView saleSubtitle, TextView countdownText) {
        super(bindingComponent, root, localFieldCount);
        this.originalPrice = originalPrice;
        this.salePrice = salePrice;
        this.saleSubtitle = saleSubtitle;
        this.countdownText = countdownText;
    }
}
