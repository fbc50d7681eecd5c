/*
 * Draws the next-date decoration for marquee items. Frame drawing goes straight to the wrapped
 * strategy. The label is painted here as centered text, with its baseline a fixed padding above
 * the child's bottom edge.
 */
package io.wondrous.sns.ui.decorations

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import io.wondrous.sns.core.R

/**
 * Marquee form of the next-date decoration: the label is text alone, centered above the child's
 * bottom edge. Frame drawing is passed unchanged to the delegate.
 */
open class LiveMarqueeNextDateFrame constructor(
        context: Context,
        @ColorRes labelTextColorId: Int,
        private val labelName: String,
        private val delegate: DrawDecorationStrategy
) : DrawDecorationStrategy {

    /**
     * Read once at construction; it is the distance in pixels from the child's bottom edge up to
     * the text baseline.
     */
    private val textBottomPadding = context.resources.getDimension(R.dimen.sns_next_date_grid_decoration_label_text_bottom_padding)

    private val labelTextPaint = Paint().apply {
        style = Paint.Style.FILL
        // With center alignment the x given to drawText marks the middle of the text, so the label
        // centers on the child.
        textAlign = Paint.Align.CENTER
        isAntiAlias = true
        textSize = context.resources.getDimension(R.dimen.sns_next_date_feed_label_text_size)
        color = ContextCompat.getColor(context, labelTextColorId)
    }

    override fun drawFrame(child: View, canvas: Canvas) {
        delegate.drawFrame(child, canvas)
    }

    override fun drawLabel(child: View, canvas: Canvas) {
        // For example, a child from left 100 to right 300 gives a center of 200, whatever the
        // label's width.
        val centerX = (child.left + child.right) / 2f
        canvas.drawText(labelName, centerX, child.bottom - textBottomPadding, labelTextPaint)
    }
}
