/*
 * Sizes the spanned text as plain text, then draws it twice with the host paint: first a stroke in
 * the span's color and width, then a fill in the paint's own color, and finally puts the paint
 * back as it was.
 */
package io.wondrous.sns.views.text

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan
import androidx.annotation.ColorInt
import androidx.annotation.Dimension

/**
 * Draws the spanned text with an outline of the given color and width under its own fill.
 */
class OutlineSpan(
    @ColorInt private val strokeColor: Int,
    @Dimension private val strokeWidth: Float
) : ReplacementSpan() {

    override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        if (fm != null) {
            // Fills the line's metrics from the paint, so the span keeps the ascent and descent of
            // ordinary text.
            paint.getFontMetricsInt(fm)
        }
        return paint.measureText(text, start, end).toInt()
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        // The paint is shared with the rest of the line, so these three values are saved and
        // restored after both passes.
        val fillColor = paint.color
        val style = paint.style
        val width = paint.strokeWidth

        paint.style = Paint.Style.STROKE
        paint.strokeWidth = strokeWidth
        paint.color = strokeColor
        canvas.drawText(text, start, end, x, y.toFloat(), paint)

        // Drawing the fill second covers the inner half of the stroke.
        paint.style = Paint.Style.FILL
        paint.color = fillColor
        canvas.drawText(text, start, end, x, y.toFloat(), paint)

        // The color was already reset by the fill pass, so only the style and the width remain to
        // restore.
        paint.style = style
        paint.strokeWidth = width
    }
}
