/*
 * Draws an image span inside a line of text, moving the drawable down by half the difference
 * between its height and the font's text height so it sits centred on the text rather than on the
 * baseline. The drawable is fetched through resolveDrawable and held only weakly, so getSize and
 * draw reuse one instance until it is collected. getSize copies the paint's own font metrics, so
 * the line keeps the height of plain text.
 */
package com.obbevio.live.text;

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
     * Weak so the span does not keep the drawable alive; once it is cleared, resolveDrawable asks
     * ImageSpan for it again.
     */
    public WeakReference<Drawable> cachedDrawable;

    public CenteredImageSpan(Context context, @DrawableRes int resourceId) {
        super(context, resourceId);
    }

    public final Drawable resolveDrawable() {
        Drawable drawable = cachedDrawable != null ? cachedDrawable.get() : null;
        if (drawable == null) {
            drawable = getDrawable();
            cachedDrawable = new WeakReference<>(drawable);
        }
        return drawable;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        Drawable drawable = resolveDrawable();
        canvas.save();

        int drawableHeight = drawable.getIntrinsicHeight();
        int fontAscent = paint.getFontMetricsInt().ascent;
        int fontDescent = paint.getFontMetricsInt().descent;

        int drawableBottomInset = bottom - drawable.getBounds().bottom;

        // Ascent is negative, so this is half of (image height minus text height). Example: height
        // 40, ascent -30, descent 8 gives (40 - 8 - 30) / 2 = 1; with bottom 100 and bounds bottom
        // 40 the inset adds 60, so transY = 61.
        int transY = (drawableHeight - fontDescent + fontAscent) / 2;
        transY += drawableBottomInset;

        // Undone by the restore below, so the shift does not carry over to whatever the canvas
        // draws next.
        canvas.translate(x, transY);

        drawable.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable d = resolveDrawable();

        Rect rect = d.getBounds();

        if (fm != null) {
            Paint.FontMetricsInt paintMetrics = paint.getFontMetricsInt();
            // Copying the paint's metrics keeps a tall image from growing the line height.
            fm.ascent = paintMetrics.ascent;
            fm.descent = paintMetrics.descent;
            fm.top = paintMetrics.top;
            fm.bottom = paintMetrics.bottom;
        }

        // The span's advance is the right edge of the drawable bounds.
        return rect.right;
    }
}
