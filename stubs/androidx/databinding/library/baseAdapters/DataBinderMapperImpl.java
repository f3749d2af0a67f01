// Stand-in for androidx.databinding.library.baseAdapters.DataBinderMapperImpl (the data binding
// adapters library's mapper, not served here): that library has no layouts of its own, so it maps
// no layout id and depends on no other mapper.
package androidx.databinding.library.baseAdapters;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import binding.BindingComponent;
import binding.DataBinderMapperBase;

public class DataBinderMapperImpl extends DataBinderMapperBase {
    @Override
    public List collectDependencies() {
        return new ArrayList<>(0);
    }

    @Override
    public ViewDataBinding getDataBinder(BindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(BindingComponent component, View view, int layoutId) {
        return null;
    }
}
