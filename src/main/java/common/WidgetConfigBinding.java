/*
 * Abstract data-binding base for the widget configuration layout that exposes its toolbar. The
 * constructor passes the component, the root view and the local field count to ViewDataBinding.
 */
package common;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import binding.BindingComponent;

/** The widget configuration screen's binding: its toolbar (the fragment goes in widget_frame_layout). */
public abstract class WidgetConfigBinding extends ViewDataBinding {
    public final Toolbar toolbar;

    protected WidgetConfigBinding(BindingComponent bindingComponent, View root, int localFieldCount, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
    }
}
