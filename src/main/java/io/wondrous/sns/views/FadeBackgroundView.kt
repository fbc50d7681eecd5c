/*
 * Centres its one content view over a translucent black background. Each time the view is attached
 * to a window, the drawable's alpha animates from 0 up to the colour's own alpha over 300 ms.
 */
package io.wondrous.sns.views

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout

/**
 * Holds [content] in its centre over a dim background that fades in once the view is shown.
 */
class FadeBackgroundView(context: Context, content: View) : FrameLayout(context) {

    /**
     * Starts fully transparent, so nothing shows until the attach animation runs.
     */
    private val fadeBackground = ColorDrawable(BACKGROUND_COLOR).apply { alpha = 0 }

    init {
        background = fadeBackground
        addView(content, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Starts again from zero on every attach, so removing and re-adding the view fades it in
        // again.
        ObjectAnimator.ofInt(fadeBackground, "alpha", 0, Color.alpha(BACKGROUND_COLOR))
            .setDuration(FADE_DURATION_MS)
            .start()
    }

    companion object {
        private val BACKGROUND_COLOR = Color.argb(0x99, 0, 0, 0)
        private const val FADE_DURATION_MS = 300L
    }
}
