/*
 * Binds the active stop's details tab. bind(view) looks up each child view by id in a fixed order,
 * then passes them, with the root, to the constructor, which only stores them. The fields are
 * public and final, so a binding keeps the same view objects once built. It does not implement
 * ViewBinding and has no getRoot; the root ScrollView is exposed as the public field root instead.
 * A layout lacking any of the fourteen required child ids makes bind throw rather than return a
 * partial binding.
 */
package databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import io.valretec.prodapp.R;

/**
 * Views of fragment_active_stop_details, the details tab of the active stop: its name, address,
 * time, order, note and appointment, the arrival status and card, and the arrive, done and
 * capture buttons.
 */
public final class FragmentActiveStopDetailsBinding {

    // views
    @NonNull
    public final ScrollView root;
    /**
     * btnArrive is looked up first, so a layout missing it and other views reports btn_arrive.
     */
    @NonNull
    public final AppCompatButton btnArrive;
    @NonNull
    public final AppCompatButton btnCaptureDocument;
    @NonNull
    public final AppCompatButton btnDone;
    @NonNull
    public final AppCompatImageButton btnEditArrival;
    @NonNull
    public final CardView cardArrival;
    @NonNull
    public final AppCompatImageView ivArrivalStatus;
    @NonNull
    public final AppCompatTextView textDateTime;
    @NonNull
    public final AppCompatTextView tvAddress;
    @NonNull
    public final AppCompatTextView tvAppointment;
    @NonNull
    public final AppCompatTextView tvArrivalStatus;
    @NonNull
    public final AppCompatTextView tvArrivalTime;
    @NonNull
    public final AppCompatTextView tvNote;
    @NonNull
    public final AppCompatTextView tvOrder;
    @NonNull
    public final AppCompatTextView tvStopName;


    /**
     * Takes the root first, then the fourteen views in alphabetical order of their ids, which is
     * also the order bind looks them up. It does no null check of its own.
     */
    public FragmentActiveStopDetailsBinding(@NonNull final ScrollView root, @NonNull final AppCompatButton btnArrive, @NonNull final AppCompatButton btnCaptureDocument, @NonNull final AppCompatButton btnDone, @NonNull final AppCompatImageButton btnEditArrival, @NonNull final CardView cardArrival, @NonNull final AppCompatImageView ivArrivalStatus, @NonNull final AppCompatTextView textDateTime, @NonNull final AppCompatTextView tvAddress, @NonNull final AppCompatTextView tvAppointment, @NonNull final AppCompatTextView tvArrivalStatus, @NonNull final AppCompatTextView tvArrivalTime, @NonNull final AppCompatTextView tvNote, @NonNull final AppCompatTextView tvOrder, @NonNull final AppCompatTextView tvStopName) {
        this.root = root;
        this.btnArrive = btnArrive;
        this.btnCaptureDocument = btnCaptureDocument;
        this.btnDone = btnDone;
        this.btnEditArrival = btnEditArrival;
        this.cardArrival = cardArrival;
        this.ivArrivalStatus = ivArrivalStatus;
        this.textDateTime = textDateTime;
        this.tvAddress = tvAddress;
        this.tvAppointment = tvAppointment;
        this.tvArrivalStatus = tvArrivalStatus;
        this.tvArrivalTime = tvArrivalTime;
        this.tvNote = tvNote;
        this.tvOrder = tvOrder;
        this.tvStopName = tvStopName;
    }

