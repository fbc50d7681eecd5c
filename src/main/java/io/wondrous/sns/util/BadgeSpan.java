/*
 * Draws its drawable at the span's x position and shifts it down so that the drawable's bounds are
 * centred between the line's top and bottom rather than resting on the baseline.
 */
package io.wondrous.sns.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

/**
 * A badge image drawn in place of its text, centred on the line's height.
 */
public class BadgeSpan extends ImageSpan {

    public BadgeSpan(@NonNull Drawable drawable) {
        super(drawable);
    }

    public BadgeSpan(@NonNull Context context, @DrawableRes int drawableResId) {
        super(context, drawableResId);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        Drawable drawable = getDrawable();
        // Save and restore keep the translation from reaching later drawing on the canvas.
        canvas.save();
        // With top 10, bottom 50 and a 20-pixel-high drawable, the offset is 10 + (40 - 20) / 2 =
        // 20.
        canvas.translate(x, top + (bottom - top - drawable.getBounds().height()) / 2f);
        drawable.draw(canvas);
        canvas.restore();
    }
}
