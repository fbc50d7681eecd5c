/*
 * A countdown view that loops a pulse animation once fewer than five minutes remain. It restarts
 * the pulse each time it ends. The pulse stops when time runs out or the view leaves the window.
 */
package sns.bingo.icon

import android.content.Context
import android.util.AttributeSet
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import io.wondrous.sns.countdown.SnsTimedIconCountdownView
import io.wondrous.sns.countdown.TimedIconRemainingTimeFormatter
import com.meetme.util.android.Animations.SimpleAnimationListener
import java.util.concurrent.TimeUnit
import sns.common.ui.R

class SnsBingoCountDownView @JvmOverloads constructor(
    context: Context,
    attrSet: AttributeSet,
    defStyle: Int = R.attr.snsCountDownViewStyle
) : SnsTimedIconCountdownView(TimedIconRemainingTimeFormatter(context), context, attrSet, defStyle) {

    private val timerPulseAnimation: Animation =
        AnimationUtils.loadAnimation(context, R.anim.sns_pulse)

    /**
     * The listener is removed before cancel so that the end callback cannot post a restart.
     * Setting the start time resets hasStarted to false, so a later countdown can pulse again.
     */
    private fun stopTimerPulseAnimation() {
        timerPulseAnimation.setAnimationListener(null)
        timerPulseAnimation.cancel()
        clearAnimation()
        timerPulseAnimation.setStartTime(Animation.START_ON_FIRST_FRAME.toLong())
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopTimerPulseAnimation()
    }

    /**
     * Example: at timeLeft 240000 ms, which is under 300000 ms, the pulse starts. At 0 or less it
     * is stopped.
     */
    override fun onTextUpdate(timeLeft: Long) {
        super.onTextUpdate(timeLeft)
        if (timeLeft <= 0) {
            stopTimerPulseAnimation()
        } else {
            // Pulse the timer during its last five minutes
            if (!timerPulseAnimation.hasStarted() && timeLeft < TimeUnit.MINUTES.toMillis(5)) {
                // The hasStarted check keeps each text update from stacking another start while
                // the pulse loops.
                timerPulseAnimation.setAnimationListener(object : SimpleAnimationListener() {
                    override fun onAnimationEnd(animation: Animation) {
                        // Restart the pulse so it keeps looping
                        post { startAnimation(animation) }
                    }
                })
                startAnimation(timerPulseAnimation)
            }
        }
    }
}
