/*
 * Dagger factory that builds a TranslateBroadcastTracker around an SnsTracker taken from its
 * provider. Each get() call asks the provider again and constructs a new tracker.
 */
package io.wondrous.sns.tracker;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class TranslateBroadcastTracker_Factory implements Factory<TranslateBroadcastTracker> {
  public final Provider<SnsTracker> snsTrackerProvider;

  public TranslateBroadcastTracker_Factory(Provider<SnsTracker> snsTrackerProvider) {
    this.snsTrackerProvider = snsTrackerProvider;
  }

  @Override
  public TranslateBroadcastTracker get() {
    return new TranslateBroadcastTracker(snsTrackerProvider.get());
  }
}
