/*
 * Holds one AppCompatButton as an abstract binding; the button is set once from the constructor.
 * The root and component are forwarded to m3.d_2 with a local field count of 0. DEFAULT_VALUE is
 * the constant 0.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;

public abstract class SingleButtonBinding extends m3.d_2 {

    public static final int DEFAULT_VALUE;

    // bindings
    @NonNull
    public final AppCompatButton button;

    static {
        DEFAULT_VALUE = 0;
    }

    public SingleButtonBinding(Object bindingComponent, @NonNull View root, @NonNull AppCompatButton button) {
        super(root, 0, bindingComponent);
        this.button = button;
    }
}
