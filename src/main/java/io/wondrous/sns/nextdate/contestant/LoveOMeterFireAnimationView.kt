package io.wondrous.sns.nextdate.contestant

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.annotation.FloatRange
import io.wondrous.sns.data.ConfigRepository

/**
 * Plain stand-in for the love meter's fire animation: the fire shows once the meter passes
 * [FIRE_THRESHOLD] and grows stronger (more opaque) as it fills.
 */
class LoveOMeterFireAnimationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var initialized = false
    private var prepared = false

    fun initView(configRepository: ConfigRepository) {
        initialized = true
        stopFireAnimation()
    }

    /** Prepares the fire once, before the first contestant is shown. */
    fun preCacheAnimationsIfNeed() {
        if (initialized && !prepared) {
            prepared = true
            alpha = 0f
        }
    }

    fun setProgress(@FloatRange(from = 0.0, to = 1.0) progress: Float, animate: Boolean) {
        if (!initialized) return
        if (progress < FIRE_THRESHOLD) {
            stopFireAnimation()
            return
        }
        visibility = VISIBLE
        val strength = progress.coerceAtMost(1f)
        if (animate) animate().alpha(strength).setDuration(ANIMATION_DURATION_MS).start() else alpha = strength
    }

    fun stopFireAnimation() {
        animate().cancel()
        alpha = 0f
        visibility = GONE
    }

    private companion object {
        const val FIRE_THRESHOLD = 0.5f
        const val ANIMATION_DURATION_MS = 300L
    }
}
