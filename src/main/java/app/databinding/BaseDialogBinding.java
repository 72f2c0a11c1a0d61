/*
 * Passes its three constructor arguments unchanged to m3.d_2, as an abstract base for dialog
 * bindings.
 */
package app.databinding;

import android.view.View;

public abstract class BaseDialogBinding extends m3.d_2 {

    public BaseDialogBinding(View root, int localFieldCount, Object bindingComponent) {
        super(root, localFieldCount, bindingComponent);
    }
}
