/*
 * Abstract binding that holds one button view; subclasses pass in the button, and the root view
 * and the object go to the superclass.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import binding.DataBindingUtil;

public abstract class ButtonBinding extends DataBindingUtil {
    public final AppCompatButton btnUpdate;

    public ButtonBinding(Object object, View view, AppCompatButton appCompatButton) {
        super(view, 0, object);
        this.btnUpdate = appCompatButton;
    }
}
