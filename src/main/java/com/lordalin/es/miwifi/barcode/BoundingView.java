/*
 * Draws a scanning guide over a camera preview. Once a camera manager that reports a camera is
 * set, each draw fills a translucent red box as wide and tall as the manager's bounding rectangle.
 * The box is centred horizontally, and a line runs across it at the canvas's vertical centre.
 */
package com.lordalin.es.miwifi.barcode;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

public class BoundingView extends View {

    private CameraManager cameraManager;

    public BoundingView(Context context) {
        super(context);
    }

    public BoundingView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /**
     * Invalidating makes the view redraw with the new manager; passing null means the next draw
     * paints no overlay.
     */
    public void setCameraManager(final CameraManager cameraManager) {
        this.cameraManager = cameraManager;
        invalidate();
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        final CameraManager camera = this.cameraManager;
        if ((camera != null) && camera.hasCamera()) {
            final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            clearPaint.setColor(Color.parseColor("#00000000"));
            final Rect frame = this.cameraManager.getBoundingRect();
            canvas.drawRect(frame, clearPaint);

            final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.parseColor("#44FF0000"));
            paint.setStrokeWidth(5F);
            // For a 1080x1920 canvas and an 800x400 frame, emptySpaceY is 760, startX 140, startY
            // 960 and endX 940.
            final int emptySpaceY = (canvas.getHeight() - frame.height()) / 2;
            final int startX = (canvas.getWidth() - frame.width()) / 2;
            final int startY = frame.height() / 2 + emptySpaceY;
            final int endX = frame.width() + startX;
            canvas.drawLine(startX, startY, endX, startY, paint);
            // The paint keeps its default fill style, so the stroke width only affects the line
            // and this rectangle is filled; its top and bottom come from the frame itself, not
            // from the centred offsets.
            canvas.drawRect(new Rect(startX, frame.top, endX, frame.bottom), paint);
        }
    }
}
