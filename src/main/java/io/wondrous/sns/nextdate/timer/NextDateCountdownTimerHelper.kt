/*
 * Plays a one-shot animation on a text label: the text scales and fades in, dips a few pixels
 * down, then rises while shrinking and fading out. start runs the fade-in set, whose end listener
 * starts the short downward dip, whose end listener builds and starts the rise-and-fade set, so
 * each stage begins from the end callback of the stage before. The running animators are kept in
 * fields so stop can cancel whichever exist, and isRunning decides whether the final end is
 * reported to TimerListener.
 */
package io.wondrous.sns.nextdate.timer

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.TextView
import com.meetme.util.android.Displays

/**
 * The label moves from startTranslationY down to 5dp, then up to endTranslationY, and
 * timerListener hears of it once the whole chain has finished.
 */
class NextDateCountdownTimerHelper(
        val view: TextView,
        private val text: String,
        private val startTranslationY: Float,
        private val endTranslationY: Float,
        private val timerListener: TimerListener
) {

    companion object {
        const val FADE_IN_ANIMATION_DURATION = 800L
        const val FADE_OUT_ANIMATION_DURATION = 800L
        const val SQUAT_ANIMATION_DURATION = 80L
    }

    /**
     * Set true by start and false by stop, and checked only when the rise-and-fade set ends.
     */
    private var isRunning = false
    private var fadeIn: AnimatorSet? = null
    private var fadeOut: AnimatorSet? = null
    /**
     * Holds the dip animator so stop can cancel it. It is only assigned once the fade-in set has
     * ended.
     */
    private var translateDone: ValueAnimator? = null

    interface TimerListener {
        fun onAnimationEnd(timer: NextDateCountdownTimerHelper)
    }

    private fun fadeInAnimation(): ValueAnimator {
        val fadeInAnimation = ValueAnimator.ofFloat(0f, 1f)
        fadeInAnimation.addUpdateListener { view.alpha = it.animatedValue as Float }
        return fadeInAnimation
    }

    private fun fadeOutAnimation(): ValueAnimator {
        val fadeOutAnimation = ValueAnimator.ofFloat(1f, 0f)
        fadeOutAnimation.addUpdateListener { view.alpha = it.animatedValue as Float }
        return fadeOutAnimation
    }

    private fun translateDownAnimation(): ValueAnimator {
        // Unlike the other factories, this one starts its animator itself and then returns it,
        // because it runs alone rather than inside an AnimatorSet.
        val translateDownAnimation = ValueAnimator.ofFloat(startTranslationY, Displays.dpToPx(view.context, 5).toFloat())
        translateDownAnimation.addUpdateListener { view.translationY = it.animatedValue as Float }

        translateDownAnimation.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animator: Animator) = Unit

            // The rise-and-fade stage is started only from here, so it follows the 80 ms dip.
            override fun onAnimationEnd(animator: Animator) {
                playTranslateUpAnimation()
            }

            override fun onAnimationCancel(animator: Animator) = Unit

            override fun onAnimationStart(animator: Animator) = Unit
        })
        translateDownAnimation.duration = SQUAT_ANIMATION_DURATION
        translateDownAnimation.start()

        return translateDownAnimation
    }


    private fun scaleInAnimation(): ValueAnimator {
        val scaleInAnimation = ValueAnimator.ofFloat(0.3f, 1f)
        scaleInAnimation.addUpdateListener {
            view.scaleX = it.animatedValue as Float
            view.scaleY = it.animatedValue as Float
        }
        return scaleInAnimation
    }

    private fun scaleOutAnimation(): ValueAnimator {
        // Shrinks both axes from full size to 0.2 while the text fades out.
        val scaleOutAnimation = ObjectAnimator.ofFloat(1f, 0.2f)
        scaleOutAnimation.addUpdateListener {
            view.scaleX = it.animatedValue as Float
            view.scaleY = it.animatedValue as Float
        }
        // Inside the rise-and-fade set, the shrink starts 20 ms after the rise and the fade.
        scaleOutAnimation.startDelay = 20
        return scaleOutAnimation
    }

    private fun translateUpAnimation(): ValueAnimator {
        // Starts from wherever the dip left the label, 5dp in pixels. For example, with
        // endTranslationY of -200 the label rises from 5dp to -200 over 800 ms.
        val translateUpAnimation = ValueAnimator.ofFloat(view.translationY, endTranslationY)
        translateUpAnimation.addUpdateListener { view.translationY = it.animatedValue as Float }
        return translateUpAnimation
    }

    fun start(delay: Long = 0L) {
        view.text = text
        val animation = AnimatorSet()
        animation.playTogether(scaleInAnimation(), fadeInAnimation())
        animation.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animator: Animator) = Unit

            override fun onAnimationEnd(animator: Animator) = Unit

            override fun onAnimationCancel(animator: Animator) = Unit

            // Makes the label visible but fully transparent when the set starts, so the fade from
            // 0 to 1 has no flash of opaque text.
            override fun onAnimationStart(animator: Animator) {
                view.alpha = 0f
                view.visibility = View.VISIBLE
            }

        })
        animation.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animator: Animator) = Unit

            override fun onAnimationEnd(animator: Animator) {
                translateDone = translateDownAnimation()
            }

            override fun onAnimationCancel(animator: Animator) = Unit

            override fun onAnimationStart(animator: Animator) = Unit
        })

        // The delay applies before both the scale-in and the fade-in, which share the 800 ms
        // duration.
        animation.startDelay = delay
        animation.duration = FADE_IN_ANIMATION_DURATION
        animation.start()

        fadeIn = animation

        isRunning = true
    }

    private fun playTranslateUpAnimation() {
        val cancelAnimation = AnimatorSet()
        cancelAnimation.duration = FADE_OUT_ANIMATION_DURATION
        cancelAnimation.playTogether(translateUpAnimation(), fadeOutAnimation(), scaleOutAnimation())
        cancelAnimation.interpolator = AccelerateInterpolator()

        cancelAnimation.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animator: Animator) = Unit

            override fun onAnimationEnd(animator: Animator) {
                // The listener is called only when this helper has not been stopped.
                if (this@NextDateCountdownTimerHelper.isRunning) {
                    timerListener.onAnimationEnd(this@NextDateCountdownTimerHelper)
                }
            }

            override fun onAnimationCancel(animator: Animator) = Unit

            override fun onAnimationStart(animator: Animator) = Unit
        })

        cancelAnimation.start()
        fadeOut = cancelAnimation
    }

    fun stop() {
        // Cleared before the cancels, so an end callback from the rise-and-fade set after this
        // point skips the listener.
        isRunning = false
        fadeOut?.cancel()
        fadeIn?.cancel()
        translateDone?.cancel()
    }

}
