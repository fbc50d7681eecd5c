/*
 * Builds the notification dependency graph in the constructor by wrapping each supplied input in
 * an instance provider and chaining factories over those providers. Most of the factories are
 * wrapped in DoubleCheck, which defers each creation until its first get() and then returns the
 * cached object. The graph ends in consumerProvider, which getConsumer returns, and in
 * loggerProvider, which inject hands to SnsPushForwardingActivity.
 */
package io.wondrous.sns.push.di;

import android.content.Context;

import com.selvetor.safety.FourDependencyFactory;
import com.selvetor.safety.SafetyFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import io.wondrous.sns.broadcast.contest.MultiViewModelFactory;
import io.wondrous.sns.levels.progress.viewer.LevelProgressViewerFactory;
import io.wondrous.sns.logger.SnsLogger;
import io.wondrous.sns.profile.modular.modules.privacy.PrivacyObjectFactory;
import io.wondrous.sns.push.notification.SnsNotificationDecorator;
import io.wondrous.sns.push.router.SnsPushDestinationAdapter;
import io.wondrous.sns.push.router.SnsPushMessageConsumer;
import io.wondrous.sns.push.tracking.SnsPushEventTracker;
import io.wondrous.sns.push.tracking.SnsPushForwardingActivity;

import java.util.Collection;

import javax.inject.Provider;

public final class SnsNotificationComponentImpl extends SnsNotificationComponent {
  public Provider contextInstance;

  public Provider destinationInstance;

  public Provider trackerInstance;

  public Provider routerProvider;

  public Provider channelProvider;

  public Provider decoratorProvider;

  public Provider presenterPredicateProvider;

  public Provider rendererProvider;

  public Provider loggerInstance;

  public Provider eventTrackerProvider;

  public Provider loggerProvider;

  public Provider presenterProvider;

  public Provider handlersInstance;

  public Provider sharedProvider;

  public Provider consumerProvider;

  public SnsNotificationComponentImpl(Context context, SnsLogger logger,
      SnsPushEventTracker tracker, SnsPushDestinationAdapter destination,
      SnsNotificationDecorator decorator, Collection handlers,
      androidx.core.util.Predicate presenterPredicate) {

    // Context is required, so it uses create(). Every optional input uses createNullable, so a missing
    // value is carried as null instead of failing here.
    this.contextInstance = InstanceFactory.create(context);
    this.destinationInstance = InstanceFactory.createNullable(destination);
    this.trackerInstance = InstanceFactory.createNullable(tracker);
    // Each factory receives providers that are already assigned above it. A line moved ahead of
    // its inputs would read a field that is still null and pass that null in.
    this.routerProvider = DoubleCheck.provider(new SafetyFactory(contextInstance, destinationInstance, trackerInstance, 28));
    this.channelProvider = DoubleCheck.provider(new LevelProgressViewerFactory(contextInstance, 22));
    Provider decoratorInstance = InstanceFactory.createNullable(decorator);
    this.decoratorProvider = DoubleCheck.provider(new PrivacyObjectFactory(contextInstance, decoratorInstance, 4));
    Provider predicateInstance = InstanceFactory.createNullable(presenterPredicate);
    this.presenterPredicateProvider = DoubleCheck.provider(new LevelProgressViewerFactory(predicateInstance, 23));
    this.rendererProvider = DoubleCheck.provider(new LevelProgressViewerFactory(contextInstance, 21));
    this.loggerInstance = InstanceFactory.createNullable(logger);
    this.eventTrackerProvider = DoubleCheck.provider(new LevelProgressViewerFactory(trackerInstance, 24));
    // loggerProvider feeds rendererFactory, the consumer and inject. Because DoubleCheck wraps it,
    // all of them receive one shared logger instance.
    this.loggerProvider = DoubleCheck.provider(new PrivacyObjectFactory(loggerInstance, eventTrackerProvider, 3));
    // Unlike the providers around it, this factory is not wrapped in DoubleCheck, so nothing it
    // produces is cached at this level.
    PrivacyObjectFactory rendererFactory = new PrivacyObjectFactory(rendererProvider, loggerProvider, 5);
    this.presenterProvider = DoubleCheck.provider(new FourDependencyFactory(channelProvider, decoratorProvider, presenterPredicateProvider, rendererFactory, 19));
    this.handlersInstance = InstanceFactory.createNullable(handlers);
    // DoubleCheck caches the clock, so every object built through sharedFactory gets the same
    // SnsClock.
    this.sharedProvider = DoubleCheck.provider(new ClockProvider());
    // Like rendererFactory, sharedFactory is passed on unwrapped and is used only as an input to
    // the consumer factory.
    PrivacyObjectFactory sharedFactory = new PrivacyObjectFactory(contextInstance, sharedProvider, 6);
    this.consumerProvider = DoubleCheck.provider(new MultiViewModelFactory(routerProvider, presenterProvider, handlersInstance, sharedFactory, loggerProvider, contextInstance, 9));
  }

  @Override
  public SnsPushMessageConsumer getConsumer() {
    // The first call drives creation of the whole chain behind the consumer, and later calls
    // return the same cached consumer.
    return (SnsPushMessageConsumer) consumerProvider.get();
  }

  @Override
  public void inject(SnsPushForwardingActivity forwardingActivity) {
    // The activity receives only the logger, and it is the same cached instance that the consumer
    // chain uses.
    forwardingActivity.setLogger((SnsLogger) loggerProvider.get());
  }
}
