/*
 * Builds a BroadcastEndViewerViewModel for Dagger. The constructor stores eight providers, and
 * nothing is resolved until get is called. Each get call then asks every provider for a value and
 * passes them all to the view model's constructor.
 */
package io.wondrous.sns.broadcast.end.viewer;

import io.wondrous.sns.SnsAppSpecifics;
import io.wondrous.sns.data.ConfigRepository;
import io.wondrous.sns.data.FollowRepository;
import io.wondrous.sns.data.VideoRepository;
import io.wondrous.sns.logger.SnsLogger;
import io.wondrous.sns.tracking.BroadcastTracker;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class BroadcastEndViewerViewModel_Factory implements Factory {
    public final Provider<SnsAppSpecifics> appSpecificsProvider;
    public final Provider<String> broadcastIdProvider;
    public final Provider<BroadcastTracker> broadcastTrackerProvider;
    public final Provider<ConfigRepository> configRepositoryProvider;
    public final Provider<FollowRepository> followRepositoryProvider;
    public final Provider<SnsLogger> loggerProvider;
    /**
     * This is a boxed flag that get unboxes with booleanValue, so a provider yielding null would
     * throw a NullPointerException at that point.
     */
    public final Provider<Boolean> openFromNotificationProvider;
    public final Provider<VideoRepository> videoRepositoryProvider;

    /**
     * The parameter order differs from the field declaration order but matches the order get
     * passes values to the view model, so callers must supply providers in exactly this order.
     */
    public BroadcastEndViewerViewModel_Factory(Provider<String> broadcastIdProvider, Provider<Boolean> openFromNotificationProvider, Provider<ConfigRepository> configRepositoryProvider, Provider<FollowRepository> followRepositoryProvider, Provider<VideoRepository> videoRepositoryProvider, Provider<SnsAppSpecifics> appSpecificsProvider, Provider<BroadcastTracker> broadcastTrackerProvider, Provider<SnsLogger> loggerProvider) {
        this.broadcastIdProvider = broadcastIdProvider;
        this.openFromNotificationProvider = openFromNotificationProvider;
        this.configRepositoryProvider = configRepositoryProvider;
        this.followRepositoryProvider = followRepositoryProvider;
        this.videoRepositoryProvider = videoRepositoryProvider;
        this.appSpecificsProvider = appSpecificsProvider;
        this.broadcastTrackerProvider = broadcastTrackerProvider;
        this.loggerProvider = loggerProvider;
    }

    @Override
    public Object get() {
        // Each call creates a new view model, with the broadcast id passed first and the logger
        // last.
        return new BroadcastEndViewerViewModel(this.broadcastIdProvider.get(), this.openFromNotificationProvider.get().booleanValue(), this.configRepositoryProvider.get(), this.followRepositoryProvider.get(), this.videoRepositoryProvider.get(), this.appSpecificsProvider.get(), this.broadcastTrackerProvider.get(), this.loggerProvider.get());
    }
}
