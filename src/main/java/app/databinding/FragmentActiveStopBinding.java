package app.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import layouts.LayoutNoActiveStopBinding;

/**
 * Views of fragment_active_stop: the title bar with its back and direction buttons, the load and
 * stop numbers, the no-connection banner, the details/documents tabs over their pager, and the
 * layout shown when there is no active stop. The fragment finds them and passes them in.
 */
public final class FragmentActiveStopBinding {

    // views
    @NonNull
    public final AppCompatImageButton btnBack;
    @NonNull
    public final AppCompatImageButton btnDirection;
    @NonNull
    public final LayoutNoActiveStopBinding layoutNoActiveStop;
    @NonNull
    public final ViewBinding layoutNoInternetConnection;
    @NonNull
    public final ViewPager2 pager;
    @NonNull
    public final TabLayout tabDetails;
    @NonNull
    public final AppCompatTextView tvLoadNumber;
    @NonNull
    public final AppCompatTextView tvNumber;
    @NonNull
    public final AppCompatTextView tvTitle;


    public FragmentActiveStopBinding(@NonNull final AppCompatImageButton btnBack, @NonNull final AppCompatImageButton btnDirection, @NonNull final LayoutNoActiveStopBinding layoutNoActiveStop, @NonNull final ViewBinding layoutNoInternetConnection, @NonNull final ViewPager2 pager, @NonNull final TabLayout tabDetails, @NonNull final AppCompatTextView tvLoadNumber, @NonNull final AppCompatTextView tvStopNumber, @NonNull final AppCompatTextView tvTitle) {
        this.btnBack = btnBack;
        this.btnDirection = btnDirection;
        this.layoutNoActiveStop = layoutNoActiveStop;
        this.layoutNoInternetConnection = layoutNoInternetConnection;
        this.pager = pager;
        this.tabDetails = tabDetails;
        this.tvLoadNumber = tvLoadNumber;
        this.tvNumber = tvStopNumber;
        this.tvTitle = tvTitle;
    }
}
