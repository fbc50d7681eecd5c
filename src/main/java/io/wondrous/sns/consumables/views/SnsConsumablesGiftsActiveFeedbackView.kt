package io.wondrous.sns.consumables.views

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView

/**
 * The gifts menu's feedback that a viewer boost is active: its title, lit up [tickCount] times
 * (or without end while [isInfiniteAnimator]) while [showAnimator] holds.
 */
class SnsConsumablesGiftsActiveFeedbackView @JvmOverloads constructor(
    context: Context,
    attrSet: AttributeSet? = null,
    defStyle: Int = 0
) : AppCompatTextView(context, attrSet, defStyle) {

    private var animator: ValueAnimator? = null

    /** How many times the feedback lights up. */
    var tickCount: Int = 1

    var isInfiniteAnimator: Boolean = false

    var titleValue: String? = null
        set(value) {
            field = value
            text = value
        }

    var showAnimator: Boolean = false
        set(value) {
            field = value
            if (value) startLottieAnimation() else endLottieAnimation()
        }

    init {
        visibility = View.GONE
    }

    private fun startLottieAnimation() {
        animator?.cancel()
        visibility = View.VISIBLE
        animator = ValueAnimator.ofFloat(1f, 0.3f, 1f).apply {
            duration = TICK_DURATION_MS
            repeatCount = if (isInfiniteAnimator) ValueAnimator.INFINITE else (tickCount - 1).coerceAtLeast(0)
            addUpdateListener { alpha = it.animatedValue as Float }
            start()
        }
    }

    /** Stops the lighting and hides the feedback. */
    fun endLottieAnimation() {
        animator?.cancel()
        animator = null
        alpha = 1f
        visibility = View.GONE
    }

    override fun onDetachedFromWindow() {
        animator?.cancel()
        super.onDetachedFromWindow()
    }

    companion object {
        private const val TICK_DURATION_MS = 800L
    }
}
