/*
 * Implements a Dagger Factory that hands the whole injected set of SnsTracker instances to
 * SnsLoggerModule.providesSnsTracker and returns the single tracker it produces.
 */
package com.obbevio.di.graph.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.wondrous.sns.tracker.SnsTracker;

import java.util.Set;

import javax.inject.Provider;

public final class SnsLoggerModule_ProvidesSnsTrackerFactory implements Factory {
  public final Provider<Set<SnsTracker>> trackersProvider;

  public SnsLoggerModule_ProvidesSnsTrackerFactory(Provider<Set<SnsTracker>> trackersProvider) {
    this.trackersProvider = trackersProvider;
  }

  @Override
  public Object get() {
    // The set provider is queried on every call, and a null tracker from the module raises an
    // error here.
    return Preconditions.checkNotNull(SnsLoggerModule.providesSnsTracker(trackersProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
