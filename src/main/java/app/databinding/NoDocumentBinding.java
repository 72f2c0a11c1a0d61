/*
 * Checks that a view has the iv_no_document image and tv_no_document_label text children, then
 * wraps the view as a LinearLayoutCompat. Only the root is kept.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBindings;

import io.valretec.prodapp.R;

public final class NoDocumentBinding {

    // views
    @NonNull
    public final LinearLayoutCompat rootLayout;


    public NoDocumentBinding(@NonNull final LinearLayoutCompat rootLayout) {
        this.rootLayout = rootLayout;
    }

    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootLayout;
    }


    @NonNull
    public static NoDocumentBinding bind(@NonNull final View view) {
        // missingId moves to each id before that id is looked up, so the exception names the first
        // id not found. For example, with the image present but no label, it names
        // tv_no_document_label.
        int missingId = R.id.iv_no_document;
        if ((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_no_document) != null) {
            missingId = R.id.tv_no_document_label;
            if ((AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_no_document_label) != null) {
                return new NoDocumentBinding((LinearLayoutCompat) view);
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
