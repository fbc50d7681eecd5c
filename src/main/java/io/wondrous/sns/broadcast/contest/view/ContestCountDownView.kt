/*
 * Counts down to an end time in a text view: setting its text to a millisecond timestamp starts a
 * timer, and the timer writes the remaining milliseconds back as text, which a transformation
 * method turns into formatted output. The nested view model builds a tick stream that fires daily
 * while more than a day remains and then each second. Ticking runs only while the view is attached
 * to a window and is disposed on detach.
 */
package io.wondrous.sns.broadcast.contest.view

import android.content.Context
import android.graphics.Rect
import android.text.method.TransformationMethod
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.wondrous.sns.broadcast.contest.formatter.ContestRemainingTimeFormatter
import java.util.concurrent.TimeUnit
import kotlin.math.max

/**
 * Simple view displaying a count-down to a certain date
 */
class ContestCountDownView @JvmOverloads constructor(
    context: Context, attrSet: AttributeSet, defStyle: Int = 0
) : AppCompatTextView(context, attrSet, defStyle) {

    internal class ContestCountDownViewModel {

        /**
         * Worked example: periodMs of 2.5 days gives daysDelay 2, intervalDelay 1 and initialDelay
         * 0.5 days; ticks come at 0 and 0.5 days, then at 0.5 and 1.5 days from the daily
         * interval, then every second for the last day, 86401 ticks covering 0 to 86400 seconds.
         * Under one day only the seconds part runs.
         */
        fun tick(periodMs: Long): Observable<Long> {
            val daysDelay = TimeUnit.MILLISECONDS.toDays(periodMs)
            val daysPart = if (daysDelay > 0) {
                var initialDelay: Long = periodMs
                initialDelay -= TimeUnit.DAYS.toMillis(1)

                val intervalDelay = TimeUnit.MILLISECONDS.toDays(initialDelay)
                initialDelay -= TimeUnit.DAYS.toMillis(intervalDelay)

                Observable.concat(
                    if (initialDelay != 0L) {
                        Observable.interval(0, initialDelay, TimeUnit.MILLISECONDS).take(2)
                    } else {
                        Observable.empty()
                    },
                    Observable.interval(0, 1, TimeUnit.DAYS).take(intervalDelay + 1)
                )
            } else {
                Observable.empty()
            }
            val secondsPart = Observable.interval(0, 1, TimeUnit.SECONDS).take(TimeUnit.DAYS.toSeconds(1) + 1)
            return Observable.concat(daysPart, secondsPart)
        }
    }

    private val formatter = ContestRemainingTimeFormatter(context)
    private val viewModel = ContestCountDownViewModel()

    var endTime: Long = 0L

    var scheduledTime: Long = 0L

    private var isAttachedToWindowLocal = false

    private var disposable: Disposable? = null

    init {
        setTransformationMethod(object : TransformationMethod {
            override fun getTransformation(source: CharSequence?, view: View?): CharSequence =
                source?.toString()
                    ?.toLongOrNull()
                    ?.let { newEndTime ->
                        when {
                            // negative values count as 0
                            newEndTime < 0 -> 0L
                            else -> newEndTime
                        }
                    }
                    ?.let { newEndTime ->
                        when (newEndTime) {
                            0L -> formatter.format(0L)
                            // Matches both the timer's own write-back of scheduledTime and a
                            // repeat of the current end time, so neither restarts the timer.
                            scheduledTime, endTime -> formatter.format(scheduledTime)
                            // we have a new end time
                            else -> {
                                endTime = newEndTime
                                startTimer()
                                ""
                            }
                        }
                    }
                    ?: ""

            override fun onFocusChanged(
                view: View?, sourceText: CharSequence?, focused: Boolean, direction: Int, previouslyFocusedRect: Rect?
            ) {
                // empty
            }

        })
    }

    private fun startTimer() {
        if (!isAttachedToWindowLocal) return

        disposable?.dispose()
        // takeWhile ends the stream once endTime passes, which fires doOnTerminate and shows zero;
        // a plain dispose does not set the text.
        disposable = viewModel.tick(endTime - System.currentTimeMillis())
            .takeWhile { endTime > System.currentTimeMillis() }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnTerminate { text = "0" }
            .subscribe {
                scheduledTime = endTime - System.currentTimeMillis()
                text = max(0L, scheduledTime).toString()
            }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        isAttachedToWindowLocal = true
        // An endTime still at its default of 0 is always in the past, so the view just shows zero.
        if (System.currentTimeMillis() > endTime) {
            text = "0"
        } else {
            startTimer()
        }
    }

    override fun onDetachedFromWindow() {
        isAttachedToWindowLocal = false
        disposable?.dispose()
        super.onDetachedFromWindow()
    }
}
