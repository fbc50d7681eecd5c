/*
 * Dagger factory that builds a Redshift by taking one value from each of its two providers and
 * passing them to the constructor. create wraps the providers, while newInstance builds directly
 * from values already at hand.
 */
package io.wondrous.sns.tracking.redshift;

import io.wondrous.sns.SnsAppSpecifics;

import javax.inject.Provider;

import io.wondrous.sns.tracker.SnsTracker;

import dagger.internal.Factory;

public final class Redshift_Factory implements Factory<Redshift> {
  private final Provider<SnsAppSpecifics> specificsProvider;

  private final Provider<SnsTracker> trackerProvider;

  public Redshift_Factory(Provider<SnsAppSpecifics> specificsProvider,
      Provider<SnsTracker> trackerProvider) {
    this.specificsProvider = specificsProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public Redshift get() {
    // Each call asks both providers again and constructs a new Redshift from their results.
    return newInstance(specificsProvider.get(), trackerProvider.get());
  }

  public static Redshift_Factory create(Provider<SnsAppSpecifics> specificsProvider,
      Provider<SnsTracker> trackerProvider) {
    return new Redshift_Factory(specificsProvider, trackerProvider);
  }

  public static Redshift newInstance(SnsAppSpecifics appSpecifics, SnsTracker tracker) {
    return new Redshift(appSpecifics, tracker);
  }
}
