/*
 * Abstract binding base that keeps the one action button a subclass passes in. It forwards the
 * root view and the binding component to the m3.d_2 constructor together with 0.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

public abstract class SingleButtonBinding extends m3.d_2 {
    public static final int DEFAULT_ID = 0;
    public final AppCompatButton actionButton;

    public SingleButtonBinding(final Object bindingComponent, final View root, final AppCompatButton actionButton) {
        super(root, 0, bindingComponent);

        this.actionButton = actionButton;
    }
}
