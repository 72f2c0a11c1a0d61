package app.ui.camera;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmerex.camera.DefaultFocusIndicator;

import io.valretec.prodapp.R;

/**
 * Data-binding base of the camera screen (activity_camera). Its one variable, the number of
 * pages (currentValue, set through setCurrentValue or setNumOfPages), drives the page counter.
 */
public abstract class CameraBinding extends m3.d_2 {
    public final Button btnCapture;
    public final AppCompatImageButton btnClose;
    public final AppCompatImageButton btnFlashlight;
    public final Button flash;
    public final DefaultFocusIndicator focusIndicator;
    public final AppCompatImageView ivCounter;
    public final AppCompatImageView ivPreview;
    public final RecyclerView rvCameraModes;
    public final AppCompatTextView tvDetectionStatus;
    public final View vFlash;

    /** The last page's thumbnail (ivCounter) under the names the screen's handlers use. */
    public final AppCompatImageView ivLastPage;
    public final AppCompatImageView ivEdit;
    /** The mode slider (rvCameraModes) under the name the mode handler uses. */
    public final RecyclerView rvCameraMode;
    /** The page counter over the thumbnail. */
    public final AppCompatTextView tvPageCount;
    public final AppCompatImageButton btnAutoDetect;
    public final AppCompatImageButton btnPreview;

    /** Set it through setCurrentValue so the counter refreshes. */
    public Integer currentValue;

    /**
     * Subclasses pass the views in exactly this order. The counter text and the two extra buttons
     * are found by their ids.
     */
    public CameraBinding(m3.b_2 bindingComponent, View root, Button btnCapture, AppCompatImageButton btnClose,
                         AppCompatImageButton btnFlashlight, Button flash, DefaultFocusIndicator focusIndicator,
                         AppCompatImageView ivCounter, AppCompatImageView ivPreview, RecyclerView rvCameraModes,
                         AppCompatTextView tvDetectionStatus, View vFlash) {
        super(root, 0, bindingComponent);
        this.btnCapture = btnCapture;
        this.btnClose = btnClose;
        this.btnFlashlight = btnFlashlight;
        this.flash = flash;
        this.focusIndicator = focusIndicator;
        this.ivCounter = ivCounter;
        this.ivPreview = ivPreview;
        this.rvCameraModes = rvCameraModes;
        this.tvDetectionStatus = tvDetectionStatus;
        this.vFlash = vFlash;
        this.ivLastPage = ivCounter;
        this.ivEdit = ivCounter;
        this.rvCameraMode = rvCameraModes;
        this.tvPageCount = root.findViewById(R.id.tv_page_count);
        this.btnAutoDetect = root.findViewById(R.id.btn_auto_detect);
        this.btnPreview = root.findViewById(R.id.btn_preview);
    }

    public abstract void setCurrentValue(Integer value);

    /** The layout variable numOfPages is the counter's value. */
    public void setNumOfPages(Integer numOfPages) {
        setCurrentValue(numOfPages);
    }
}
