/*
 * Dagger factory for BouncersViewModel2: the five providers are kept from construction, and each
 * get() call reads all of them in field order to build a fresh view model, with no instance cached
 * between calls.
 */
package io.wondrous.sns.bouncersV2;

import io.wondrous.sns.SnsAppSpecifics;
import io.wondrous.sns.data.BouncerRepository;
import io.wondrous.sns.data.ConfigRepository;
import io.wondrous.sns.data.rx.RxTransformer;
import io.wondrous.sns.tracker.SnsTracker;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class BouncersViewModel2_Factory implements Factory {
  public final Provider<BouncerRepository> bouncerRepositoryProvider;

  public final Provider<SnsTracker> snsTrackerProvider;

  public final Provider<RxTransformer> rxTransformerProvider;

  public final Provider<ConfigRepository> configRepositoryProvider;

  public final Provider<SnsAppSpecifics> snsAppSpecificsProvider;

  public BouncersViewModel2_Factory(Provider<BouncerRepository> bouncerRepositoryProvider,
      Provider<SnsTracker> snsTrackerProvider, Provider<RxTransformer> rxTransformerProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<SnsAppSpecifics> snsAppSpecificsProvider) {
    this.bouncerRepositoryProvider = bouncerRepositoryProvider;
    this.snsTrackerProvider = snsTrackerProvider;
    this.rxTransformerProvider = rxTransformerProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.snsAppSpecificsProvider = snsAppSpecificsProvider;
  }

  @Override
  public Object get() {
    // Order is bouncer repository, tracker, Rx transformer, config repository, app specifics; keep
    // it matched to the BouncersViewModel2 constructor, since it differs from the order
    // BouncersViewModel_Factory uses.
    return new BouncersViewModel2(bouncerRepositoryProvider.get(), snsTrackerProvider.get(), rxTransformerProvider.get(), configRepositoryProvider.get(), snsAppSpecificsProvider.get());
  }
}
