/*
 * Abstract binding for the language dialog layout; a subclass passes the RecyclerView found in the
 * layout.
 */
package app.ads;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import binding.BindingComponent;

/** The language dialog's binding: the list of languages. */
public abstract class DialogLanguageBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;

    /**
     * localFieldCount goes unchanged to ViewDataBinding, which sizes its observed-field tracking
     * by it.
     */
    protected DialogLanguageBinding(BindingComponent bindingComponent, View root, int localFieldCount, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }
}
