/*
 * Supplies LiveFeedViewModel instances to Dagger. The constructor stores nine providers, and each
 * get() call asks every provider for its current value and passes the results to a new
 * LiveFeedViewModel. No state is held beyond the stored providers, so get() can be called any
 * number of times after construction.
 */
package io.wondrous.sns.feed2;

import com.meetme.util.time.SnsClock;

import io.wondrous.sns.LiveFlags;
import io.wondrous.sns.SnsAppSpecifics;
import io.wondrous.sns.data.BattlesRepository;
import io.wondrous.sns.data.ConfigRepository;
import io.wondrous.sns.data.FollowRepository;
import io.wondrous.sns.data.ProfileRepository;
import io.wondrous.sns.data.VideoRepository;
import io.wondrous.sns.data.rx.RxTransformer;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Implements Dagger's Factory contract, so a component calls get() each time a LiveFeedViewModel
 * is requested.
 */
public final class LiveFeedViewModel_Factory implements Factory<LiveFeedViewModel> {
  public final Provider<ProfileRepository> profileRepositoryProvider;

  public final Provider<ConfigRepository> configRepositoryProvider;

  public final Provider<FollowRepository> followRepositoryProvider;

  public final Provider<BattlesRepository> battlesRepositoryProvider;

  public final Provider<SnsAppSpecifics> appSpecificsProvider;

  public final Provider<RxTransformer> transformerProvider;

  public final Provider<SnsClock> clockProvider;

  public final Provider<LiveFlags> liveFlagsProvider;

  public final Provider<VideoRepository> videoRepositoryProvider;

  /**
   * Stores the providers without calling them, so no repository, clock or flag object is resolved
   * until get() runs.
   */
  public LiveFeedViewModel_Factory(Provider<ProfileRepository> profileRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<FollowRepository> followRepositoryProvider,
      Provider<BattlesRepository> battlesRepositoryProvider,
      Provider<SnsAppSpecifics> appSpecificsProvider,
      Provider<RxTransformer> transformerProvider,
      Provider<SnsClock> clockProvider,
      Provider<LiveFlags> liveFlagsProvider,
      Provider<VideoRepository> videoRepositoryProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.followRepositoryProvider = followRepositoryProvider;
    this.battlesRepositoryProvider = battlesRepositoryProvider;
    this.appSpecificsProvider = appSpecificsProvider;
    this.transformerProvider = transformerProvider;
    this.clockProvider = clockProvider;
    this.liveFlagsProvider = liveFlagsProvider;
    this.videoRepositoryProvider = videoRepositoryProvider;
  }

  @Override
  public LiveFeedViewModel get() {
    // Each call builds a fresh view model. Whether two view models share a dependency depends on
    // each provider, for example one that returns the same cached repository versus one that
    // returns a new instance on every call.
    return new LiveFeedViewModel(profileRepositoryProvider.get(), configRepositoryProvider.get(), followRepositoryProvider.get(), battlesRepositoryProvider.get(), appSpecificsProvider.get(), transformerProvider.get(), clockProvider.get(), liveFlagsProvider.get(), videoRepositoryProvider.get());
  }
}
