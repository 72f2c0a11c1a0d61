package com.zalmerex.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.zalmerex.core.Quadrangle;

// Stand-in for the ZalmeRex scanner SDK (not served): the crop view. It shows the page image with
// the document's quadrangle drawn over it, and lets the user drag the quadrangle's corners; the
// listener hears where a corner is being dragged and when it is let go. Drawing and dragging need
// no licence.
public class BorderDetectionImageView extends AppCompatImageView {

    /** Hears the corner drags. Points are relative to the image (0 to 1 on both axes). */
    public interface Listener {
        void onCornerDragged(BorderDetectionImageView view, PointF imagePoint);

        void onCornerReleased(BorderDetectionImageView view);
    }

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Quadrangle quad;
    private Listener listener;
    private int draggedCorner = -1;

    public BorderDetectionImageView(Context context) {
        this(context, null);
    }

    public BorderDetectionImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(2f * getResources().getDisplayMetrics().density);
        fillPaint.setStyle(Paint.Style.FILL);
        setOverlayColor(0xFF2196F3);
    }

    public Quadrangle getQuad() {
        return quad;
    }

    public void setQuad(Quadrangle quad) {
        this.quad = quad;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /** The colour of the quadrangle's outline; its inside is filled with it, mostly transparent. */
    public void setOverlayColorResource(int colorRes) {
        setOverlayColor(ContextCompat.getColor(getContext(), colorRes));
    }

    private void setOverlayColor(int color) {
        linePaint.setColor(color);
        fillPaint.setColor((color & 0x00FFFFFF) | 0x40000000);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (quad == null || getDrawable() == null) {
            return;
        }
        PointF[] corners = quad.getPoints();
        Path path = new Path();
        for (int i = 0; i < corners.length; i++) {
            PointF p = toView(corners[i]);
            if (i == 0) {
                path.moveTo(p.x, p.y);
            } else {
                path.lineTo(p.x, p.y);
            }
        }
        path.close();
        canvas.drawPath(path, fillPaint);
        canvas.drawPath(path, linePaint);
        float radius = 8f * getResources().getDisplayMetrics().density;
        for (PointF corner : corners) {
            PointF p = toView(corner);
            canvas.drawCircle(p.x, p.y, radius, linePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (quad == null || getDrawable() == null) {
            return super.onTouchEvent(event);
        }
        PointF imagePoint = toImage(event.getX(), event.getY());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                draggedCorner = nearestCorner(event.getX(), event.getY());
                if (draggedCorner < 0) {
                    return false;
                }
                moveCorner(imagePoint);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (draggedCorner >= 0) {
                    moveCorner(imagePoint);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                draggedCorner = -1;
                if (listener != null) {
                    listener.onCornerReleased(this);
                }
                return true;
            default:
                return true;
        }
    }

    private void moveCorner(PointF imagePoint) {
        PointF[] corners = quad.getPoints();
        corners[draggedCorner] = new PointF(clamp(imagePoint.x), clamp(imagePoint.y));
        quad = new Quadrangle(corners[0], corners[1], corners[2], corners[3]);
        invalidate();
        if (listener != null) {
            listener.onCornerDragged(this, corners[draggedCorner]);
        }
    }

    // The corner within 32 dp of the touch, nearest first; -1 when none is.
    private int nearestCorner(float x, float y) {
        float reach = 32f * getResources().getDisplayMetrics().density;
        int nearest = -1;
        float best = reach * reach;
        PointF[] corners = quad.getPoints();
        for (int i = 0; i < corners.length; i++) {
            PointF p = toView(corners[i]);
            float d = (p.x - x) * (p.x - x) + (p.y - y) * (p.y - y);
            if (d <= best) {
                best = d;
                nearest = i;
            }
        }
        return nearest;
    }

    private static float clamp(float v) {
        return Math.max(0f, Math.min(1f, v));
    }

    private PointF toView(PointF imagePoint) {
        Drawable d = getDrawable();
        float[] pts = {imagePoint.x * d.getIntrinsicWidth(), imagePoint.y * d.getIntrinsicHeight()};
        getImageMatrix().mapPoints(pts);
        return new PointF(pts[0] + getPaddingLeft(), pts[1] + getPaddingTop());
    }

    private PointF toImage(float viewX, float viewY) {
        Drawable d = getDrawable();
        Matrix inverse = new Matrix();
        getImageMatrix().invert(inverse);
        float[] pts = {viewX - getPaddingLeft(), viewY - getPaddingTop()};
        inverse.mapPoints(pts);
        return new PointF(pts[0] / Math.max(1, d.getIntrinsicWidth()), pts[1] / Math.max(1, d.getIntrinsicHeight()));
    }
}
