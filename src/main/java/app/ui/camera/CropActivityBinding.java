package app.ui.camera;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import com.zalmerex.ui.BorderDetectionImageView;
import com.zalmerex.ui.MagnifierView;

/**
 * Data-binding base of the crop screen (activity_crop): the page with its quadrangle, the loupe,
 * and the restart and continue buttons. It has no variables.
 */
public abstract class CropActivityBinding extends m3.d_2 {
    public final BorderDetectionImageView prevImage;
    public final MagnifierView prevImageMagnifier;
    public final AppCompatButton restart;
    public final AppCompatButton continueAction;

    /** The page view and the loupe under the names the crop handlers use. */
    public final BorderDetectionImageView detectionView;
    public final MagnifierView loupeView;

    public CropActivityBinding(m3.b_2 bindingComponent, View root, BorderDetectionImageView prevImage,
                               MagnifierView prevImageMagnifier, AppCompatButton restart,
                               AppCompatButton continueAction) {
        super(root, 0, bindingComponent);
        this.prevImage = prevImage;
        this.prevImageMagnifier = prevImageMagnifier;
        this.restart = restart;
        this.continueAction = continueAction;
        this.detectionView = prevImage;
        this.loupeView = prevImageMagnifier;
    }
}
