/*
 * Window insets animation callback that makes a view follow the keyboard smoothly. onPrepare
 * records the view's bottom before the inset change is laid out, and onStart records it after. By
 * then the margin from the insets listener has already moved the view to its final place.
 * onProgress translates the view back by the difference, shrinking the shift to zero with the IME
 * animation's fraction. It also forwards prepare, start, progress and end events to the optional
 * callbacks.
 */
package sns.animation.ime

import android.view.View
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat

internal class StickyImeAnimationCallback(
    private val view: View,
    private val callbacks: StickyImeAnimationViewCallbacks? = null
) : WindowInsetsAnimationCompat.Callback(WindowInsetsAnimationCompat.Callback.DISPATCH_MODE_STOP) {

    private var startBottom: Int = 0

    private var endBottom: Int = 0

    private fun offset() = (endBottom - startBottom).toFloat()

    /**
     * A zero or negative offset means the bottom moved up or stayed put, which counts as the
     * keyboard opening.
     */
    private fun animatingIn() = offset() <= 0

    override fun onPrepare(animation: WindowInsetsAnimationCompat) {
        startBottom = view.getBottom()
        callbacks?.onAnimationPrepare?.invoke(view)
    }

    override fun onStart(
        animation: WindowInsetsAnimationCompat,
        bounds: WindowInsetsAnimationCompat.BoundsCompat
    ): WindowInsetsAnimationCompat.BoundsCompat {
        endBottom = view.getBottom()
        callbacks?.onAnimationStart?.invoke(view, animatingIn())
        return bounds
    }

    override fun onProgress(
        insets: WindowInsetsCompat,
        runningAnimations: MutableList<WindowInsetsAnimationCompat>
    ): WindowInsetsCompat {
        val anim = runningAnimations.firstOrNull {
            it.typeMask and WindowInsetsCompat.Type.ime() != 0
        } ?: return insets

        // Moves the view from the negated offset back to 0 as the animation progresses
        val start = -offset()
        val fraction = anim.interpolatedFraction
        // Linear interpolation from start to 0. For example, offset -300 gives start 300, so at
        // fraction 0.25 the view sits 225 px below its laid-out spot.
        val value = fraction * 0f + (1f - fraction) * start
        view.setTranslationY(value)

        callbacks?.let {
            // Progress runs 0 to 1 while opening and 1 to 0 while closing.
            val progress = if (animatingIn()) anim.interpolatedFraction else (1 - anim.interpolatedFraction)
            it.onAnimationProgress?.invoke(view, animatingIn(), progress)
        }
        return insets
    }

    override fun onEnd(animation: WindowInsetsAnimationCompat) {
        callbacks?.onAnimationEnd?.invoke(view, animatingIn())
    }
}
