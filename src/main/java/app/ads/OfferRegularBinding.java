/*
 * Abstract binding for the regular offer layout; a subclass passes the price TextView, and
 * localFieldCount goes unchanged to ViewDataBinding.
 */
package app.ads;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import binding.BindingComponent;

/** The regular offer's binding: its price. */
public abstract class OfferRegularBinding extends ViewDataBinding {
    public final TextView priceText;

    protected OfferRegularBinding(BindingComponent bindingComponent, View root, int localFieldCount, TextView priceText) {
        super(bindingComponent, root, localFieldCount);
        this.priceText = priceText;
    }
}
