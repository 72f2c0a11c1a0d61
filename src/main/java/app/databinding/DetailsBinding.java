/*
 * Holds the stop details views as final fields, each filled once by the constructor from the
 * argument of the same name. It neither implements ViewBinding nor offers a root, inflate or bind
 * method, so the fragment owns the lookup and any check that a view exists.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

/**
 * Views of fragment_stop_details, the details tab of a stop: its name, address, time window,
 * order, appointment and note, the arrival and departure cards with their edit buttons, and the
 * arrive, start-tracking and capture buttons. The fragment finds them and passes them in; the
 * labels and icons it only checks for are not kept.
 */
public final class DetailsBinding {

    // views
    @NonNull
    public final AppCompatButton arriveButton;
    @NonNull
    public final AppCompatButton captureDocumentButton;
    @NonNull
    public final AppCompatImageButton editArrivalButton;
    @NonNull
    public final AppCompatImageButton editDepartureButton;
    @NonNull
    public final AppCompatButton startTrackingButton;
    @NonNull
    public final CardView arrivalCard;
    @NonNull
    public final CardView departureCard;
    /**
     * Arrival and departure each have a card, a status icon, an edit button and a time text, kept
     * as separate fields rather than grouped per side.
     */
    @NonNull
    public final AppCompatImageView arrivalStatusIcon;
    @NonNull
    public final AppCompatImageView departureStatusIcon;
    @NonNull
    public final AppCompatTextView dateTimeText;
    @NonNull
    public final AppCompatTextView addressText;
    @NonNull
    public final AppCompatTextView appointmentText;
    /**
     * Only arrival has a status text; departure has a time text and a status icon but no status
     * text.
     */
    @NonNull
    public final AppCompatTextView arrivalStatusText;
    @NonNull
    public final AppCompatTextView arrivalTimeText;
    @NonNull
    public final AppCompatTextView departureTimeText;
    @NonNull
    public final AppCompatTextView noteText;
    @NonNull
    public final AppCompatTextView orderText;
    @NonNull
    public final AppCompatTextView stopNameText;


    /**
     * Eighteen views, nine of them text views and three plain buttons, differ only by position
     * within their types, so a swapped pair compiles and silently binds each field to the other
     * view.
     */
    public DetailsBinding(@NonNull final AppCompatButton arriveButton, @NonNull final AppCompatButton captureDocumentButton, @NonNull final AppCompatImageButton editArrivalButton, @NonNull final AppCompatImageButton editDepartureButton, @NonNull final AppCompatButton startTrackingButton, @NonNull final CardView arrivalCard, @NonNull final CardView departureCard, @NonNull final AppCompatImageView arrivalStatusIcon, @NonNull final AppCompatImageView departureStatusIcon, @NonNull final AppCompatTextView dateTimeText, @NonNull final AppCompatTextView addressText, @NonNull final AppCompatTextView appointmentText, @NonNull final AppCompatTextView arrivalStatusText, @NonNull final AppCompatTextView arrivalTimeText, @NonNull final AppCompatTextView departureTimeText, @NonNull final AppCompatTextView noteText, @NonNull final AppCompatTextView orderText, @NonNull final AppCompatTextView stopNameText) {
        this.arriveButton = arriveButton;
        this.captureDocumentButton = captureDocumentButton;
        this.editArrivalButton = editArrivalButton;
        this.editDepartureButton = editDepartureButton;
        this.startTrackingButton = startTrackingButton;
        this.arrivalCard = arrivalCard;
        this.departureCard = departureCard;
        this.arrivalStatusIcon = arrivalStatusIcon;
        this.departureStatusIcon = departureStatusIcon;
        this.dateTimeText = dateTimeText;
        this.addressText = addressText;
        this.appointmentText = appointmentText;
        this.arrivalStatusText = arrivalStatusText;
        this.arrivalTimeText = arrivalTimeText;
        this.departureTimeText = departureTimeText;
        this.noteText = noteText;
        this.orderText = orderText;
        this.stopNameText = stopNameText;
    }
}
