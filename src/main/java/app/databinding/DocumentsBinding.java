/*
 * Inflates the documents tab and looks up its six views one at a time, stopping at the first one
 * that is absent so the exception names it. Attachment is done by hand after inflation, and
 * getRoot returns the inflated ConstraintLayout whether or not it was attached.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

import io.valretec.prodapp.R;

/**
 * Views of fragment_documents, the documents tab: the Current and Previous tabs and their pager,
 * the documents waiting on the device and the offline label shown over them, search and the
 * create button.
 */
public final class DocumentsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final MaterialButton btnCreateDocument;
    @NonNull
    public final AppCompatImageButton btnSearch;
    @NonNull
    public final ViewPager2 pagerDocumentPages;
    /**
     * The waiting documents have their own list, separate from the pager's pages.
     */
    @NonNull
    public final RecyclerView rcvWaitingDocuments;
    @NonNull
    public final TabLayout tabDocumentPages;
    @NonNull
    public final AppCompatTextView tvOfflineModeLabel;

    /**
     * Private: only inflate builds one, after all six views are found.
     */
    private DocumentsBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnCreateDocument,
            @NonNull AppCompatImageButton btnSearch, @NonNull ViewPager2 pagerDocumentPages,
            @NonNull RecyclerView rcvWaitingDocuments, @NonNull TabLayout tabDocumentPages,
            @NonNull AppCompatTextView tvOfflineModeLabel) {
        this.rootView = rootView;
        this.btnCreateDocument = btnCreateDocument;
        this.btnSearch = btnSearch;
        this.pagerDocumentPages = pagerDocumentPages;
        this.rcvWaitingDocuments = rcvWaitingDocuments;
        this.tabDocumentPages = tabDocumentPages;
        this.tvOfflineModeLabel = tvOfflineModeLabel;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * parent may be null only when attachToParent is false; null with true makes addView throw
     * NullPointerException.
     */
    @NonNull
    public static DocumentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach false returns the layout's own root rather than parent, so the
        // lookups and the cast below work on the fragment's view in both modes.
        View root = inflater.inflate(R.layout.fragment_documents, parent, false);
        // Attached before the lookups, so when a view is missing the root is already in parent
        // when the exception is thrown.
        if (attachToParent) {
            parent.addView(root);
        }
        // id holds the view being sought and each success moves it on, so if the pager is absent
        // it still holds pager_document_pages when the message is built.
        int id = R.id.btn_create_document;
        MaterialButton btnCreateDocument = root.findViewById(id);
        if (btnCreateDocument != null) {
            id = R.id.btn_search;
            AppCompatImageButton btnSearch = root.findViewById(id);
            if (btnSearch != null) {
                id = R.id.pager_document_pages;
                ViewPager2 pagerDocumentPages = root.findViewById(id);
                if (pagerDocumentPages != null) {
                    id = R.id.rcv_waiting_documents;
                    RecyclerView rcvWaitingDocuments = root.findViewById(id);
                    if (rcvWaitingDocuments != null) {
                        id = R.id.tab_document_pages;
                        TabLayout tabDocumentPages = root.findViewById(id);
                        if (tabDocumentPages != null) {
                            id = R.id.tv_offline_mode_label;
                            AppCompatTextView tvOfflineModeLabel = root.findViewById(id);
                            if (tvOfflineModeLabel != null) {
                                // The cast assumes the layout's root is a ConstraintLayout; any
                                // other root type throws ClassCastException.
                                return new DocumentsBinding((ConstraintLayout) root, btnCreateDocument,
                                        btnSearch, pagerDocumentPages, rcvWaitingDocuments, tabDocumentPages,
                                        tvOfflineModeLabel);
                            }
                        }
                    }
                }
            }
        }
        // Reached on the first null lookup; the message gives the full resource name of id.
        throw new NullPointerException("Missing required view with ID: "
                .concat(root.getResources().getResourceName(id)));
    }
}
