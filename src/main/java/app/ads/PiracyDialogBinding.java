/*
 * Base binding for the piracy and revoke dialogs. It holds the banner and the two text views that
 * the implementation class passes in. The root and the local field count go on to ViewDataBinding.
 */
package app.ads;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import binding.BindingComponent;

/** The piracy and revoke dialogs' binding: the banner and two texts. */
public abstract class PiracyDialogBinding extends ViewDataBinding {
    public final TextView banner;
    public final TextView messageText;
    public final TextView detailText;

    protected PiracyDialogBinding(BindingComponent bindingComponent, View root, int localFieldCount, TextView banner, TextView messageText, TextView detailText) {
        super(bindingComponent, root, localFieldCount);
        this.banner = banner;
        this.messageText = messageText;
        this.detailText = detailText;
    }
}
