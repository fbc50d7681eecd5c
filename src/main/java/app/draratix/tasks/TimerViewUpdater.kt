/*
 * Every 200 ms, refreshes the remaining-time text from the video player's position. When the skip
 * control is attached, it also drives that control's countdown, enablement and visibility. Before
 * the skip offset it shows a rounded-up wait time. After the offset the control becomes clickable
 * and is enabled once, notifying any skip listener unless the offset is zero. It is forced visible
 * during the first three seconds past the offset. It is hidden once after that, or in the final
 * second, unless it was already visible when skip was enabled.
 */
package app.draratix.tasks

import android.view.View
import com.draratix.android.R
import com.draratix.android.sdk.activity.DraraTixVastViewController
import ja.CompletionCallbackImpl
import kotlinx.coroutines.delay

internal suspend fun DraraTixVastViewController.timerViewUpdater() {
    while (true) {
        val timerView = timerView()
        val timeLeft = videoPlayer().duration - videoPlayer().currentPosition
        // A negative difference, with the position past the duration, keeps the previous text.
        if (timeLeft >= 0) {
            timerView.timeText.text = timerView.timeFormat.format(timeLeft)
        }

        val skipView = skipController
        // A null parent means the skip view is detached, so it is left untouched.
        if (skipView != null && skipView.parent != null) {
            val currentPosition = videoPlayer().currentPosition
            val remaining = videoPlayer().duration - videoPlayer().currentPosition
            skipView.threadAssert.runningOnMainThread()
            skipView.currentPositionMillis = currentPosition
            skipView.remainingMillis = remaining
            val skipOffset = skipView.skipOffsetMillis
            val untilSkip = skipOffset - currentPosition
            if (untilSkip > 0) {
                // round up to the next whole second
                val time = skipView.countdownFormat.format((untilSkip + 999) / 1000 * 1000)
                skipView.skipText.text = skipView.context.getString(R.string.draratix_skip_in_time, time)
            } else {
                skipView.skipText.text = skipView.context.getString(R.string.draratix_skip_ad)
                skipView.isClickable = true
                if (!skipView.skipEnabled) {
                    skipView.skipEnabled = true
                    if (skipOffset != 0) {
                        val listener = skipView.skipListener
                        if (listener != null) {
                            (listener as CompletionCallbackImpl).onSkipEnabled()
                        }
                    }
                    if (skipView.visibility == View.VISIBLE) {
                        skipView.visibleOnSkipEnabled = true
                    }
                }
            }

            val sinceSkip = currentPosition - skipOffset
            if (sinceSkip >= 0 && sinceSkip < 3000) {
                skipView.visibility = View.VISIBLE
            }

            // hide the skip view a while after it became available, or just before the end
            if (currentPosition - skipOffset > 3000 || (remaining >= 1 && remaining < 1000)) {
                if (!skipView.autoHidden && !skipView.visibleOnSkipEnabled) {
                    skipView.visibility = View.GONE
                    skipView.autoHidden = true
                }
            }
        }
        delay(200L)
    }
}
