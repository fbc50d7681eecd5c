/*
 * Draws text with fixed-width digits and punctuation. Every digit gets the width of the widest
 * digit, and each comma or period gets the wider of those two, while other characters keep their
 * natural width. getSize adds up the same per-char widths that draw advances by, so the space
 * reserved in layout matches what is painted.
 */
package com.obbevio.util;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;

public class TabularSpan extends ReplacementSpan {

    /**
     * Membership is tested with String.contains on one-character subsequences of the span text.
     */
    public final String punctuationChars = ",.";
    public final String digitChars = "0123456789";

    /**
     * Returns the widest single-char advance measured with the paint, or 0 for an empty sequence.
     */
    public static float maxCharWidth(Paint paint, CharSequence charSequence) {
        float maxWidth = 0f;

        for (int i = 0; i < charSequence.length(); i++) {
            maxWidth = Math.max(paint.measureText(charSequence, i, i + 1), maxWidth);
        }

        return maxWidth;
    }

    @Override
    public void draw(@NonNull Canvas canvas,
                     CharSequence text,
                     int start,
                     int end,
                     float x,
                     int top,
                     int y,
                     int bottom,
                     @NonNull Paint paint) {

        final CharSequence charSequence = text.subSequence(start, end);

        final float spaceWidth = maxCharWidth(paint, digitChars);

        final float puntuationWidth = maxCharWidth(paint, punctuationChars);

        for (int i = 0; i < charSequence.length(); i++) {
            CharSequence subSequence = charSequence.subSequence(i, i + 1);

            final float singleCharWidth = paint.measureText(charSequence, i, i + 1);

            final float newCharWidth;
            if (punctuationChars.contains(subSequence)) {
                newCharWidth = puntuationWidth;
            } else if (digitChars.contains(subSequence)) {
                newCharWidth = spaceWidth;
            } else {
                newCharWidth = singleCharWidth;
            }

            // Centers the glyph in its widened slot: a "1" measuring 6 in a slot of 10 is drawn 2
            // past x.
            final float offset = (newCharWidth - singleCharWidth) / 2f;
            canvas.drawText(charSequence, i, i + 1, x + offset, y, paint);

            // Advances by the slot width rather than the glyph width, which matches the sum
            // getSize returns.
            x += newCharWidth;
        }
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // Fills the metrics from the paint's font, so the line height follows the font.
        if (fm != null) {
            paint.getFontMetricsInt(fm);
        }

        final CharSequence charSequence = text.subSequence(start, end);
        final float spaceWidth = maxCharWidth(paint, digitChars);
        final float puntuationWidth = maxCharWidth(paint, punctuationChars);
        float width = 0;

        for (int i = 0; i < charSequence.length(); i++) {
            CharSequence subSequence = charSequence.subSequence(i, i + 1);
            if (punctuationChars.contains(subSequence)) {
                width += puntuationWidth;
            } else if (digitChars.contains(subSequence)) {
                width += spaceWidth;
            } else {
                width += paint.measureText(subSequence, 0, 1);
            }
        }
        // Rounding up keeps the reserved int width from falling below the drawn float width.
        return (int) Math.ceil(width);
    }
}
