/*
 * Text view that counts down to zero, showing the time left in a single unit and calling back when
 * done. Only one CountDownTimer is kept at a time; starting again or detaching the view cancels
 * the old one.
 */
package io.wondrous.sns.consumables.views

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import java.util.concurrent.TimeUnit

class SnsConsumablesTimerView @JvmOverloads constructor(
    context: Context,
    attrSet: AttributeSet? = null,
    defStyle: Int = 0
) : AppCompatTextView(context, attrSet, defStyle) {

    private var countdownTimer: CountDownTimer? = null

    /**
     * Picks the largest unit that fits, rounding down: 45 000 ms gives 45s, 90 000 ms gives 1m, 9
     * 000 000 ms gives 2h, and 26 hours gives 1d.
     */
    internal fun getRemainingTimeText(timeTillEndMs: Long): String =
        when {
            TimeUnit.MILLISECONDS.toSeconds(timeTillEndMs) <= 60 -> "${TimeUnit.MILLISECONDS.toSeconds(timeTillEndMs)}s"
            TimeUnit.MILLISECONDS.toMinutes(timeTillEndMs) <= 59 -> "${TimeUnit.MILLISECONDS.toMinutes(timeTillEndMs)}m"
            TimeUnit.MILLISECONDS.toHours(timeTillEndMs) <= 24 -> "${TimeUnit.MILLISECONDS.toHours(timeTillEndMs)}h"
            TimeUnit.MILLISECONDS.toDays(timeTillEndMs) >= 1 -> "${TimeUnit.MILLISECONDS.toDays(timeTillEndMs)}d"
            else -> "0"
        }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancelling on detach stops ticks and the end callback from reaching a view that is no
        // longer shown.
        countdownTimer?.cancel()
        countdownTimer = null
    }

    fun startTimer(timerValueMs: Long, onTimeEnded: () -> Unit) {
        countdownTimer?.cancel()
        countdownTimer = null
        // Updates the remaining time text on each tick and notifies the caller when finished
        countdownTimer = object : CountDownTimer(timerValueMs, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                text = getRemainingTimeText(millisUntilFinished)
            }

            override fun onFinish() {
                onTimeEnded()
            }
        }.start()
    }
}
