package m3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Stands in for androidx.databinding.ViewDataBinding under its renamed members: O() is
 * executeBindings, P() hasPendingBindings, T() requestRebind, x() notifyChange, and the statics
 * S, N and U are mapBindings, the component cast and safeUnbox. Bindings here declare no variables
 * and observe no fields.
 */
public abstract class d_2 extends ViewDataBinding {

    protected d_2(View root, int localFieldCount, Object bindingComponent) {
        super(bindingComponent, root, localFieldCount);
    }

    public static Object[] S(View root, int numBindings, SparseIntArray viewsWithIds) {
        return mapBindings((DataBindingComponent) null, root, numBindings, null, viewsWithIds);
    }

    public static DataBindingComponent N(Object bindingComponent) {
        return (DataBindingComponent) bindingComponent;
    }

    public static boolean U(Boolean value) {
        return safeUnbox(value);
    }

    public abstract void O();

    public abstract boolean P();

    public final void T() {
        requestRebind();
    }

    public final void x() {
        notifyChange();
    }

    @Override
    protected void executeBindings() {
        O();
    }

    @Override
    public boolean hasPendingBindings() {
        return P();
    }

    // The dirty flags live in the subclasses, so this can only schedule a rebind.
    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
