package io.wondrous.sns.push.extension

import io.wondrous.sns.push.notification.SnsNotificationDecorator
import sns.plugins.SnsPluginExtension
import sns.plugins.SnsPluginExtensionDescriptor

/**
 * A plugin's notification decorator, applied to every push notification after the library's own.
 */
interface SnsNotificationDecoratorExtension : SnsPluginExtension {

    fun notificationDecorator(): SnsNotificationDecorator

    object Descriptor : SnsPluginExtensionDescriptor<SnsNotificationDecoratorExtension>(SnsNotificationDecoratorExtension::class.java)
}
