package io.wondrous.sns.broadcast.interuption

import android.content.Context
import android.text.format.DateUtils
import io.wondrous.sns.core.R

/**
 * The streamer's countdown while the broadcast is interrupted: the time left to reconnect.
 */
class StreamerInterruptionCountDown(private val context: Context) : BroadcastInterruptionView.CountDown {

    override fun text(secondsLeft: Long): CharSequence =
        context.getString(R.string.sns_broadcast_interuption_countdown, DateUtils.formatElapsedTime(secondsLeft))
}
