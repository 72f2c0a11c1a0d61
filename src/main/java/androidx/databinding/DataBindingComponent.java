package androidx.databinding;

/**
 * The component interface the data binding compiler generates for an app (this app declares no
 * binding-adapter instances, so it is empty). The runtime's ViewDataBinding, DataBinderMapper and
 * DataBindingUtil name it; the binding classes take it as m3.b_2.
 */
public interface DataBindingComponent extends m3.b_2 {
}
