package androidx.databinding;

import android.view.View;

/**
 * The merged binder mapper the data binding runtime (DataBindingUtil) looks up under this name:
 * the app's mapper, which brings in the base adapters', the resources module's and the
 * scanner's.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    public DataBinderMapperImpl() {
        addMapper(new io.valretec.testapp.DataBinderMapperImpl());
    }

    /**
     * The binding for a layout's root view, for callers that hold the component as an
     * {@link m3.b_2}; null when no mapper knows the layout.
     */
    public ViewDataBinding getDataBinder(m3.b_2 bindingComponent, View view, int layoutId) {
        return getDataBinder((DataBindingComponent) bindingComponent, view, layoutId);
    }
}
