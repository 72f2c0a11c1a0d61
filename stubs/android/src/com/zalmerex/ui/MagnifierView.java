package com.zalmerex.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

// Stand-in for the ZalmeRex scanner SDK (not served): the loupe of the crop screen. While a corner
// is dragged it shows the part of the page image around that corner, enlarged twice, with a cross
// on the corner; otherwise it stays hidden.
public class MagnifierView extends View {

    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint crossPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Bitmap bitmap;
    private PointF focus;

    public MagnifierView(Context context) {
        this(context, null);
    }

    public MagnifierView(Context context, AttributeSet attrs) {
        super(context, attrs);
        crossPaint.setColor(0xFFFFFFFF);
        crossPaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        setVisibility(INVISIBLE);
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        invalidate();
    }

    /** Shows the image around point (relative to the image, 0 to 1 on both axes). */
    public void showAt(PointF point) {
        focus = point;
        setVisibility(VISIBLE);
        invalidate();
    }

    public void hide() {
        focus = null;
        setVisibility(INVISIBLE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null || focus == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        // Half the view's size in image pixels is shown, so the part appears twice as large.
        int halfW = getWidth() / 4;
        int halfH = getHeight() / 4;
        int cx = Math.round(focus.x * bitmap.getWidth());
        int cy = Math.round(focus.y * bitmap.getHeight());
        Rect source = new Rect(cx - halfW, cy - halfH, cx + halfW, cy + halfH);
        canvas.drawBitmap(bitmap, source, new Rect(0, 0, getWidth(), getHeight()), bitmapPaint);
        float mx = getWidth() / 2f;
        float my = getHeight() / 2f;
        canvas.drawLine(mx - 12, my, mx + 12, my, crossPaint);
        canvas.drawLine(mx, my - 12, mx, my + 12, crossPaint);
    }
}
