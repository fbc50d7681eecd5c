/*
 * Creates a TreasureDropViewModel from seven providers held in final fields, asking each provider
 * for a value on every get(). Each view model therefore receives whatever instances the providers
 * return at that moment. The constructor and create() are two equal ways to build it.
 */
package io.wondrous.sns.treasuredrop;

import dagger.internal.Factory;

import io.wondrous.sns.data.ConfigRepository;
import io.wondrous.sns.data.FollowRepository;
import io.wondrous.sns.data.ProfileRepository;
import io.wondrous.sns.data.TreasureDropRepository;
import io.wondrous.sns.data.VideoRepository;
import io.wondrous.sns.data.rx.RxTransformer;
import io.wondrous.sns.tracking.BroadcastTracker;

import javax.inject.Provider;

public final class TreasureDropViewModel_Factory implements Factory<TreasureDropViewModel> {
  /**
   * One provider per view model constructor parameter, kept in the same order that constructor
   * takes them.
   */
  public final Provider<ProfileRepository> profileRepositoryProvider;

  public final Provider<TreasureDropRepository> treasureDropRepositoryProvider;

  public final Provider<BroadcastTracker> broadcastTrackerProvider;

  public final Provider<RxTransformer> rxTransformerProvider;

  public final Provider<FollowRepository> followRepositoryProvider;

  public final Provider<VideoRepository> videoRepositoryProvider;

  public final Provider<ConfigRepository> configRepositoryProvider;

  /**
   * Stores the providers without calling them; nothing is fetched until get().
   */
  public TreasureDropViewModel_Factory(Provider<ProfileRepository> profileRepositoryProvider,
      Provider<TreasureDropRepository> treasureDropRepositoryProvider,
      Provider<BroadcastTracker> broadcastTrackerProvider,
      Provider<RxTransformer> rxTransformerProvider,
      Provider<FollowRepository> followRepositoryProvider,
      Provider<VideoRepository> videoRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.treasureDropRepositoryProvider = treasureDropRepositoryProvider;
    this.broadcastTrackerProvider = broadcastTrackerProvider;
    this.rxTransformerProvider = rxTransformerProvider;
    this.followRepositoryProvider = followRepositoryProvider;
    this.videoRepositoryProvider = videoRepositoryProvider;
    this.configRepositoryProvider = configRepositoryProvider;
  }

  @Override
  public TreasureDropViewModel get() {
    // Arguments follow the view model constructor order: profile, treasure drop, tracker, Rx
    // transformer, follow, video, then config. Each view model built here sets up its own catalog
    // and config streams in its constructor.
    return new TreasureDropViewModel(profileRepositoryProvider.get(), treasureDropRepositoryProvider.get(), broadcastTrackerProvider.get(), rxTransformerProvider.get(), followRepositoryProvider.get(), videoRepositoryProvider.get(), configRepositoryProvider.get());
  }

  /**
   * Static entry point that just wraps the constructor, taking the providers in the same order.
   */
  public static Factory<TreasureDropViewModel> create(
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<TreasureDropRepository> treasureDropRepositoryProvider,
      Provider<BroadcastTracker> broadcastTrackerProvider,
      Provider<RxTransformer> rxTransformerProvider,
      Provider<FollowRepository> followRepositoryProvider,
      Provider<VideoRepository> videoRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    return new TreasureDropViewModel_Factory(profileRepositoryProvider, treasureDropRepositoryProvider, broadcastTrackerProvider, rxTransformerProvider, followRepositoryProvider, videoRepositoryProvider, configRepositoryProvider);
  }
}
