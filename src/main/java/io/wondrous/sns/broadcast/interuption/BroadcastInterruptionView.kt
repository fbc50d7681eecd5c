package io.wondrous.sns.broadcast.interuption

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import io.wondrous.sns.core.R
import java.util.concurrent.TimeUnit

/**
 * Shown over the live screen while the video connection is interrupted: a message, and for the
 * streamer a countdown.
 */
class BroadcastInterruptionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /** The countdown's text for the seconds left. */
    interface CountDown {
        fun text(secondsLeft: Long): CharSequence
    }

    private val descriptionView: TextView
    private val countDownView: TextView
    private var timer: CountDownTimer? = null

    init {
        orientation = VERTICAL
        View.inflate(context, R.layout.sns_broadcast_interruption, this)
        descriptionView = findViewById(R.id.sns_broadcast_interruption_description)
        countDownView = findViewById(R.id.sns_broadcast_interruption_countdown)
    }

    /**
     * Shows a fixed message, without a countdown.
     */
    fun setDescription(@StringRes resId: Int) {
        cancelCountDown()
        descriptionView.setText(resId)
        countDownView.visibility = View.GONE
    }

    /**
     * Counts [millis] down by the second, showing each second's text from [countDown].
     */
    fun showCountDown(millis: Long, countDown: CountDown) {
        cancelCountDown()
        descriptionView.setText(R.string.sns_broadcast_interuption)
        countDownView.visibility = View.VISIBLE
        countDownView.text = countDown.text(TimeUnit.MILLISECONDS.toSeconds(millis))
        timer = object : CountDownTimer(millis, TimeUnit.SECONDS.toMillis(1)) {
            override fun onTick(millisUntilFinished: Long) {
                countDownView.text = countDown.text(TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished))
            }

            override fun onFinish() {
                countDownView.text = countDown.text(0)
            }
        }.start()
    }

    fun cancelCountDown() {
        timer?.cancel()
        timer = null
    }
}
