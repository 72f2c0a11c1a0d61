package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import io.valretec.prodapp.R;

/**
 * Views of fragment_load_details: the back button, the load number title, the status badge, the
 * no-connection banner and the details/documents tabs over their pager. The field names are
 * those the load details screen and its helpers use (TabLayoutHolder's second form, with the
 * tabs and pager typed).
 */
public final class FragmentLoadDetailsBinding {

    // views
    @NonNull
    public final ConstraintLayout root;
    /**
     * The back button.
     */
    @NonNull
    public final View primaryView;
    /**
     * The no-connection banner.
     */
    @NonNull
    public final ViewBinding secondaryView;
    /**
     * The same banner as secondaryView.
     */
    @NonNull
    public final ViewBinding noConnectionView;
    @NonNull
    public final ViewPager2 pager;
    @NonNull
    public final TabLayout tabs;
    /**
     * The title that shows the load number.
     */
    @NonNull
    public final AppCompatTextView titleView;
    /**
     * The load status badge.
     */
    @NonNull
    public final AppCompatTextView tvState;


    public FragmentLoadDetailsBinding(@NonNull final ConstraintLayout root, @NonNull final AppCompatImageButton btnBack, @NonNull final ViewBinding layoutNoInternetConnection, @NonNull final ViewPager2 pager, @NonNull final TabLayout tabs, @NonNull final AppCompatTextView titleView, @NonNull final AppCompatTextView tvState) {
        this.root = root;
        this.primaryView = btnBack;
        this.secondaryView = layoutNoInternetConnection;
        this.noConnectionView = layoutNoInternetConnection;
        this.pager = pager;
        this.tabs = tabs;
        this.titleView = titleView;
        this.tvState = tvState;
    }


    @NonNull
    public static FragmentLoadDetailsBinding bind(@NonNull final View view) {
        // The exception names the first view that is absent.
        int missingId = R.id.btn_back;
        AppCompatImageButton btnBack = (AppCompatImageButton) ViewBindings.findChildViewById(view, missingId);
        if (btnBack != null) {
            missingId = R.id.layout_no_internet_connection;
            View noInternetView = ViewBindings.findChildViewById(view, missingId);
            if (noInternetView != null) {
                // The banner binds no variables, so only its root is kept.
                ViewBinding layoutNoInternetConnection = () -> noInternetView;
                missingId = R.id.pager;
                ViewPager2 pager = (ViewPager2) ViewBindings.findChildViewById(view, missingId);
                if (pager != null) {
                    missingId = R.id.tab_details;
                    TabLayout tabs = (TabLayout) ViewBindings.findChildViewById(view, missingId);
                    if (tabs != null) {
                        missingId = R.id.tv_load_number;
                        AppCompatTextView titleView = (AppCompatTextView) ViewBindings.findChildViewById(view, missingId);
                        if (titleView != null) {
                            missingId = R.id.tv_state;
                            AppCompatTextView tvState = (AppCompatTextView) ViewBindings.findChildViewById(view, missingId);
                            if (tvState != null) {
                                // The root must be a ConstraintLayout, or the cast throws ClassCastException.
                                return new FragmentLoadDetailsBinding((ConstraintLayout) view, btnBack, layoutNoInternetConnection, pager, tabs, titleView, tvState);
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
