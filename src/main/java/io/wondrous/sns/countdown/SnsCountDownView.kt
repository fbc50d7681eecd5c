/*
 * Keeps the shown time in step with a stored end time. startTimer shows the time left at once but
 * subscribes to the view model's ticks only while attached; attaching resubscribes if time is
 * left, and detaching disposes the subscription. Each tick and the stream's end go through
 * showRemaining, which rewrites the text and the activated state. Subclasses can change the format
 * and the tick source, and react to each text update.
 */
package io.wondrous.sns.countdown

import android.content.Context
import android.text.format.DateUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import sns.common.ui.R
import java.util.concurrent.TimeUnit
import kotlin.math.max

/**
 * Text view counting down to an end time, reformatted on each tick of its view model.
 */
open class SnsCountDownView @JvmOverloads constructor(
    context: Context,
    attrSet: AttributeSet? = null,
    defStyle: Int = R.attr.snsCountDownViewStyle
) : AppCompatTextView(context, attrSet, defStyle) {

    interface CountDownViewModel {

        fun tick(periodMs: Long): Observable<Long>
    }

    /**
     * Ticks every second until the period ends, the tick at zero included.
     */
    class SecondsCountDownViewModel : CountDownViewModel {

        /**
         * toSeconds truncates, so 5900 ms gives 5 seconds and six ticks, at 0 through 5.
         */
        override fun tick(periodMs: Long): Observable<Long> =
            Observable.interval(0, 1, TimeUnit.SECONDS).take(TimeUnit.MILLISECONDS.toSeconds(periodMs) + 1)
    }

    /**
     * Zero until startTimer runs, so attaching before then never subscribes.
     */
    private var endTimeMs = 0L

    /**
     * With the default 0, the view is activated only once less than one second remains.
     */
    private var highlightRemainingTimeSeconds = 0L

    private var disposable: Disposable? = null

    open fun format(time: Long): CharSequence = DateUtils.formatElapsedTime(TimeUnit.MILLISECONDS.toSeconds(time))

    open fun getViewModel(): CountDownViewModel = SecondsCountDownViewModel()

    /**
     * Called each time the shown time is rewritten, with the milliseconds left.
     */
    open fun onTextUpdate(timeLeft: Long) {
    }

    fun startTimer(endTimeMs: Long) {
        this.endTimeMs = endTimeMs
        // Stops the old ticks before the new end time is shown.
        disposable?.dispose()
        disposable = null
        showRemaining()
        // A detached view gets its subscription later, from onAttachedToWindow.
        if (isAttachedToWindow) {
            subscribe()
        }
    }

    /**
     * The view is marked activated while no more than the given seconds remain.
     */
    fun updateHighlightRemainingTimeInSeconds(seconds: Long) {
        highlightRemainingTimeSeconds = seconds
        showRemaining()
    }

    private fun subscribe() {
        disposable?.dispose()
        // takeWhile ends the stream once the end time passes, and doOnTerminate then writes the
        // final time, clamped to zero.
        disposable = getViewModel().tick(remainingMs())
            .takeWhile { endTimeMs > System.currentTimeMillis() }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnTerminate { showRemaining() }
            .subscribe { showRemaining() }
    }

    private fun remainingMs(): Long = max(0L, endTimeMs - System.currentTimeMillis())

    private fun showRemaining() {
        val remaining = remainingMs()
        // For example, 9500 ms left is 9 seconds, so a highlight of 10 activates the view.
        isActivated = TimeUnit.MILLISECONDS.toSeconds(remaining) <= highlightRemainingTimeSeconds
        text = format(remaining)
        onTextUpdate(remaining)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (endTimeMs > System.currentTimeMillis()) {
            subscribe()
        }
    }

    override fun onDetachedFromWindow() {
        disposable?.dispose()
        disposable = null
        super.onDetachedFromWindow()
    }
}
