/*
 * Flips the wrapped drawable horizontally each time it is drawn, then restores the canvas so later
 * drawing on it is not mirrored.
 */
package com.obbevio.util.image;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.appcompat.graphics.drawable.DrawableWrapper;

/**
 * Draws the wrapped drawable mirrored left to right, for right-to-left layouts.
 */
public class RtlDrawable extends DrawableWrapper {

    public RtlDrawable(Drawable drawable) {
        super(drawable);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        int saveCount = canvas.save();
        // Mirroring about the bounds' exact center keeps the flipped image inside its own bounds.
        canvas.scale(-1f, 1f, bounds.exactCenterX(), bounds.exactCenterY());
        super.draw(canvas);
        canvas.restoreToCount(saveCount);
    }
}
