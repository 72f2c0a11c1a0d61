/*
 * Holds the delete and re-upload text views of a bottom sheet as an abstract binding. inflate
 * builds the ReUploadDeleteBinding subclass over bt_sheet_docs_reupload. DEFAULT_VALUE is the
 * constant 0 set in the static block.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class DualTextBinding extends m3.d_2 {

    public static final int DEFAULT_VALUE;

    // bindings
    @NonNull
    public final TextView txtDelete;
    @NonNull
    public final TextView txtReUpload;

    static {
        DEFAULT_VALUE = 0;
    }

    public DualTextBinding(Object bindingComponent, @NonNull View root, @NonNull TextView txtDelete, @NonNull TextView txtReUpload) {
        super(root, 0, bindingComponent);
        this.txtDelete = txtDelete;
        this.txtReUpload = txtReUpload;
    }

    /** Inflates bt_sheet_docs_reupload and binds it (ReUploadDeleteBinding). */
    @NonNull
    public static DualTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // The binding component is passed as null. attachToRoot goes unchanged to
        // LayoutInflater.inflate, and the View that call returns becomes the binding's root.
        return new ReUploadDeleteBinding(null,
                inflater.inflate(io.valretec.prodapp.R.layout.bt_sheet_docs_reupload, root, attachToRoot));
    }
}
