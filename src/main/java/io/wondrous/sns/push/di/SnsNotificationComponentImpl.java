package io.wondrous.sns.push.di;

import android.content.Context;

import com.selvetor.safety.FourDependencyFactory;
import com.selvetor.safety.ThreeDependencyFactory;

import injection.CachingProvider;
import injection.InstanceProvider;

import io.wondrous.sns.broadcast.contest.SixDependencyFactory;
import io.wondrous.sns.levels.progress.viewer.OneDependencyFactory;
import io.wondrous.sns.logger.SnsLogger;
import io.wondrous.sns.profile.modular.modules.privacy.TwoDependencyFactory;
import io.wondrous.sns.push.notification.SnsNotificationDecorator;
import io.wondrous.sns.push.router.SnsPushDestinationAdapter;
import io.wondrous.sns.push.router.SnsPushMessageConsumer;
import io.wondrous.sns.push.tracking.SnsPushEventTracker;
import io.wondrous.sns.push.tracking.SnsPushForwardingActivity;

import java.util.Collection;

import javax.inject.Provider;

/**
 * Builds the whole notification provider graph in the constructor. Each provider is created before
 * any factory that takes it, so the order of assignments follows the dependencies.
 */
public final class SnsNotificationComponentImpl extends SnsNotificationComponent {
  public InstanceProvider contextInstance;

  public InstanceProvider destinationInstance;

  public InstanceProvider trackerInstance;

  public Provider routerProvider;

  public Provider channelProvider;

  public Provider decoratorProvider;

  public Provider presenterPredicateProvider;

  public Provider rendererProvider;

  public InstanceProvider loggerInstance;

  public Provider eventTrackerProvider;

  public Provider loggerProvider;

  public Provider presenterProvider;

  public InstanceProvider handlersInstance;

  public Provider sharedProvider;

  public Provider consumerProvider;

  public SnsNotificationComponentImpl(Context context, SnsLogger logger,
      SnsPushEventTracker tracker, SnsPushDestinationAdapter destination,
      SnsNotificationDecorator decorator, Collection handlers,
      androidx.core.util.Predicate presenterPredicate) {

    // Context is required, so it uses of(). Every optional input uses ofNullable, so a missing
    // value is carried as null instead of failing here.
    this.contextInstance = InstanceProvider.of(context);
    this.destinationInstance = InstanceProvider.ofNullable(destination);
    this.trackerInstance = InstanceProvider.ofNullable(tracker);
    // trackerInstance is shared by the router and the event tracker, so both see the same tracker
    // object.
    this.routerProvider = CachingProvider.wrap(new ThreeDependencyFactory(contextInstance, destinationInstance, trackerInstance, 28));
    this.channelProvider = CachingProvider.wrap(new OneDependencyFactory(contextInstance, 22));
    InstanceProvider decoratorInstance = InstanceProvider.ofNullable(decorator);
    this.decoratorProvider = CachingProvider.wrap(new TwoDependencyFactory(contextInstance, decoratorInstance, 4));
    InstanceProvider predicateInstance = InstanceProvider.ofNullable(presenterPredicate);
    this.presenterPredicateProvider = CachingProvider.wrap(new OneDependencyFactory(predicateInstance, 23));
    this.rendererProvider = CachingProvider.wrap(new OneDependencyFactory(contextInstance, 21));
    this.loggerInstance = InstanceProvider.ofNullable(logger);
    this.eventTrackerProvider = CachingProvider.wrap(new OneDependencyFactory(trackerInstance, 24));
    // Needs eventTrackerProvider, so it must come after it. The same logger provider is used by
    // the renderer, the consumer and the activity injection.
    this.loggerProvider = CachingProvider.wrap(new TwoDependencyFactory(loggerInstance, eventTrackerProvider, 3));
    // rendererFactory and sharedFactory are passed in unwrapped, unlike the providers stored in
    // fields.
    TwoDependencyFactory rendererFactory = new TwoDependencyFactory(rendererProvider, loggerProvider, 5);
    this.presenterProvider = CachingProvider.wrap(new FourDependencyFactory(channelProvider, decoratorProvider, presenterPredicateProvider, rendererFactory, 19));
    this.handlersInstance = InstanceProvider.ofNullable(handlers);
    this.sharedProvider = CachingProvider.wrap(StatelessFactory.INSTANCE);
    TwoDependencyFactory sharedFactory = new TwoDependencyFactory(contextInstance, sharedProvider, 6);
    this.consumerProvider = CachingProvider.wrap(new SixDependencyFactory(routerProvider, presenterProvider, handlersInstance, sharedFactory, loggerProvider, contextInstance, 9));
  }

  @Override
  public SnsPushMessageConsumer getConsumer() {
    // consumerProvider is a raw Provider. The cast throws ClassCastException if its factory yields
    // another type.
    return (SnsPushMessageConsumer) consumerProvider.get();
  }

  @Override
  public void inject(SnsPushForwardingActivity forwardingActivity) {
    // Only the logger is injected into the activity. It comes from the same loggerProvider the
    // consumer graph uses.
    forwardingActivity.setLogger((SnsLogger) loggerProvider.get());
  }
}
