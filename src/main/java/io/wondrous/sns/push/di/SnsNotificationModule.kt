/*
 * Supplies the bindings behind the push notification component by combining optional caller inputs
 * with built-in plugin-aware parts. Each @FromBuilder value is read as nullable, and a fallback is
 * chosen when it is null. The tracker feeds two paths: it yields an SnsPushLogger that joins the
 * logger chain, and its presence alone decides whether destinations get a tracking wrapper. The
 * router built from these parts is the consumer that the component exposes.
 */
package io.wondrous.sns.push.di

import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationManagerCompat
import androidx.core.util.Predicate
import dagger.Binds
import dagger.Module
import dagger.Provides
import io.wondrous.sns.di.FromBuilder
import io.wondrous.sns.logger.CompositeSnsLogger
import io.wondrous.sns.logger.SnsLogger
import io.wondrous.sns.logger.SnsNoopLogger
import io.wondrous.sns.push.SnsPushHandler
import io.wondrous.sns.push.extension.SnsNotificationPluginAwareDecorator
import io.wondrous.sns.push.extension.SnsPushDestinationPluginAwareAdapter
import io.wondrous.sns.push.notification.CompositeNotificationDecorators
import io.wondrous.sns.push.notification.SnsNotificationCallback
import io.wondrous.sns.push.notification.SnsNotificationDecorator
import io.wondrous.sns.push.notification.SnsNotificationPresenter
import io.wondrous.sns.push.router.CompositePushDestinationAdapter
import io.wondrous.sns.push.router.SnsPushDestinationAdapter
import io.wondrous.sns.push.router.SnsPushMessage
import io.wondrous.sns.push.router.SnsPushMessageConsumer
import io.wondrous.sns.push.router.SnsPushNotificationBuilderFactory
import io.wondrous.sns.push.router.SnsPushNotificationBuilderFactoryImpl
import io.wondrous.sns.push.router.SnsPushRouter
import io.wondrous.sns.push.tracking.SnsPushEventTracker
import io.wondrous.sns.push.tracking.SnsPushLogger
import io.wondrous.sns.push.tracking.TrackingPushDestinationAdapter
import sns.plugins.requirePluginRegistry
import com.meetme.util.time.SnsClock
import javax.inject.Singleton

@Module
abstract class SnsNotificationModule {

    /**
     * Any request for SnsNotificationCallback receives the SnsNotificationPresenter.
     */
    @Binds
    abstract fun bindsNotificationPresenter(presenter: SnsNotificationPresenter): SnsNotificationCallback

    @Binds
    abstract fun bindsNotificationBuilderFactory(impl: SnsPushNotificationBuilderFactoryImpl): SnsPushNotificationBuilderFactory

    companion object {
        @Provides
        @Singleton
        @JvmStatic
        fun providesClock(): SnsClock = SnsClock()

        /**
         * Null when no tracker is bound; providesLoggerImpl then drops it.
         */
        @Provides
        @Singleton
        @JvmStatic
        fun providesPushLogger(
            @FromBuilder pushEventTracker: SnsPushEventTracker?
        ): SnsPushLogger? = pushEventTracker?.let { SnsPushLogger(it) }

        @Provides
        @Singleton
        @JvmStatic
        fun providesLoggerImpl(
            @FromBuilder logger: SnsLogger?,
            eventLogger: SnsPushLogger?
        ): SnsLogger {
            // Example: a caller logger plus a tracker gives two entries and a CompositeSnsLogger.
            // Only one of them gives that logger unwrapped. Neither gives SnsNoopLogger.
            val loggers = listOfNotNull(logger, eventLogger)

            return when {
                loggers.isEmpty() -> SnsNoopLogger
                loggers.size == 1 -> loggers.first()
                else -> CompositeSnsLogger(loggers)
            }
        }

        @Provides
        @Singleton
        @JvmStatic
        fun providesNotificationDecorators(
            context: Context,
            @FromBuilder decorator: SnsNotificationDecorator?
        ): SnsNotificationDecorator {

            // The plugin-aware decorator is always part of the result; a caller decorator is
            // placed ahead of it in a composite.
            val pluginAwareDecorator = SnsNotificationPluginAwareDecorator(context)

            return when {
                decorator != null -> CompositeNotificationDecorators(
                    decorator,
                    pluginAwareDecorator
                )
                else -> pluginAwareDecorator
            }
        }

        @Provides
        @Singleton
        @JvmStatic
        fun providesSnsPushRouter(
            destinations: SnsPushDestinationAdapter,
            presenter: SnsNotificationCallback,
            @FromBuilder handlers: Collection<SnsPushHandler>?,
            notificationBuilderFactory: SnsPushNotificationBuilderFactory,
            logger: SnsLogger,
            context: Context
        ): SnsPushMessageConsumer {

            // The router receives the combined logger, the presenter and the composed destination
            // adapter produced by this module's other bindings.
            val router = SnsPushRouter(
                logger,
                presenter,
                destinations,
                notificationBuilderFactory,
                requirePluginRegistry(context)
            )

            // Handlers are registered in the collection's iteration order; when no collection is
            // bound, none are registered.
            handlers?.forEach { router.registerHandler(it) }

            return router
        }

        /**
         * Without a caller predicate, every message passes.
         */
        @Provides
        @Singleton
        @JvmStatic
        fun providesPresenterPredicates(
            @FromBuilder predicate: Predicate<SnsPushMessage>?
        ): Predicate<SnsPushMessage> = predicate ?: Predicate<SnsPushMessage> { true }

        @Provides
        @Singleton
        @JvmStatic
        fun providesPushDestinations(
            context: Context,
            @FromBuilder destinationAdapter: SnsPushDestinationAdapter?,
            @FromBuilder tracker: SnsPushEventTracker?
        ): SnsPushDestinationAdapter {
            // Destinations are composed in two layers. A caller adapter goes ahead of the
            // plugin-aware base, and a bound tracker then wraps the result. Only the tracker's
            // presence is checked; the tracker itself is not handed to
            // TrackingPushDestinationAdapter.
            val baseAdapter = SnsPushDestinationPluginAwareAdapter(context)

            val adapterWithCustomDestinations = when {
                destinationAdapter != null -> CompositePushDestinationAdapter(
                    destinationAdapter,
                    baseAdapter
                )
                else -> baseAdapter
            }

            return when {
                tracker != null -> TrackingPushDestinationAdapter(
                    adapterWithCustomDestinations
                )
                else -> adapterWithCustomDestinations
            }
        }

        @Provides
        @Singleton
        @JvmStatic
        fun providesNotificationManager(context: Context): NotificationManager {
            // If the system returns null, the cast to a non-null type throws.
            return context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        }

        @Provides
        @Singleton
        @JvmStatic
        fun providesNotificationManagerCompat(context: Context): NotificationManagerCompat {
            // As a singleton binding, one compat wrapper is shared within the component.
            return NotificationManagerCompat.from(context)
        }
    }
}
