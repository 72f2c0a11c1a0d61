/*
 * Concrete document dialog binding that turns the four validity flags into view state. Each setter
 * stores its flag, sets one dirty bit under the instance lock and asks for a rebind.
 * executeBindings later takes and clears all bits in one locked step, then updates only the views
 * whose own bit or the full-rebind bit is set. The constructor takes views from an 18-slot array
 * built by mapBindings, tags the root view with this binding and marks everything dirty, so the
 * first pass sets every view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import binding.BindingComponent;
import binding.DataBindingUtil;

import viewutil.ViewVisibility;

import io.valretec.prodapp.R;

public final class DocumentDialogBindingImpl extends DocumentDialogBinding {
    /**
     * Maps layout ids to slots 8 to 17 of the view array; the constructor also reads slots 0 to 7,
     * which this map does not cover.
     */
    public static final SparseIntArray VIEW_INDEX_MAP = new SparseIntArray();
    /**
     * Starts at -1 until the constructor sets it to 16; after that, each setter ORs in its own
     * bit.
     */
    public long dirtyFlags = -1;
    /**
     * Image view from slot 2 that only this class holds; it is driven by the type flag.
     */
    public final AppCompatImageView ivClearLoad2;

    static {
        VIEW_INDEX_MAP.put(R.id.tv1, 8);
        VIEW_INDEX_MAP.put(R.id.tv_document_type_label, 9);
        VIEW_INDEX_MAP.put(R.id.ctlDocumentType, 10);
        VIEW_INDEX_MAP.put(R.id.edtDocumentNumber, 11);
        VIEW_INDEX_MAP.put(R.id.txtLoadNumber, 12);
        VIEW_INDEX_MAP.put(R.id.edtLoadNumber, 13);
        VIEW_INDEX_MAP.put(R.id.tv_note_label, 14);
        VIEW_INDEX_MAP.put(R.id.edtDocumentNote, 15);
        VIEW_INDEX_MAP.put(R.id.btnCancel, 16);
        VIEW_INDEX_MAP.put(R.id.btnConfirm, 17);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void executeBindings() {
        long flags;
        // Reading and zeroing the flags together means that a setter running after this block sets
        // a fresh bit and starts another pass instead of being lost.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // The fields are read after the lock is released. A setter writes its field before it sets
        // its bit under the same lock, so the values seen here are at least as new as the bits
        // taken.
        Boolean typeValue = this.documentTypeValid;
        Boolean numberValue = this.documentNumberValid;
        Boolean noteValue = this.noteValid;
        Boolean loadValue = this.loadNumberValid;
        // Bits 1, 2, 4 and 8 mark the changed variables; bit 16 forces a full rebind
        long typeFlags = 0x11L & flags;
        boolean loadVisible = false;
        boolean typeValid;
        boolean typeInvalid;
        // Example: after setDocumentTypeValid(true) alone, flags is 1, so 0x11 & 1 is 1 and this
        // branch runs; typeInvalid comes out as the negation of typeValid.
        if (typeFlags != 0L) {
            typeValid = DataBindingUtil.safeUnbox(typeValue);
            typeInvalid = DataBindingUtil.safeUnbox(!typeValid);
        } else {
            typeValid = false;
            typeInvalid = false;
        }
        // 0x12 selects the number bit or the full-rebind bit. With neither bit set, numberValid
        // stays false but is never applied, because the view update below checks the same mask.
        long numberFlags = 0x12L & flags;
        boolean numberValid;
        if (numberFlags != 0L) {
            numberValid = DataBindingUtil.safeUnbox(numberValue);
        } else {
            numberValid = false;
        }
        long noteFlags = 0x14L & flags;
        // The note clear icon is gone while the note is not valid (ViewVisibility.setVisible
        // takes whether the view is gone).
        boolean noteVisible = noteFlags != 0L ? DataBindingUtil.safeUnbox(Boolean.valueOf(!DataBindingUtil.safeUnbox(noteValue))) : false;
        // Example: setLoadNumberValid(false) alone gives flags 8, so loadFlags is 8 and
        // loadVisible becomes true, while the type, number and note branches are skipped.
        long loadFlags = flags & 0x18L;
        if (loadFlags != 0L) {
            loadVisible = DataBindingUtil.safeUnbox(!DataBindingUtil.safeUnbox(loadValue));
        }
        if (noteFlags != 0L) {
            ViewVisibility.setVisible(this.ivClearDocument, noteVisible);
        }
        if (loadFlags != 0L) {
            ViewVisibility.setVisible(this.ivClearLoad, loadVisible);
        }
        // The same numberValid value goes to all three views, so they always change together.
        if (numberFlags != 0L) {
            ViewVisibility.setVisible(this.layoutDocumentNumber, numberValid);
            ViewVisibility.setVisible(this.ctlDocumentType, numberValid);
            ViewVisibility.setVisible(this.tvStatus, numberValid);
        }
        if (typeFlags != 0L) {
            // ivClearLoad2 is gone while the type is not valid; type validity also enables
            // tvTitle. Both are updated in the same pass.
            ViewVisibility.setVisible(this.ivClearLoad2, typeInvalid);
            this.tvTitle.setEnabled(typeValid);
        }
    }

    @Override
    public final void setDocumentTypeValid(Boolean bool) {
        this.documentTypeValid = bool;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public final void setDocumentNumberValid(Boolean bool) {
        this.documentNumberValid = bool;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public final void setNoteValid(Boolean bool) {
        this.noteValid = bool;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public final void setLoadNumberValid(Boolean bool) {
        this.loadNumberValid = bool;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyChange();
        requestRebind();
    }

    public DocumentDialogBindingImpl(BindingComponent bindingComponent, View view) {
        this(bindingComponent, view, DataBindingUtil.mapBindings(view, 18, VIEW_INDEX_MAP));
    }

    private DocumentDialogBindingImpl(BindingComponent bindingComponent, View view, Object[] objArr) {
        // Each slot is cast to the view type the superclass parameter expects; if the layout has a
        // different view type at a slot, this line fails with a ClassCastException.
        super(bindingComponent, view, (AppCompatButton) objArr[16], (AppCompatImageView) objArr[5], (AppCompatImageView) objArr[7], (AppCompatButton) objArr[17], (ConstraintLayout) objArr[3], (ConstraintLayout) objArr[6], (AppCompatEditText) objArr[15], (AppCompatEditText) objArr[11], (AppCompatEditText) objArr[13], (AppCompatTextView) objArr[1], (AppCompatTextView) objArr[14], (AppCompatTextView) objArr[4], (AppCompatTextView) objArr[12]);
        ConstraintLayout documentTypeLayout = (ConstraintLayout) objArr[10];
        AppCompatTextView tv1 = (AppCompatTextView) objArr[8];
        AppCompatTextView documentTypeLabel = (AppCompatTextView) objArr[9];
        this.ivClearDocument.setTag(null);
        this.ivClearLoad.setTag(null);
        this.layoutDocumentNumber.setTag(null);
        this.ctlDocumentType.setTag(null);
        ((ConstraintLayout) objArr[0]).setTag(null);
        this.ivClearLoad2 = (AppCompatImageView) objArr[2];
        this.ivClearLoad2.setTag(null);
        this.tvTitle.setTag(null);
        this.tvStatus.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding so that it can be looked up
        // from that view.
        view.setTag(R.id.dataBinding, this);
        // Bit 16 is set before the first rebind so that every mask in executeBindings matches and
        // all views get their initial state, even if no setter has been called.
        synchronized (this) {
            this.dirtyFlags = 16L;
        }
        requestRebind();
    }
}
