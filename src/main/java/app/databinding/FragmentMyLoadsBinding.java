/*
 * Holds the views of the My Loads screen, built either directly by the constructor or from an
 * inflated layout by bind. bind looks up every required child by id in a fixed order, casting each
 * to its widget type, and stops at the first one that is absent, throwing NullPointerException
 * with that view's resource name. The no-connection banner is kept as a ViewBinding wrapping its
 * root view, and the search field is exposed under two names. The class does not itself implement
 * ViewBinding, so callers reach the layout through the public root field.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import io.valretec.prodapp.R;

/**
 * Views of fragment_my_loads: the title bar with its search field, the status tabs over the pager
 * of load lists, the incomplete-load badge and the no-connection banner.
 */
public final class FragmentMyLoadsBinding {

    // views
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final AppCompatImageButton btnBack;
    @NonNull
    public final AppCompatImageButton btnClear;
    @NonNull
    public final AppCompatImageButton btnSearch;
    @NonNull
    public final AppCompatEditText edtSearch;
    /**
     * The same view as edtSearch, under the name the clear button's click handler uses.
     */
    @NonNull
    public final AppCompatEditText searchInput;
    /**
     * Only getRoot() is available on it, so any child of the banner has to be found from that root
     * view.
     */
    @NonNull
    public final ViewBinding layoutNoInternetConnection;
    @NonNull
    public final ViewPager2 pager;
    @NonNull
    public final TabLayout tabLoadStatus;
    @NonNull
    public final AppCompatTextView tvBadge;
    @NonNull
    public final AppCompatTextView tvTitle;


    /**
     * Stores each argument without checks; edtSearch fills both edtSearch and searchInput, and
     * since both fields are final they stay the same object for the binding's whole life.
     */
    public FragmentMyLoadsBinding(@NonNull final ConstraintLayout root, @NonNull final AppCompatImageButton btnBack, @NonNull final AppCompatImageButton btnClear, @NonNull final AppCompatImageButton btnSearch, @NonNull final AppCompatEditText edtSearch, @NonNull final ViewBinding layoutNoInternetConnection, @NonNull final ViewPager2 pager, @NonNull final TabLayout tabLoadStatus, @NonNull final AppCompatTextView tvBadge, @NonNull final AppCompatTextView tvTitle) {
        this.root = root;
        this.btnBack = btnBack;
        this.btnClear = btnClear;
        this.btnSearch = btnSearch;
        this.edtSearch = edtSearch;
        this.searchInput = edtSearch;
        this.layoutNoInternetConnection = layoutNoInternetConnection;
        this.pager = pager;
        this.tabLoadStatus = tabLoadStatus;
        this.tvBadge = tvBadge;
        this.tvTitle = tvTitle;
    }


    /**
     * view must be the layout's root, a ConstraintLayout, with all nine child ids somewhere
     * beneath it, since ViewBindings.findChildViewById searches its descendants. If a view is
     * found under an id but has another type, the cast throws ClassCastException instead of the
     * missing-view exception.
     */
    @NonNull
    public static FragmentMyLoadsBinding bind(@NonNull final View view) {
        // missingId names the view being looked up, so the exception reports the first one absent.
        int missingId = R.id.btn_back;
        AppCompatImageButton btnBack = (AppCompatImageButton) ViewBindings.findChildViewById(view, missingId);
        if (btnBack != null) {
            missingId = R.id.btn_clear;
            AppCompatImageButton btnClear = (AppCompatImageButton) ViewBindings.findChildViewById(view, missingId);
            if (btnClear != null) {
                missingId = R.id.btn_search;
                AppCompatImageButton btnSearch = (AppCompatImageButton) ViewBindings.findChildViewById(view, missingId);
                if (btnSearch != null) {
                    missingId = R.id.edt_search;
                    AppCompatEditText edtSearch = (AppCompatEditText) ViewBindings.findChildViewById(view, missingId);
                    if (edtSearch != null) {
                        missingId = R.id.layout_no_internet_connection;
                        View noInternetView = ViewBindings.findChildViewById(view, missingId);
                        if (noInternetView != null) {
                            // The banner binds no variables, so only its root is kept.
                            ViewBinding layoutNoInternetConnection = () -> noInternetView;
                            missingId = R.id.pager;
                            ViewPager2 pager = (ViewPager2) ViewBindings.findChildViewById(view, missingId);
                            if (pager != null) {
                                missingId = R.id.tab_load_status;
                                TabLayout tabLoadStatus = (TabLayout) ViewBindings.findChildViewById(view, missingId);
                                if (tabLoadStatus != null) {
                                    missingId = R.id.tv_badge;
                                    AppCompatTextView tvBadge = (AppCompatTextView) ViewBindings.findChildViewById(view, missingId);
                                    if (tvBadge != null) {
                                        missingId = R.id.tv_title;
                                        AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(view, missingId);
                                        if (tvTitle != null) {
                                            // The root must be a ConstraintLayout, or the cast throws ClassCastException.
                                            return new FragmentMyLoadsBinding((ConstraintLayout) view, btnBack, btnClear, btnSearch, edtSearch, layoutNoInternetConnection, pager, tabLoadStatus, tvBadge, tvTitle);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after some lookup returned null, with missingId still holding that lookup's
        // id. For example, if every view up to tv_badge is found but tv_badge is not, missingId is
        // R.id.tv_badge and the later lookups never run.
        String resourceName = view.getResources().getResourceName(missingId);
        // The message ends with the full resource name in package:type/entry form, as
        // getResourceName gives it.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
