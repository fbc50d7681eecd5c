/*
 * Builds the single SnsTracker handed out by the graph by merging a set of injected trackers into
 * one composite. get fetches the set from its provider on each call and passes it to the static
 * provideSnsTracker, so every call returns a new composite.
 */
package io.wondrous.sns.di;

import io.wondrous.sns.tracker.CompositeSnsTracker;
import io.wondrous.sns.tracker.SnsTracker;

import java.util.Set;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SnsLiveModule_ProvidesSnsTrackerFactory implements Factory {

  public final Provider<Set<SnsTracker>> trackersProvider;

  public SnsLiveModule_ProvidesSnsTrackerFactory(Provider<Set<SnsTracker>> trackersProvider) {
    this.trackersProvider = trackersProvider;
  }

  @Override
  public Object get() {
    return provideSnsTracker(trackersProvider.get());
  }

  public static SnsTracker provideSnsTracker(Set<SnsTracker> trackers) {
    CompositeSnsTracker tracker = new CompositeSnsTracker();
    // Trackers are added in the set's iteration order. An empty set yields a composite that holds
    // no trackers.
    for (SnsTracker item : trackers) {
      tracker.mTrackers.add(item);
    }
    Preconditions.checkNotNull(tracker, "Cannot return null from a non-@Nullable @Provides method");
    return tracker;
  }
}
