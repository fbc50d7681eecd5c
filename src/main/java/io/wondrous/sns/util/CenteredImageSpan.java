/*
 * Draws an image span moved by an offset taken from the text's font metrics, and reports the
 * paint's own line metrics so the line keeps the text's height instead of the image's. Both draw
 * and getSize fetch the drawable through getCachedDrawable. That method holds the drawable by a
 * WeakReference and loads it again through ImageSpan.getDrawable when nothing is cached or the
 * reference was cleared.
 */
package io.wondrous.sns.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;

public class CenteredImageSpan extends ImageSpan {

    /**
     * Weak, so the cache does not keep the drawable alive; it may be null or cleared at any time.
     */
    public WeakReference<Drawable> cachedDrawable;

    public CenteredImageSpan(Context context, @DrawableRes int drawableResId) {
        super(context, drawableResId);
    }

    public final Drawable getCachedDrawable() {
        WeakReference<Drawable> wr = cachedDrawable;
        Drawable drawable = null;

        if (wr != null) {
            drawable = wr.get();
        }
        // Covers both the first call and a reference the garbage collector has cleared.
        if (drawable == null) {
            drawable = getDrawable();
            cachedDrawable = new WeakReference<>(drawable);
        }

        return drawable;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {

        /*
        Change the line height's ascent to draw text's y coordinate by calculating the ascent by
        taking the difference between image drawable's height and text size.
         */
        Drawable drawable = getCachedDrawable();
        // Saving and restoring keeps the translation from reaching text drawn after the span.
        canvas.save();
        int imageHeight = drawable.getIntrinsicHeight();
        int fontAscent = paint.getFontMetricsInt().ascent;
        int fontDescent = paint.getFontMetricsInt().descent;
        int transY = bottom - drawable.getBounds().bottom;
        // With image height 60, ascent -40 and descent 10, the result is (60 - 10 - 40) / 2 = 5;
        // with bottom 100 and bounds bottom 60, transY becomes 40 + 5 = 45.
        int newAscent = (imageHeight - fontDescent + fontAscent) / 2;
        transY += newAscent;
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fontMetricsInt) {
        Drawable drawable = getCachedDrawable();
        Rect rect = drawable.getBounds();
        // fm can be null when only the width is needed; when present it takes the paint's metrics,
        // so the image does not make the line taller.
        if (fontMetricsInt != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            fontMetricsInt.ascent = fmPaint.ascent;
            fontMetricsInt.descent = fmPaint.descent;
            fontMetricsInt.top = fmPaint.top;
            fontMetricsInt.bottom = fmPaint.bottom;
        }
        // The right edge of the bounds serves as the width, which equals the width when the bounds
        // start at 0 on the left.
        return rect.right;
    }

}
