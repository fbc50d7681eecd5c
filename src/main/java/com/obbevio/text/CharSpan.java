/*
 * Replaces a range of text with that same range followed by a fixed string, both drawn in the
 * paint's current style.
 */
package com.obbevio.text;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;

public class CharSpan extends ReplacementSpan {

    public final String text;

    public CharSpan(String text) {
        this.text = text;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        // The covered characters are drawn first and the stored string right after them, from x on
        // baseline y, so the drawn width matches what getSize reserves.
        canvas.drawText(text.subSequence(start, end) + this.text, x, y, paint);
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // The reserved width is this span's text plus the covered range.
        float fixedWidth = paint.measureText(this.text);
        // The cast truncates, e.g. 10.6 + 20.7 = 31.3 reserves 31 pixels.
        return (int) (fixedWidth + paint.measureText(text, start, end));
    }
}
