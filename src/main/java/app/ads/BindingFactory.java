/*
 * Inflates layouts and looks up their ViewDataBinding through DataBinderMapperImpl. When that
 * mapper has no binding for the layout, it tries the mappers it depends on, in order.
 */
package app.ads;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import obverex.gtabmqfrqgdjipetexxihyidjgduis.dxbpzwgreavrmqybbszu.DataBinderMapperImpl;

import binding.DataBinderMapperBase;

/** Inflates a layout and binds it through the app's DataBinderMapperImpl. */
public class BindingFactory {
    /**
     * One mapper instance is shared by all calls.
     */
    private static final DataBinderMapperImpl mapper = new DataBinderMapperImpl();

    /** Inflates the layout for an activity, without a parent: the caller sets it as content. */
    public static <T extends ViewDataBinding> T inflate(Activity activity, int layoutId) {
        // With no parent and no attaching, the inflated view is the layout's own root.
        return inflate(activity.getLayoutInflater(), layoutId, null, false);
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(layoutId, parent, attachToParent);
        // Attached, inflate returns the parent; the layout's root is the last child.
        if (attachToParent) {
            view = parent.getChildAt(parent.getChildCount() - 1);
        }
        return bind(view, layoutId);
    }

    /**
     * The binding of an inflated root, from the app's mapper or else from the mappers it depends
     * on; null for a layout none of them maps.
     */
    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T bind(View root, int layoutId) {
        // No DataBindingComponent is passed.
        ViewDataBinding binding = mapper.getDataBinder(null, root, layoutId);
        // The null check sits at the top of the loop, so a hit from the app's own mapper skips
        // every dependency; otherwise the first dependency that returns a binding wins.
        for (Object dependency : mapper.collectDependencies()) {
            if (binding != null) {
                break;
            }
            // Each dependency is cast to DataBinderMapperBase; one of another type throws
            // ClassCastException.
            binding = ((DataBinderMapperBase) dependency).getDataBinder(null, root, layoutId);
        }
        // Unchecked cast: a wrong T fails only where the caller uses the result.
        return (T) binding;
    }
}
