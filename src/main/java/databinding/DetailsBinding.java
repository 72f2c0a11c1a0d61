/*
 * Holds the scorecard screen's views as public final fields, each set once by the constructor. The
 * class looks nothing up and does not implement ViewBinding, so it has no getRoot.
 */
package databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

/**
 * The views of fragment_scorecard that ScorecardFragment looks up itself and hands in, in the
 * order of its constructor.
 */
public final class DetailsBinding {
    @NonNull
    public final RelativeLayout actionBar;
    @NonNull
    public final AppCompatImageButton btnBack;
    @NonNull
    public final CardView cardDocumentAcceptance;
    @NonNull
    public final CardView cardOnTimePerformance;
    /**
     * A nested binding rather than a view, so the banner's own views are reached through it.
     */
    @NonNull
    public final NoInternetConnectionBinding layoutNoInternetConnection;
    @NonNull
    public final AppCompatTextView tvDocumentAcceptance;
    @NonNull
    public final AppCompatTextView tvOnTimePerformance;
    @NonNull
    public final AppCompatTextView tvTotalStops;

    /**
     * The last three parameters are all AppCompatTextView: document acceptance, on-time
     * performance and total stops. Passing them in another order compiles but shows each figure in
     * the wrong field.
     */
    public DetailsBinding(@NonNull RelativeLayout actionBar, @NonNull AppCompatImageButton btnBack,
            @NonNull CardView cardDocumentAcceptance, @NonNull CardView cardOnTimePerformance,
            @NonNull NoInternetConnectionBinding layoutNoInternetConnection,
            @NonNull AppCompatTextView tvDocumentAcceptance, @NonNull AppCompatTextView tvOnTimePerformance,
            @NonNull AppCompatTextView tvTotalStops) {
        this.actionBar = actionBar;
        this.btnBack = btnBack;
        this.cardDocumentAcceptance = cardDocumentAcceptance;
        this.cardOnTimePerformance = cardOnTimePerformance;
        this.layoutNoInternetConnection = layoutNoInternetConnection;
        this.tvDocumentAcceptance = tvDocumentAcceptance;
        this.tvOnTimePerformance = tvOnTimePerformance;
        this.tvTotalStops = tvTotalStops;
    }
}
