package databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of fragment_details, the details tab of a load: truck, trailer and note with their
 * labels, the list of the load's stops and the capture button. The fragment finds them and passes
 * them in.
 */
public final class FragmentDetailsBinding {

    // views
    @NonNull
    public final AppCompatButton btnCaptureDocument;
    @NonNull
    public final RecyclerView recyclerStops;
    @NonNull
    public final AppCompatTextView tvNote;
    @NonNull
    public final AppCompatTextView tvNoteLabel;
    @NonNull
    public final AppCompatTextView tvTrailer;
    @NonNull
    public final AppCompatTextView tvTrailerLabel;
    @NonNull
    public final AppCompatTextView tvTruck;
    @NonNull
    public final AppCompatTextView tvTruckLabel;


    public FragmentDetailsBinding(@NonNull final AppCompatButton btnCaptureDocument, @NonNull final RecyclerView recyclerStops, @NonNull final AppCompatTextView tvNote, @NonNull final AppCompatTextView tvNoteLabel, @NonNull final AppCompatTextView tvTrailer, @NonNull final AppCompatTextView tvTrailerLabel, @NonNull final AppCompatTextView tvTruck, @NonNull final AppCompatTextView tvTruckLabel) {
        this.btnCaptureDocument = btnCaptureDocument;
        this.recyclerStops = recyclerStops;
        this.tvNote = tvNote;
        this.tvNoteLabel = tvNoteLabel;
        this.tvTrailer = tvTrailer;
        this.tvTrailerLabel = tvTrailerLabel;
        this.tvTruck = tvTruck;
        this.tvTruckLabel = tvTruckLabel;
    }
}
