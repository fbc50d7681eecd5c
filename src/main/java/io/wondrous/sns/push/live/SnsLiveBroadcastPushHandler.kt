/*
 * Builds notifications for live-broadcast pushes, which are identified by tmgDestination
 * "tmg:live:broadcast". For a match, the presenter decorates the builder and the title becomes a
 * localized string formatted with the sender's first name. The text is the payload's body, or else
 * one of nine localized bodies picked at random. Finally the presenter shows the notification.
 */
package io.wondrous.sns.push.live

import android.content.Context
import io.wondrous.sns.push.SnsPushHandler
import io.wondrous.sns.push.SnsPushHandlerArgs
import io.wondrous.sns.push.notification.SnsNotificationCallback
import io.wondrous.sns.push.router.SnsPushMessage
import io.wondrous.sns.push.router.tmgDestination
import javax.inject.Inject
import kotlin.random.Random
import sns.push.live.R

internal class SnsLiveBroadcastPushHandler @Inject constructor(
    private val context: Context
) : SnsPushHandler {

    /**
     * Returns true only for matching messages, which signals that this handler consumed the push.
     */
    override fun handlePushMessage(
        args: SnsPushHandlerArgs,
        presenter: SnsNotificationCallback
    ) = (args.payload.tmgDestination == "tmg:live:broadcast").also {
        if (it) args.handle(presenter)
    }

    private fun SnsPushHandlerArgs.handle(presenter: SnsNotificationCallback) {
        val decorated = presenter.decorate(payload, builder)
        decorated.setContentTitle(context.getString(R.string.sns_push_live_broadcast_title, payload.firstName))
        decorated.setContentText(messageBody(payload))
        presenter.showNotification(payload, builder)
    }

    /**
     * A random body is used only when the payload has none, so two broadcasts without text may
     * read differently.
     */
    private fun messageBody(payload: SnsPushMessage) =
        payload.messageBody ?: context.getString(randomBody, payload.firstName)

    companion object {

        private val BODY_MSGS = intArrayOf(
            R.string.sns_push_live_broadcast_body1,
            R.string.sns_push_live_broadcast_body2,
            R.string.sns_push_live_broadcast_body3,
            R.string.sns_push_live_broadcast_body4,
            R.string.sns_push_live_broadcast_body5,
            R.string.sns_push_live_broadcast_body6,
            R.string.sns_push_live_broadcast_body7,
            R.string.sns_push_live_broadcast_body8,
            R.string.sns_push_live_broadcast_body9
        )

        // Because this is a getter, each access draws anew from the nine string ids.
        private val randomBody get() = BODY_MSGS.random(Random.Default)

    }

}
