/*
 * Draws a rounded rectangle that fills its bounds, painted with a diagonal gradient fill and then
 * a 2 dp gradient outline. The gradients and the rectangle are rebuilt in onBoundsChange, so
 * nothing is drawn before bounds are first set.
 */
package io.wondrous.sns.consumables.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.Drawable
import androidx.core.content.res.ResourcesCompat
import com.meetme.util.android.DisplayUtils
import sns.core.R

class SnsConsumablesBoostActivatedDrawable(context: Context): Drawable() {

    private val resources = context.resources

    private val cornerRadius = resources.getDimension(R.dimen.sns_live_broadcaster_header_bg_corner_radius)

    private val fillStartColor = ResourcesCompat.getColor(resources, R.color.sns_streamer_active_boost_highlight_fill_start, context.theme)
    private val fillEndColor = ResourcesCompat.getColor(resources, R.color.sns_streamer_active_boost_highlight_fill_end, context.theme)
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
    }

    private val strokeStartColor = ResourcesCompat.getColor(resources, R.color.sns_streamer_active_boost_highlight_stroke_start, context.theme)
    private val strokeEndColor = ResourcesCompat.getColor(resources, R.color.sns_streamer_active_boost_highlight_stroke_end, context.theme)
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = DisplayUtils.dpToPx(2, context).toFloat()
    }

    private var width = 0f
    private var height = 0f

    /**
     * Null until onBoundsChange runs; draw skips all painting while it is null.
     */
    private var rectF: RectF? = null

    override fun draw(canvas: Canvas) {
        rectF?.run {
            // The fill is drawn first so the stroke lies on top of it.
            canvas.drawRoundRect(this, cornerRadius, cornerRadius, fillPaint)
            canvas.drawRoundRect(this, cornerRadius, cornerRadius, strokePaint)
        }
    }

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        width = bounds.width().toFloat()
        height = bounds.height().toFloat()

        // Gradients run from the top-left to the bottom-right corner; for 200 by 100 bounds that
        // is from (0, 0) to (200, 100), clamped beyond those points.
        fillPaint.shader = LinearGradient(0f, 0f, width, height, fillStartColor, fillEndColor, Shader.TileMode.CLAMP)
        strokePaint.shader = LinearGradient(0f, 0f, width, height, strokeStartColor, strokeEndColor, Shader.TileMode.CLAMP)

        // The rectangle starts at the origin and takes only the size of the bounds.
        rectF = RectF(0f, 0f, width, height)
    }

    override fun setAlpha(alpha: Int) {
        // Alpha goes to both paints so the fill and the outline fade together.
        fillPaint.alpha = alpha
        strokePaint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        // The color filter is set on the fill paint only.
        fillPaint.colorFilter = colorFilter
    }

    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }
}
