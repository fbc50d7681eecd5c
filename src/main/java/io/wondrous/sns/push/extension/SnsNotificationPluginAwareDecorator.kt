/*
 * Chains every notification decorator that plugin extensions contribute into one decorator. On
 * each call it reads the extensions from the context's plugin registry and maps each one to its
 * decorator. It then folds the builder through them in the registry's order, so each decorator
 * receives the previous one's result.
 */
package io.wondrous.sns.push.extension

import android.content.Context
import androidx.core.app.NotificationCompat
import io.wondrous.sns.push.notification.SnsNotificationDecorator
import io.wondrous.sns.push.router.SnsPushMessage
import sns.plugins.requirePluginRegistry

internal class SnsNotificationPluginAwareDecorator(
    private val context: Context
) : SnsNotificationDecorator {

    /**
     * With no extensions the fold returns the given builder unchanged.
     */
    override fun decorate(
        message: SnsPushMessage,
        notification: NotificationCompat.Builder
    ) = decorators.fold(notification) { it, decorator ->
        decorator.decorate(message, it)
    }

    /**
     * This is a getter, so the registry is queried on every decorate call and nothing is cached.
     */
    private val decorators: List<SnsNotificationDecorator>
        get() = extensions.map { it.notificationDecorator() }

    private val extensions: Collection<SnsNotificationDecoratorExtension>
        get() = context.requirePluginRegistry().getExtensions(SnsNotificationDecoratorExtension.Descriptor)

}
