/*
 * Binds layout_no_activity as an abstract binding. bind asks the DataBinderMapperImpl held in
 * m3.c_2.a for that layout's binding on the given view and casts the result.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBinderMapperImpl;

import io.valretec.prodapp.R;

public abstract class NoActivityBinding extends m3.d_2 {

    @NonNull
    public static NoActivityBinding bind(@NonNull final View view) {
        DataBinderMapperImpl mapper = m3.c_2.a;
        androidx.databinding.DataBindingComponent bindingComponent = m3.d_2.N(null);
        // The cast throws ClassCastException if the mapper returns a different binding type.
        return (NoActivityBinding) m3.c_2.a.getDataBinder(bindingComponent, view, R.layout.layout_no_activity);
    }

    public NoActivityBinding(View root, int localFieldCount, Object bindingComponent) {
        super(root, localFieldCount, bindingComponent);
    }
}
