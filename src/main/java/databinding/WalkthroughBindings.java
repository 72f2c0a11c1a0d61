package databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator;

/**
 * View binding of fragment_walkthrough: the page pager, its dots and the button under them.
 * WalkthroughFragment looks the views up itself and hands them in.
 */
public final class WalkthroughBindings implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    // bindings
    @NonNull
    public final AppCompatButton btnEnable;
    @NonNull
    public final SpringDotsIndicator indicator;
    @NonNull
    public final ViewPager2 pagerIntroduce;

    public WalkthroughBindings(@NonNull LinearLayoutCompat rootView, @NonNull AppCompatButton btnEnable,
            @NonNull SpringDotsIndicator indicator, @NonNull ViewPager2 pagerIntroduce) {
        this.rootView = rootView;
        this.btnEnable = btnEnable;
        this.indicator = indicator;
        this.pagerIntroduce = pagerIntroduce;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }
}
