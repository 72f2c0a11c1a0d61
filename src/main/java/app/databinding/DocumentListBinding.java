/*
 * Abstract binding for a searchable document list screen, holding back and clear buttons, a search
 * field, a progress bar, the list and a no-results label. It declares no bindable variables, and
 * the constructor only stores the views a subclass passes in.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import binding.DataBindingUtil;

public abstract class DocumentListBinding extends DataBindingUtil {
    public final AppCompatImageButton btnBack;
    public final AppCompatImageButton btnClear;
    public final AppCompatEditText edtSearch;
    public final ProgressBar progressBar;
    public final RecyclerView rcvDocuments;
    public final AppCompatTextView tvNoResultFound;

    /**
     * Arguments follow the declared field order, with the back button first and the clear button
     * second.
     */
    public DocumentListBinding(Object object, View view, AppCompatImageButton appCompatImageButton, AppCompatImageButton appCompatImageButton2, AppCompatEditText appCompatEditText, ProgressBar progressBar, RecyclerView recyclerView, AppCompatTextView appCompatTextView) {
        super(view, 0, object);
        this.btnBack = appCompatImageButton;
        this.btnClear = appCompatImageButton2;
        this.edtSearch = appCompatEditText;
        this.progressBar = progressBar;
        this.rcvDocuments = recyclerView;
        this.tvNoResultFound = appCompatTextView;
    }
}
