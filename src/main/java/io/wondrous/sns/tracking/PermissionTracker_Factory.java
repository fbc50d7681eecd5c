/*
 * Dagger factory for PermissionTracker. get() pulls one SnsLogger and one SnsEventCorrelationInfo
 * from the held providers and passes them to newInstance, which calls the constructor directly.
 * create only wraps the two providers, while newInstance also builds a tracker from ready values
 * without any provider.
 */
package io.wondrous.sns.tracking;

import io.wondrous.sns.data.events.model.SnsEventCorrelationInfo;
import io.wondrous.sns.logger.SnsLogger;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class PermissionTracker_Factory implements Factory {
  private final Provider<SnsLogger> trackerProvider;

  private final Provider<SnsEventCorrelationInfo> correlationInfoProvider;

  public PermissionTracker_Factory(Provider<SnsLogger> trackerProvider,
      Provider<SnsEventCorrelationInfo> correlationInfoProvider) {
    this.trackerProvider = trackerProvider;
    this.correlationInfoProvider = correlationInfoProvider;
  }

  public static PermissionTracker_Factory create(Provider<SnsLogger> trackerProvider,
      Provider<SnsEventCorrelationInfo> correlationInfoProvider) {
    return new PermissionTracker_Factory(trackerProvider, correlationInfoProvider);
  }

  /**
   * Each call builds a new PermissionTracker, and this factory keeps no instance between calls.
   */
  public static PermissionTracker newInstance(SnsLogger tracker,
      SnsEventCorrelationInfo correlationInfo) {
    return new PermissionTracker(tracker, correlationInfo);
  }

  @Override
  public PermissionTracker get() {
    return newInstance(trackerProvider.get(), correlationInfoProvider.get());
  }
}
