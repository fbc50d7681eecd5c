/*
 * Chains several notification decorators into one, so a caller can apply a whole set of builder
 * changes through a single decorate call.
 */
package io.wondrous.sns.push.notification

import androidx.core.app.NotificationCompat
import io.wondrous.sns.push.router.SnsPushMessage

class CompositeNotificationDecorators(
    private val decorators: Collection<SnsNotificationDecorator>
): SnsNotificationDecorator {

    constructor(vararg decorators: SnsNotificationDecorator): this(decorators.toList())

    override fun decorate(message: SnsPushMessage, notification: NotificationCompat.Builder): NotificationCompat.Builder {
        var currentBuilder = notification
        decorators.forEach {
            // Each decorator gets the builder the previous one returned, so order matters: a later
            // decorator can override an earlier setting.
            currentBuilder = it.decorate(message, currentBuilder)
        }
        return currentBuilder
    }

}
