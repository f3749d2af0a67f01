/*
 * Concrete mappers override all three members; the two getDataBinder forms differ only in taking
 * one inflated root or an array of them.
 */
package binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.List;

/**
 * A mapper from layout ids to bindings. getDataBinder builds the binding of a mapped layout from its
 * inflated root (or roots) and gives null for a layout it does not know; collectDependencies lists
 * the mappers to ask next.
 */
public abstract class DataBinderMapperBase {
    public abstract List collectDependencies();

    /**
     * The array form serves layouts that inflate to several top-level views.
     */
    public abstract ViewDataBinding getDataBinder(BindingComponent component, View[] views, int layoutId);

    public abstract ViewDataBinding getDataBinder(BindingComponent component, View view, int layoutId);
}
