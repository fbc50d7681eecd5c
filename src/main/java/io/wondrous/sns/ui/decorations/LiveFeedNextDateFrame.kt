/*
 * Draws a next-date decoration on a list item. The frame is handed entirely to a delegate
 * strategy. The label is a tab with rounded top corners and square bottom corners, centered along
 * the item's bottom edge, filled with one color and carrying centered text in another. Sizes and
 * paints are read once from resources in the constructor, and the label rectangle is reused across
 * draws.
 */
package io.wondrous.sns.ui.decorations

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import io.wondrous.sns.core.R

open class LiveFeedNextDateFrame constructor(
        context: Context,
        @ColorRes labelBgColorId: Int,
        @ColorRes labelTextColorId: Int,
        private val labelName: String,
        private val delegate: DrawDecorationStrategy
) : DrawDecorationStrategy {

    private val labelWidth: Float = context.resources.getDimension(R.dimen.sns_next_date_grid_decoration_label_width)
    private val labelHeight: Float = context.resources.getDimension(R.dimen.sns_next_date_grid_decoration_label_height)
    private val labelCornerRadius = context.resources.getDimension(R.dimen.sns_next_date_grid_decoration_label_radius)
    private val textBottomPadding = context.resources.getDimension(R.dimen.sns_next_date_grid_decoration_label_text_bottom_padding)
    private val labelRect = RectF()
    /**
     * Radii come as x,y pairs for the top-left, top-right, bottom-right and bottom-left corners,
     * so only the top two corners are rounded.
     */
    private val labelCorners = floatArrayOf(
            labelCornerRadius,
            labelCornerRadius,
            labelCornerRadius,
            labelCornerRadius,
            0f,
            0f,
            0f,
            0f
    )

    private val labelTextPaint = Paint().apply {
        style = Paint.Style.FILL
        textAlign = Paint.Align.CENTER
        isAntiAlias = true
        textSize = context.resources.getDimension(R.dimen.sns_next_date_feed_label_text_size)
        color = ContextCompat.getColor(context, labelTextColorId)
    }

    private val labelBgPaint = Paint().apply {
        isAntiAlias = true
        color = ContextCompat.getColor(context, labelBgColorId)
    }

    override fun drawFrame(child: View, canvas: Canvas) {
        delegate.drawFrame(child, canvas)
    }

    override fun drawLabel(child: View, canvas: Canvas) {
        // This is integer division: left 100 and right 301 give a center of 200.
        val centerX = (child.left + child.right) / 2
        labelRect.set(
                centerX - (labelWidth / 2),
                child.bottom - labelHeight,
                centerX + (labelWidth / 2),
                child.bottom.toFloat()
        )

        val path = Path()
        path.addRoundRect(labelRect, labelCorners, Path.Direction.CW)
        canvas.drawPath(path, labelBgPaint)
        // Align.CENTER centers the text on centerX, and the baseline sits textBottomPadding above
        // the item's bottom.
        canvas.drawText(labelName, centerX.toFloat(), child.bottom - textBottomPadding, labelTextPaint)
    }
}
