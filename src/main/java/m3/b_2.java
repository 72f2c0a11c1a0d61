package m3;

/**
 * Stands in for the data binding component the binding classes take; the generated
 * androidx.databinding.DataBindingComponent that the runtime passes is one.
 */
public interface b_2 {
}
