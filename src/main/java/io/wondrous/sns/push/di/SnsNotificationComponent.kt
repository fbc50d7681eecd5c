/*
 * Wires the push notification graph with Dagger. The app supplies the context, handlers, tracker,
 * logger, decorators, predicates, lifecycle owner and destination adapters through the nested
 * builder. The built component exposes the message consumer and can inject
 * SnsPushForwardingActivity. Set the context through context() rather than bindContext(), because
 * context() also looks up the service locator. build() later uses that locator to register the
 * finished component under its own class.
 */
package io.wondrous.sns.push.di

import android.content.Context
import androidx.core.util.Predicate
import androidx.lifecycle.LifecycleOwner
import dagger.BindsInstance
import dagger.Component
import io.wondrous.sns.di.FromBuilder
import io.wondrous.sns.logger.SnsLogger
import io.wondrous.sns.push.SnsPushHandler
import io.wondrous.sns.push.notification.CompositeNotificationDecorators
import io.wondrous.sns.push.notification.CompositePredicate
import io.wondrous.sns.push.notification.SnsNotificationDecorator
import io.wondrous.sns.push.router.CompositePushDestinationAdapter
import io.wondrous.sns.push.router.SnsPushDestinationAdapter
import io.wondrous.sns.push.router.SnsPushMessage
import io.wondrous.sns.push.router.SnsPushMessageConsumer
import io.wondrous.sns.push.tracking.SnsPushEventTracker
import io.wondrous.sns.push.tracking.SnsPushForwardingActivity
import io.wondrous.sns.services.AndroidServiceLocator
import io.wondrous.sns.services.SnsServiceLocator
import javax.inject.Singleton

@Singleton
@Component(modules = [SnsNotificationModule::class])
abstract class SnsNotificationComponent {

    abstract val consumer: SnsPushMessageConsumer

    abstract fun inject(activity: SnsPushForwardingActivity)

    @Component.Builder
    abstract class Builder {

        // Only context() assigns this. If build() runs before context(), reading this lateinit
        // property throws UninitializedPropertyAccessException.
        private lateinit var services: SnsServiceLocator

        @BindsInstance
        abstract fun bindContext(context: Context): Builder

        @BindsInstance
        abstract fun handlers(@FromBuilder handlers: Collection<SnsPushHandler>): Builder

        @BindsInstance
        abstract fun tracker(@FromBuilder tracker: SnsPushEventTracker): Builder

        @BindsInstance
        abstract fun logger(@FromBuilder logger: SnsLogger): Builder

        @BindsInstance
        abstract fun decorator(@FromBuilder decorator: SnsNotificationDecorator): Builder

        @BindsInstance
        abstract fun presenterPredicate(@FromBuilder presenterPredicate: Predicate<SnsPushMessage>): Builder

        @BindsInstance
        abstract fun lifecycleOwner(@FromBuilder lifecycleOwner: LifecycleOwner): Builder

        @BindsInstance
        abstract fun destination(@FromBuilder destinationAdapter: SnsPushDestinationAdapter): Builder

        // Resolves the locator before binding the context, so a context without an sns locator
        // fails here rather than at build time.
        fun context(context: Context): Builder {
            services = AndroidServiceLocator.requireSnsLocator(context)
            return bindContext(context)
        }

        // Each plural helper wraps its adapters, decorators or predicates in one composite and
        // binds it through the matching single setter, so the graph receives one object of each
        // kind.
        fun destinations(vararg destinations: SnsPushDestinationAdapter) =
            destination(CompositePushDestinationAdapter(*destinations))

        fun destinations(destinations: Collection<SnsPushDestinationAdapter>) =
            destination(CompositePushDestinationAdapter(destinations))

        fun decorators(vararg decorators: SnsNotificationDecorator) =
            decorator(CompositeNotificationDecorators(*decorators))

        fun decorators(decorators: Collection<SnsNotificationDecorator>) =
            decorator(CompositeNotificationDecorators(decorators))

        fun presenterPredicates(vararg presenterPredicates: Predicate<SnsPushMessage>) =
            presenterPredicate(CompositePredicate(*presenterPredicates))

        fun presenterPredicates(presenterPredicates: Collection<Predicate<SnsPushMessage>>) =
            presenterPredicate(CompositePredicate(presenterPredicates))

        // Generates the graph first and then registers it with the service locator, keyed by
        // SnsNotificationComponent's class.
        fun build(): SnsNotificationComponent {
            val component = _build()
            services.registerService(SnsNotificationComponent::class.java, component)
            return component
        }

        // Implemented by the Dagger-generated builder; build() wraps it, so callers should use
        // build() to get registration.
        abstract fun _build(): SnsNotificationComponent
    }

    companion object {
        /**
         * Entry point for configuring the component; it returns the builder implementation for
         * this component.
         */
        @JvmStatic
        fun builder(): Builder = SnsNotificationComponentBuilder(0)
    }
}
