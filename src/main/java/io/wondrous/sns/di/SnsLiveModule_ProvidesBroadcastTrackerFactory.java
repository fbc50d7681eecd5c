/*
 * Dagger factory that wraps a provided Set of BroadcastTracker instances in a
 * CompositeBroadcastTracker, exposed as a single BroadcastTracker.
 */
package io.wondrous.sns.di;

import io.wondrous.sns.tracker.CompositeBroadcastTracker;
import io.wondrous.sns.tracking.BroadcastTracker;

import java.util.Set;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SnsLiveModule_ProvidesBroadcastTrackerFactory implements Factory<BroadcastTracker> {
  public final Provider<Set<BroadcastTracker>> broadcastTrackersProvider;

  public SnsLiveModule_ProvidesBroadcastTrackerFactory(
      Provider<Set<BroadcastTracker>> broadcastTrackersProvider) {
    this.broadcastTrackersProvider = broadcastTrackersProvider;
  }

  @Override
  public BroadcastTracker get() {
    // The set is read from its provider on each get(), and a new composite is built around it. The
    // null check cannot fail because the value comes from a constructor.
    return Preconditions.checkNotNull(new CompositeBroadcastTracker(broadcastTrackersProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
