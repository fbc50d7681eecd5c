/*
 * Routes each incoming push message to the first handler that claims it. Handlers come from two
 * sources: ones registered directly with a priority, kept in a thread-safe set, and ones
 * contributed by plugin extensions, read again for every message. For each message the router
 * resolves an optional destination and builds one base notification builder. It then offers the
 * same arguments to the handlers in sorted order, passing the presenter so a handler can decorate
 * and show a notification.
 */
package io.wondrous.sns.push.router

import androidx.annotation.WorkerThread
import io.wondrous.sns.logger.SnsLogger
import io.wondrous.sns.push.SnsPushHandler
import io.wondrous.sns.push.SnsPushHandlerArgs
import io.wondrous.sns.push.extension.SnsPushHandlerExtension
import io.wondrous.sns.push.notification.SnsNotificationCallback
import java.util.concurrent.CopyOnWriteArraySet
import kotlin.jvm.JvmOverloads
import sns.plugins.SnsPluginRegistry

class SnsPushRouter(
    private val logger: SnsLogger,
    private val presenter: SnsNotificationCallback,
    private val destinationAdapter: SnsPushDestinationAdapter? = null,
    private val notificationBuilderFactory: SnsPushNotificationBuilderFactory,
    private val registry: SnsPluginRegistry = SnsPluginRegistry()
) : SnsPushMessageConsumer {

    /**
     * A copy-on-write set, so registering or unregistering on one thread cannot break the
     * iteration done on the worker thread that receives messages.
     */
    private val handlers = CopyOnWriteArraySet<PrioritizedPushHandler>()

    private val handlerExtension: Collection<SnsPushHandlerExtension>
        get() = registry.getExtensions(SnsPushHandlerExtension.Descriptor)

    /**
     * Wrapped anew on each access, so the result follows the registry's current contents.
     */
    private val handlersFromExtension: Set<PrioritizedPushHandler> get() = handlerExtension.map { PrioritizedPushHandler(it.pushHandler) }.toSet()

    @WorkerThread
    override fun onMessageReceived(message: SnsPushMessage): Boolean {
        // A fresh extension snapshot is merged for each message, so plugins registered after
        // construction are still consulted.
        val pushHandlers: Set<PrioritizedPushHandler> = handlers + handlersFromExtension

        // A destination exists only when the message carries a tmgDestination and an adapter was
        // supplied; otherwise it stays null.
        val destination = message.tmgDestination?.let {
            destinationAdapter?.createDestination(it)
        }

        val builder = notificationBuilderFactory.create(message, destination)

        val args = SnsPushHandlerArgs(message, builder, destination)
        // Order comes from PrioritizedPushHandler's natural ordering; all handlers share one
        // builder, so changes made by a handler that declines stay visible to the next one.
        pushHandlers.sorted().forEach { prioritizedHandler ->
            val handled = try {
                prioritizedHandler.handler.handlePushMessage(args, presenter)
            } catch (e: Exception) {
                logger.trackException(e)
                false
            }
            if (handled) {
                // The first handler to claim the message wins; later ones are never called.
                return true
            }
        }
        // No handler claimed the message, which includes the case where there are no handlers at
        // all.
        return false
    }

    @JvmOverloads
    fun registerHandler(handler: SnsPushHandler, priority: Int = handler.defaultPriority) {
        handlers.add(PrioritizedPushHandler(handler, priority))
    }

    /**
     * Removes every registration wrapping this handler, whatever its priority, and returns true if
     * any was removed; extension handlers are not touched.
     */
    fun unregisterHandler(handler: SnsPushHandler): Boolean = handlers.removeAll { it.handler == handler }
}
