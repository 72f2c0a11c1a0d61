package app.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of fragment_next_stop: the load's remaining stops under their header, the all-done view
 * shown in their place, and the button back to My Loads. The constructor only stores the views
 * the fragment found.
 */
public final class FragmentNextStopBinding {

    // views
    @NonNull
    public final FrameLayout root;
    @NonNull
    public final AppCompatButton btnReturnToMyLoads;
    @NonNull
    public final ConstraintLayout constraintAllDone;
    @NonNull
    public final AppCompatImageView ivCompleted;
    /**
     * linear_next_stops: the header and the list of stops.
     */
    @NonNull
    public final LinearLayoutCompat linearLordaVia;
    @NonNull
    public final RecyclerView rcvStops;
    @NonNull
    public final AppCompatTextView tvAllDone;
    @NonNull
    public final AppCompatTextView tvHeader;


    public FragmentNextStopBinding(@NonNull final FrameLayout root, @NonNull final AppCompatButton btnReturnToMyLoads, @NonNull final ConstraintLayout constraintAllDone, @NonNull final AppCompatImageView ivCompleted, @NonNull final LinearLayoutCompat linearLordaVia, @NonNull final RecyclerView rcvStops, @NonNull final AppCompatTextView tvAllDone, @NonNull final AppCompatTextView tvHeader) {
        this.root = root;
        this.btnReturnToMyLoads = btnReturnToMyLoads;
        this.constraintAllDone = constraintAllDone;
        this.ivCompleted = ivCompleted;
        this.linearLordaVia = linearLordaVia;
        this.rcvStops = rcvStops;
        this.tvAllDone = tvAllDone;
        this.tvHeader = tvHeader;
    }
}
