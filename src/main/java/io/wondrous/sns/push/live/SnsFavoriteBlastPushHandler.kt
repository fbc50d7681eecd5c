/*
 * Shows favorites-blast pushes: it claims a message only when its tmgType is "favoritesBlast" and
 * returns whether it did.
 */
package io.wondrous.sns.push.live

import io.wondrous.sns.push.SnsPushHandler
import io.wondrous.sns.push.SnsPushHandlerArgs
import io.wondrous.sns.push.title
import io.wondrous.sns.push.notification.SnsNotificationCallback
import io.wondrous.sns.push.router.tmgType
import javax.inject.Inject

internal class SnsFavoriteBlastPushHandler @Inject constructor() : SnsPushHandler {

    override val defaultPriority = 10

    override fun handlePushMessage(
        args: SnsPushHandlerArgs,
        presenter: SnsNotificationCallback
    ) = (args.payload.tmgType == "favoritesBlast").also {
        if (it) args.handle(presenter)
    }

    /**
     * The presenter decorates the builder first. The title is then set to the sender's first name,
     * and the text to the message body, falling back to the title, before the presenter shows the
     * notification.
     */
    private fun SnsPushHandlerArgs.handle(presenter: SnsNotificationCallback) {
        val decorated = presenter.decorate(payload, builder)
        decorated.setContentTitle(payload.firstName)
        decorated.setContentText(payload.messageBody ?: payload.title)
        presenter.showNotification(payload, builder)
    }

}
