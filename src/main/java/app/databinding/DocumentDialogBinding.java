/*
 * Abstract binding for a document dialog that holds its buttons, text fields, clear icons, labels
 * and two layouts, plus four validity flags. The constructor only stores the views it is given.
 * The flags are read through getters here but written only by the abstract setters, so the
 * subclass decides how each flag change reaches the views.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import binding.DataBindingUtil;

public abstract class DocumentDialogBinding extends DataBindingUtil {
    /**
     * Each flag stays null until its setter runs, so callers of the getters must allow for null.
     */
    protected Boolean noteValid;
    protected Boolean loadNumberValid;
    protected Boolean documentTypeValid;
    protected Boolean documentNumberValid;
    public final AppCompatButton btnCancel;
    public final AppCompatButton btnConfirm;
    public final ConstraintLayout ctlDocumentType;
    public final AppCompatEditText edtDocumentNote;
    public final AppCompatEditText edtDocumentNumber;
    public final AppCompatEditText edtLoadNumber;
    public final AppCompatImageView ivClearDocument;
    public final AppCompatImageView ivClearLoad;
    public final ConstraintLayout layoutDocumentNumber;
    public final AppCompatTextView tvNoteLabel;
    public final AppCompatTextView tvStatus;
    public final AppCompatTextView tvTitle;
    public final AppCompatTextView txtLoadNumber;

    /**
     * The parameter order differs from the field order. The first two image views go to
     * ivClearDocument and ivClearLoad, the second button goes to btnConfirm, and the two layouts
     * go to layoutDocumentNumber and then ctlDocumentType, so a subclass must pass views in
     * exactly this order.
     */
    public DocumentDialogBinding(Object object, View view, AppCompatButton appCompatButton, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, AppCompatButton appCompatButton2, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, AppCompatEditText appCompatEditText, AppCompatEditText appCompatEditText2, AppCompatEditText appCompatEditText3, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3, AppCompatTextView appCompatTextView4) {
        super(view, 0, object);
        this.btnCancel = appCompatButton;
        this.ivClearDocument = appCompatImageView;
        this.ivClearLoad = appCompatImageView2;
        this.btnConfirm = appCompatButton2;
        this.layoutDocumentNumber = constraintLayout;
        this.ctlDocumentType = constraintLayout2;
        this.edtDocumentNote = appCompatEditText;
        this.edtDocumentNumber = appCompatEditText2;
        this.edtLoadNumber = appCompatEditText3;
        this.tvTitle = appCompatTextView;
        this.tvNoteLabel = appCompatTextView2;
        this.tvStatus = appCompatTextView3;
        this.txtLoadNumber = appCompatTextView4;
    }

    public Boolean getNoteValid() {
        return noteValid;
    }

    public Boolean getLoadNumberValid() {
        return loadNumberValid;
    }

    public Boolean getDocumentTypeValid() {
        return documentTypeValid;
    }

    public Boolean getDocumentNumberValid() {
        return documentNumberValid;
    }

    /**
     * Implementations must store the value in the matching protected field so that the getter
     * reflects it.
     */
    public abstract void setDocumentNumberValid(Boolean bool);

    public abstract void setDocumentTypeValid(Boolean bool);

    public abstract void setLoadNumberValid(Boolean bool);

    public abstract void setNoteValid(Boolean bool);
}
