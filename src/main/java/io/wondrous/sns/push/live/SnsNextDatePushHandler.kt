/*
 * Handles pushes whose tmgApplication equals "nextdate" and returns true only for those. For a
 * match, the presenter decorates the builder. The title becomes a localized string formatted with
 * the sender's first name, the text becomes the payload title, and the presenter shows the
 * notification.
 */
package io.wondrous.sns.push.live

import android.content.Context
import io.wondrous.sns.push.SnsPushHandler
import io.wondrous.sns.push.SnsPushHandlerArgs
import io.wondrous.sns.push.title
import io.wondrous.sns.push.notification.SnsNotificationCallback
import io.wondrous.sns.push.router.tmgApplication
import javax.inject.Inject
import sns.push.live.R

internal class SnsNextDatePushHandler @Inject constructor(
    private val context: Context
) : SnsPushHandler {

    override val defaultPriority = 10

    override fun handlePushMessage(
        args: SnsPushHandlerArgs,
        presenter: SnsNotificationCallback
    ) = (args.payload.tmgApplication == APP_NEXT_DATE).also {
        if (it) args.handle(presenter)
    }

    /**
     * Decoration runs first, so the title and text set here replace any the decorators set.
     */
    private fun SnsPushHandlerArgs.handle(presenter: SnsNotificationCallback) {
        val decorated = presenter.decorate(payload, builder)
        decorated.setContentTitle(context.getString(R.string.sns_push_live_next_date_title, payload.firstName))
        decorated.setContentText(payload.title)
        presenter.showNotification(payload, builder)
    }

    companion object {

        /** The application name for next date. */
        const val APP_NEXT_DATE = "nextdate"

    }
}
