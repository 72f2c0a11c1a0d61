/*
 * Holds one TextView as an abstract binding. inflate inflates bottom_sheet_submit_document and
 * wraps it in SubmitBinding, whose constructor supplies the element at index 1, which
 * sViewsWithIds pairs with btnSubmit, as textView. The super call fixes the local field count at
 * 0.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class SingleTextViewBinding extends m3.d_2 {

    public static final int DEFAULT_VALUE;

    // bindings
    @NonNull
    public final TextView textView;

    static {
        DEFAULT_VALUE = 0;
    }

    public SingleTextViewBinding(Object bindingComponent, @NonNull View root, @NonNull TextView textView) {
        super(root, 0, bindingComponent);
        this.textView = textView;
    }

    /** Inflates bottom_sheet_submit_document and binds it (SubmitBinding). */
    @NonNull
    public static SingleTextViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // The binding component is null. attachToRoot is handed unchanged to
        // LayoutInflater.inflate, and the View that call returns becomes the binding root.
        return new SubmitBinding(null,
                inflater.inflate(io.valretec.prodapp.R.layout.bottom_sheet_submit_document, root, attachToRoot));
    }
}
