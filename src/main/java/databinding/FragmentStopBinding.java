package databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;


/**
 * Views of fragment_stop: the camera button, the load number, the stop's number and type, its
 * status badge, the no-connection banner and the details/documents tabs over their pager. The
 * fragment finds them and passes them in.
 */
public final class FragmentStopBinding {

    // views
    @NonNull
    public final AppCompatImageButton btnBack;
    @NonNull
    public final ViewBinding layoutNoConnection;
    @NonNull
    public final ViewPager2 pager;
    @NonNull
    public final TabLayout tabDetails;
    @NonNull
    public final AppCompatTextView tvLoadNumber;
    @NonNull
    public final AppCompatTextView tvStatus;
    /**
     * tv_stop_number, which shows the stop's number and type.
     */
    @NonNull
    public final AppCompatTextView tvStopTitle;


    public FragmentStopBinding(@NonNull final AppCompatImageButton btnBack, @NonNull final ViewBinding layoutNoConnection, @NonNull final ViewPager2 pager, @NonNull final TabLayout tabDetails, @NonNull final AppCompatTextView tvLoadNumber, @NonNull final AppCompatTextView tvStatus, @NonNull final AppCompatTextView tvStopNumber) {
        this.btnBack = btnBack;
        this.layoutNoConnection = layoutNoConnection;
        this.pager = pager;
        this.tabDetails = tabDetails;
        this.tvLoadNumber = tvLoadNumber;
        this.tvStatus = tvStatus;
        this.tvStopTitle = tvStopNumber;
    }
}
