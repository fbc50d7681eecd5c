/*
 * Draws a rounded track across the whole view and a rounded fill from the left edge to progress
 * times the width. A new value either lands at once or is animated from the current progress over
 * 300 ms. Each new value cancels any running animation first, and detaching from the window
 * cancels it too.
 */
package io.wondrous.sns.nextdate.contestant

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.annotation.FloatRange

/**
 * A horizontal bar with rounded ends, filled from the left to its progress (0 to 1).
 */
class RoundedProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.argb(0x66, 0xFF, 0xFF, 0xFF) }
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.rgb(0xFF, 0x3B, 0x6F) }
    private val rect = RectF()
    private var animator: ValueAnimator? = null

    @FloatRange(from = 0.0, to = 1.0)
    var progress = 0f
        private set

    /** With [animate] the bar moves to the new progress, else it jumps there. */
    fun setProgress(@FloatRange(from = 0.0, to = 1.0) value: Float, animate: Boolean) {
        // Input outside the range is clamped: 1.4 draws a full bar and -0.2 an empty one.
        val target = value.coerceIn(0f, 1f)
        // Cancelling first keeps an older animation from writing over the new value. The new
        // animator starts from progress, which holds whatever value the old one last applied.
        animator?.cancel()
        if (animate) {
            animator = ValueAnimator.ofFloat(progress, target).apply {
                duration = ANIMATION_DURATION_MS
                addUpdateListener { applyProgress(it.animatedValue as Float) }
                start()
            }
        } else {
            applyProgress(target)
        }
    }

    private fun applyProgress(value: Float) {
        progress = value
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // A radius of half the height makes each end a semicircle: a bar 20 px high gets radius
        // 10.
        val radius = height / 2f
        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        canvas.drawRoundRect(rect, radius, radius, trackPaint)
        // At 0 nothing is filled, so only the track shows.
        if (progress > 0f) {
            // The same rect is reused with its right edge cut: width 200 at progress 0.25 fills up
            // to x = 50.
            rect.right = width * progress
            canvas.drawRoundRect(rect, radius, radius, progressPaint)
        }
    }

    override fun onDetachedFromWindow() {
        animator?.cancel()
        super.onDetachedFromWindow()
    }

    private companion object {
        const val ANIMATION_DURATION_MS = 300L
    }
}
