/*
 * Abstract binding for the drawer screen: it keeps the toolbar and a Header that groups the six
 * header views, all passed in by a subclass that finds them in the layout. DrawerBindingImpl
 * builds the Header from its bindings array and writes texts into titleText, proLabel and
 * templatesButton.
 */
package app.ads;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import binding.BindingComponent;

/** The drawer screen's binding: its toolbar and its header. */
public abstract class DrawerBinding extends ViewDataBinding {
    public final Toolbar toolbar;
    public final Header header;

    /**
     * localFieldCount goes straight to ViewDataBinding; DrawerBindingImpl passes 0, so no fields
     * are observed.
     */
    protected DrawerBinding(BindingComponent bindingComponent, View root, int localFieldCount,
            Toolbar toolbar, Header header) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        this.header = header;
    }

    /** The views of the header. */
    public static class Header {
        public final ImageView logoImage;
        public final TextView titleText;
        public final ImageView lockIcon;
        public final Button proButton;
        public final TextView proLabel;
        public final Button templatesButton;

        /**
         * The fields are final and set only here, so a Header keeps the same views for the
         * binding's whole life.
         */
        public Header(ImageView logoImage, TextView titleText, ImageView lockIcon, Button proButton,
                TextView proLabel, Button templatesButton) {
            this.logoImage = logoImage;
            this.titleText = titleText;
            this.lockIcon = lockIcon;
            this.proButton = proButton;
            this.proLabel = proLabel;
            this.templatesButton = templatesButton;
        }
    }
}
