/*
 * Hosts a stack of text labels, each animated by its own NextDateCountdownTimerHelper.
 * addAnimation inflates a label, adds it to the frame and starts its helper. When a helper reports
 * that it has ended, its label and helper are removed. cancel stops every helper and clears all
 * labels at once.
 */
package io.wondrous.sns.nextdate.timer

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import io.wondrous.sns.core.R
import io.wondrous.sns.nextdate.timer.NextDateCountdownTimerHelper.TimerListener
import kotlin.jvm.JvmOverloads

class NextDateCountdownView @JvmOverloads constructor(context: Context,
                           attrs: AttributeSet? = null,
                           defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr), TimerListener {

    /**
     * Holds the helpers whose animations have not yet ended or been cancelled.
     */
    private val listOfTimers = mutableListOf<NextDateCountdownTimerHelper>()


    fun addAnimation(string: String) {
        val timer = LayoutInflater.from(context).inflate(R.layout.sns_time_text_view, this, false)
        addView(timer)
        // Each label rises by the frame's current height. For example, a 120 px tall frame gives
        // an end translation of -120.
        val animationHelper = NextDateCountdownTimerHelper(timer as TextView, string, 0f, -height.toFloat(), this)
        listOfTimers.add(animationHelper)
        animationHelper.start(START_DELAY)
    }

    /**
     * Called by a helper when it finishes while still running, so a stopped helper never reaches
     * this.
     */
    override fun onAnimationEnd(timer: NextDateCountdownTimerHelper) {
        removeView(timer.view)
        listOfTimers.remove(timer)
    }

    fun cancel() {
        listOfTimers.forEach { it.stop() }
        listOfTimers.clear()
        removeAllViews()
    }

    companion object {
        const val START_DELAY = 50L
    }
}
