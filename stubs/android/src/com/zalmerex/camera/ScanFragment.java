package com.zalmerex.camera;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.zalmerex.camera.realtime.BorderDetector;
import com.zalmerex.core.LicenseException;
import com.zalmerex.core.ZalmeRex;

// Stand-in for the ZalmeRex scanner SDK (not served): the scanning camera fragment. Its settings
// are kept as given; starting the camera and taking a picture need a licence, and this
// replacement accepts none, so initializeCamera reports onCameraFailure to the host activity's
// callback and takePicture hands the LicenseException to the capture callback.
public class ScanFragment extends Fragment {

    /** The camera's events, given by the host activity. */
    public interface Callback {
        void onCameraReady();

        void onCameraFailure();

        void onShutterTriggered();

        void onPreviewFrame(byte[] bytes, int width, int height, int format);
    }

    /** Implemented by the host activity to give the fragment its callback. */
    public interface CameraCallbackProvider {
        Callback getCameraCallback();
    }

    private boolean realTimeDetectionEnabled;
    private boolean previewEnabled = true;
    private boolean previewAspectFill = true;
    private boolean autoTriggerAnimationEnabled = true;
    private int overlayColor;
    private FlashMode flashMode = FlashMode.AUTO;
    private DefaultFocusIndicator focusIndicator;
    private BorderDetector.BorderDetectorListener borderDetectorListener;

    /** The camera fragment that suits this device. */
    public static ScanFragment createBestForDevice() {
        return new ScanFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The area the preview is drawn into.
        return new FrameLayout(inflater.getContext());
    }

    /** Starts the camera. Needs a licence. */
    public void initializeCamera() {
        try {
            ZalmeRex.checkLicense();
        } catch (LicenseException e) {
            Callback callback = cameraCallback();
            if (callback != null) {
                callback.onCameraFailure();
            }
        }
    }

    /** Takes a picture. Needs a licence. */
    public void takePicture(ImageCaptureCallback callback) {
        try {
            ZalmeRex.checkLicense();
        } catch (LicenseException e) {
            callback.onError(e);
        }
    }

    private Callback cameraCallback() {
        return getActivity() instanceof CameraCallbackProvider
                ? ((CameraCallbackProvider) getActivity()).getCameraCallback()
                : null;
    }

    public boolean isRealTimeBorderDetectionEnabled() {
        return realTimeDetectionEnabled;
    }

    public void setRealTimeDetectionEnabled(boolean enabled) {
        realTimeDetectionEnabled = enabled;
    }

    public void setPreviewEnabled(boolean enabled) {
        previewEnabled = enabled;
    }

    public void setPreviewAspectFill(boolean aspectFill) {
        previewAspectFill = aspectFill;
    }

    public void setAutoTriggerAnimationEnabled(boolean enabled) {
        autoTriggerAnimationEnabled = enabled;
    }

    public void setOverlayColor(int color) {
        overlayColor = color;
    }

    public void setFlashMode(FlashMode mode) {
        flashMode = mode;
    }

    public void setFocusIndicator(DefaultFocusIndicator indicator) {
        focusIndicator = indicator;
    }

    public void setBorderDetectorListener(BorderDetector.BorderDetectorListener listener) {
        borderDetectorListener = listener;
    }
}
