package io.wondrous.sns.push.notification

import androidx.core.os.bundleOf
import io.wondrous.sns.logger.SnsLoggedEventWithParams
import io.wondrous.sns.logger.SnsLogger
import io.wondrous.sns.logger.trackWithParams

/**
 * Events about the push notifications this package shows; each is logged with its parameters.
 */
internal sealed class TrackingEvent(override val eventName: String) : SnsLoggedEventWithParams {

    fun track(logger: SnsLogger) = logger.trackWithParams(this)

    /**
     * A push notification arrived: where it came from, whether the system shows it, and the channel
     * it went to with that channel's importance.
     */
    class PushNotificationReceived(
        val source: String,
        val isDisplayed: Boolean,
        val channelStatus: String,
        val channelImportance: Int
    ) : TrackingEvent("Push Notification Received") {

        override fun asParams() = bundleOf(
            "source" to source,
            "displayed" to isDisplayed,
            "channelStatus" to channelStatus,
            "channelImportance" to channelImportance
        )
    }
}
