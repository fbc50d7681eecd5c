/*
 * Countdown view that formats remaining time through an injected SnsTimedIconFormatter. Its ticks
 * are sparse until the last day, then come every second.
 */
package io.wondrous.sns.countdown

import android.content.Context
import android.util.AttributeSet
import io.reactivex.Observable
import sns.common.ui.R
import java.util.concurrent.TimeUnit.DAYS
import java.util.concurrent.TimeUnit.MILLISECONDS
import java.util.concurrent.TimeUnit.SECONDS

abstract class SnsTimedIconCountdownView @JvmOverloads constructor(
        private val formatter: SnsTimedIconFormatter,
        context: Context,
        attrSet: AttributeSet,
        defStyle: Int = R.attr.snsCountDownViewStyle
) : SnsCountDownView(context, attrSet, defStyle) {

    override fun format(time: Long): CharSequence = formatter.format(time)

    override fun getViewModel(): SnsCountDownView.CountDownViewModel = TimedIconCountdownViewModel()

    class TimedIconCountdownViewModel : SnsCountDownView.CountDownViewModel {

        override fun tick(periodMs: Long): Observable<Long> {
            // Tick once per day until only the last 24 hours remain, then tick every second until 0
            val days = MILLISECONDS.toDays(periodMs)

            val everyMinuteForADay = if (days > 0) {
                // Worked case: periodMs of 2 days 30 minutes gives 1 day 30 minutes here,
                // wholeDays 1 and minuteLeft 30 minutes. Ticks then come at 0 and 30 minutes,
                // again at 30 minutes, and at 1 day 30 minutes, exactly when 24 hours remain.
                val minutesLeft = (periodMs - DAYS.toMillis(1))
                val wholeDays = MILLISECONDS.toDays(minutesLeft)
                val minuteLeft = minutesLeft - DAYS.toMillis(wholeDays)

                val extraMinute = if (minuteLeft == 0L) Observable.empty<Long>()
                else Observable.interval(0, minuteLeft, MILLISECONDS).take(2)

                Observable.concat(
                        extraMinute,
                        Observable.interval(0, 1, DAYS).take(wholeDays + 1)
                )
            } else {
                Observable.empty<Long>()
            }

            val secondsPerDay = DAYS.toSeconds(1)
            // The per-second stream emits 86,401 times, a full day plus the final zero tick,
            // whatever periodMs is; the emitted values are indexes, not remaining time.
            return Observable.concat(everyMinuteForADay, Observable.interval(0, 1, SECONDS).take(secondsPerDay + 1))
        }
    }
}
