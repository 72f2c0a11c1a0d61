/*
 * Abstract binding for an empty state view that holds an action button and its RelativeLayout
 * root; the constructor stores both and forwards the root view and the object to the superclass.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;

import binding.DataBindingUtil;

public abstract class EmptyStateBinding extends DataBindingUtil {
    public static final int DEFAULT_INDEX = 0;
    public final AppCompatButton btnAction;
    public final RelativeLayout layoutRoot;

    public EmptyStateBinding(Object object, View view, AppCompatButton appCompatButton, RelativeLayout relativeLayout) {
        super(view, 0, object);
        this.btnAction = appCompatButton;
        this.layoutRoot = relativeLayout;
    }
}
