package binding;

/**
 * The data binding component as the bindings written against {@link DataBindingUtil} take it: a
 * {@link m3.b_2}. The runtime usually passes none (null).
 */
public interface BindingComponent extends m3.b_2 {
}
