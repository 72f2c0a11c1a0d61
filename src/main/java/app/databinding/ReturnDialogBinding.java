/*
 * Abstract binding for a return dialog that keeps its cancel button and RelativeLayout root; the
 * constructor forwards the root view and the object to the superclass and stores both views.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;

import binding.DataBindingUtil;

public abstract class ReturnDialogBinding extends DataBindingUtil {
    public static final int DEFAULT_INDEX = 0;
    public final AppCompatButton btnCancel;
    public final RelativeLayout layoutRoot;

    public ReturnDialogBinding(Object object, View view, AppCompatButton appCompatButton, RelativeLayout relativeLayout) {
        super(view, 0, object);
        this.btnCancel = appCompatButton;
        this.layoutRoot = relativeLayout;
    }
}
