/*
 * Dagger factory for BouncersViewModel: it holds seven providers for repositories, the Rx
 * transformer, the tracker and app specifics, and each get() call asks every provider in turn and
 * passes the results to a new view model. The factory caches no instance, so whether two view
 * models share a repository depends only on what each provider returns.
 */
package io.wondrous.sns.bouncers;

import io.wondrous.sns.SnsAppSpecifics;
import io.wondrous.sns.data.BouncerRepository;
import io.wondrous.sns.data.ConfigRepository;
import io.wondrous.sns.data.FollowRepository;
import io.wondrous.sns.data.ProfileRepository;
import io.wondrous.sns.data.rx.RxTransformer;
import io.wondrous.sns.tracker.SnsTracker;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class BouncersViewModel_Factory implements Factory {
  /**
   * Read once per get() call; its value is the first argument of the BouncersViewModel
   * constructor.
   */
  public final Provider<BouncerRepository> bouncerRepositoryProvider;

  public final Provider<ProfileRepository> profileRepositoryProvider;

  public final Provider<FollowRepository> followRepositoryProvider;

  /**
   * ConfigRepository provider, whose value goes fourth, after the follow repository and before the
   * Rx transformer.
   */
  public final Provider<ConfigRepository> configRepositoryProvider;

  public final Provider<RxTransformer> rxTransformerProvider;

  public final Provider<SnsTracker> snsTrackerProvider;

  public final Provider<SnsAppSpecifics> appSpecificsProvider;

  /**
   * Stores the seven providers unchanged. Their order here matches the BouncersViewModel constructor
   * arguments used in get().
   */
  public BouncersViewModel_Factory(Provider<BouncerRepository> bouncerRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<FollowRepository> followRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<RxTransformer> rxTransformerProvider, Provider<SnsTracker> snsTrackerProvider,
      Provider<SnsAppSpecifics> appSpecificsProvider) {
    this.bouncerRepositoryProvider = bouncerRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.followRepositoryProvider = followRepositoryProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.rxTransformerProvider = rxTransformerProvider;
    this.snsTrackerProvider = snsTrackerProvider;
    this.appSpecificsProvider = appSpecificsProvider;
  }

  @Override
  public Object get() {
    // Java evaluates these arguments left to right, so providers are asked in field order; if one
    // throws, no view model is built and the later providers are never called.
    return new BouncersViewModel(bouncerRepositoryProvider.get(), profileRepositoryProvider.get(), followRepositoryProvider.get(), configRepositoryProvider.get(), rxTransformerProvider.get(), snsTrackerProvider.get(), appSpecificsProvider.get());
  }
}
