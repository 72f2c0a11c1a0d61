package com.zalmerex.ui;

import android.graphics.PointF;

// Stand-in for the ZalmeRex scanner SDK (not served): joins the crop view to its loupe, which
// shows the dragged corner while it moves and hides when it is let go.
public class MagnifierBorderDetectionListener implements BorderDetectionImageView.Listener {

    private final MagnifierView magnifier;

    public MagnifierBorderDetectionListener(MagnifierView magnifier) {
        this.magnifier = magnifier;
    }

    @Override
    public void onCornerDragged(BorderDetectionImageView view, PointF imagePoint) {
        magnifier.showAt(imagePoint);
    }

    @Override
    public void onCornerReleased(BorderDetectionImageView view) {
        magnifier.hide();
    }
}
