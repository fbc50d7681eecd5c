package com.obbevio.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

/**
 * Draws a path with a paint, as much of it as the phase leaves: phase 1 hides the whole line of
 * the given length and phase 0 shows all of it, so animating the phase draws the line.
 */
public class DrawLineView extends View {
    public Paint paint;
    public Path path;
    public float length;

    public DrawLineView(Context context) {
        super(context);
    }

    public void setPhase(float phase) {
        paint.setPathEffect(new DashPathEffect(new float[]{length, length}, phase * length));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (path != null && paint != null) {
            canvas.drawPath(path, paint);
        }
    }
}
