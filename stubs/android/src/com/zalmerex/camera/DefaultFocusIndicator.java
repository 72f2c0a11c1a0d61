package com.zalmerex.camera;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

// Stand-in for the ZalmeRex scanner SDK (not served): the view over the camera preview that marks
// where the user touched to focus with a ring until the finger is lifted.
public class DefaultFocusIndicator extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float focusX;
    private float focusY;
    private boolean showing;

    public DefaultFocusIndicator(Context context) {
        this(context, null);
    }

    public DefaultFocusIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3f * getResources().getDisplayMetrics().density);
        paint.setColor(0xFFFFFFFF);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                focusX = event.getX();
                focusY = event.getY();
                showing = true;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                showing = false;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (showing) {
            canvas.drawCircle(focusX, focusY, 36f * getResources().getDisplayMetrics().density, paint);
        }
    }
}