    /**
     * Each step stores its id in missingId before searching. So when a search returns null,
     * missingId still names that view for the throw at the end. For example, if btn_arrive and
     * btn_capture_document are found but btn_done is not, missingId holds R.id.btn_done.
     */
    @NonNull
    public static FragmentActiveStopDetailsBinding bind(@NonNull final View view) {
        // The exception names the first view that is absent.
        int missingId = R.id.btn_arrive;
        // findChildViewById searches below view for the id. A view with that id but another class
        // fails the cast with ClassCastException instead of being reported as missing.
        AppCompatButton btnArrive = (AppCompatButton) ViewBindings.findChildViewById(view, missingId);
        if (btnArrive != null) {
            missingId = R.id.btn_capture_document;
            AppCompatButton btnCaptureDocument = (AppCompatButton) ViewBindings.findChildViewById(view, missingId);
            if (btnCaptureDocument != null) {
                missingId = R.id.btn_done;
                AppCompatButton btnDone = (AppCompatButton) ViewBindings.findChildViewById(view, missingId);
                if (btnDone != null) {
                    missingId = R.id.btn_edit_arrival;
                    AppCompatImageButton btnEditArrival = (AppCompatImageButton) ViewBindings.findChildViewById(view, missingId);
                    if (btnEditArrival != null) {
                        missingId = R.id.card_arrival;
                        CardView cardArrival = (CardView) ViewBindings.findChildViewById(view, missingId);
                        if (cardArrival != null) {
                            missingId = R.id.iv_arrival_status;
                            AppCompatImageView ivArrivalStatus = (AppCompatImageView) ViewBindings.findChildViewById(view, missingId);
                            if (ivArrivalStatus != null) {
                                missingId = R.id.text_date_time;
                                AppCompatTextView textDateTime = (AppCompatTextView) ViewBindings.findChildViewById(view, missingId);
                                if (textDateTime != null) {
                                    missingId = R.id.tv_address;
                                    AppCompatTextView tvAddress = (AppCompatTextView) ViewBindings.findChildViewById(view, missingId);
                                    if (tvAddress != null) {
                                        missingId = R.id.tv_appointment;
                                        AppCompatTextView tvAppointment = (AppCompatTextView) ViewBindings.findChildViewById(view, missingId);
                                        if (tvAppointment != null) {
                                            missingId = R.id.tv_arrival_status;
                                            AppCompatTextView tvArrivalStatus = (AppCompatTextView) ViewBindings.findChildViewById(view, missingId);
                                            if (tvArrivalStatus != null) {
                                                missingId = R.id.tv_arrival_time;
                                                AppCompatTextView tvArrivalTime = (AppCompatTextView) ViewBindings.findChildViewById(view, missingId);
                                                if (tvArrivalTime != null) {
                                                    missingId = R.id.tv_note;
                                                    AppCompatTextView tvNote = (AppCompatTextView) ViewBindings.findChildViewById(view, missingId);
                                                    if (tvNote != null) {
                                                        missingId = R.id.tv_order;
                                                        AppCompatTextView tvOrder = (AppCompatTextView) ViewBindings.findChildViewById(view, missingId);
                                                        if (tvOrder != null) {
                                                            missingId = R.id.tv_stop_name;
                                                            AppCompatTextView tvStopName = (AppCompatTextView) ViewBindings.findChildViewById(view, missingId);
                                                            // Control reaches the constructor only when all
                                                            // fourteen lookups succeed. Any failed check skips
                                                            // the rest of the nesting and falls through to the
                                                            // throw below.
                                                            if (tvStopName != null) {
                                                                // The root must be a ScrollView, or the cast throws ClassCastException.
                                                                return new FragmentActiveStopDetailsBinding((ScrollView) view, btnArrive, btnCaptureDocument, btnDone, btnEditArrival, cardArrival, ivArrivalStatus, textDateTime, tvAddress, tvAppointment, tvArrivalStatus, tvArrivalTime, tvNote, tvOrder, tvStopName);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its full resource name, so the message shows
        // which view the layout lacks. For an id the resources do not hold, this call would itself
        // throw Resources.NotFoundException.
        String resourceName = view.getResources().getResourceName(missingId);
        // The failure is a NullPointerException carrying the fixed prefix followed by that name.
        // For example, it names tv_note when that is the first absent view in lookup order.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
