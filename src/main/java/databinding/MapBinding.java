package databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * Views of fragment_map: the close and directions buttons, the stop's details card and its
 * texts (load and stop number, stop name, address, time window) and the no-connection banner.
 * The fragment finds them and passes them in.
 */
public final class MapBinding {

    @NonNull
    public final AppCompatImageButton btnClose;
    @NonNull
    public final AppCompatButton btnGetDirection;
    @NonNull
    public final CardView cardDetails;
    @NonNull
    public final ViewBinding layoutNoConnection;
    @NonNull
    public final AppCompatTextView textDateTime;
    @NonNull
    public final AppCompatTextView tvAddress;
    @NonNull
    public final AppCompatTextView tvLoadNumber;
    @NonNull
    public final AppCompatTextView tvStopName;
    @NonNull
    public final AppCompatTextView tvStopNumber;

    public MapBinding(@NonNull final AppCompatImageButton btnClose, @NonNull final AppCompatButton btnGetDirection, @NonNull final CardView cardDetails, @NonNull final ViewBinding layoutNoConnection, @NonNull final AppCompatTextView textDateTime, @NonNull final AppCompatTextView tvAddress, @NonNull final AppCompatTextView tvLoadNumber, @NonNull final AppCompatTextView tvStopName, @NonNull final AppCompatTextView tvStopNumber) {
        this.btnClose = btnClose;
        this.btnGetDirection = btnGetDirection;
        this.cardDetails = cardDetails;
        this.layoutNoConnection = layoutNoConnection;
        this.textDateTime = textDateTime;
        this.tvAddress = tvAddress;
        this.tvLoadNumber = tvLoadNumber;
        this.tvStopName = tvStopName;
        this.tvStopNumber = tvStopNumber;
    }
}
