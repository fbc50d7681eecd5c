/*
 * Dagger factory for BroadcastUnsupportedViewModel, holding a provider for each constructor
 * dependency: the video, follow and config repositories plus the app specifics. ViewModel
 * factories elsewhere in the app can use get() to build a new view model each time it is called.
 */
package io.wondrous.sns.broadcast.unsupported;

import io.wondrous.sns.SnsAppSpecifics;
import io.wondrous.sns.data.ConfigRepository;
import io.wondrous.sns.data.FollowRepository;
import io.wondrous.sns.data.VideoRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class BroadcastUnsupportedViewModel_Factory implements Factory<BroadcastUnsupportedViewModel> {
  public final Provider<VideoRepository> videoRepositoryProvider;

  public final Provider<FollowRepository> followRepositoryProvider;

  public final Provider<ConfigRepository> configRepositoryProvider;

  public final Provider<SnsAppSpecifics> specificsProvider;

  public BroadcastUnsupportedViewModel_Factory(Provider<VideoRepository> videoRepositoryProvider,
      Provider<FollowRepository> followRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<SnsAppSpecifics> specificsProvider) {
    this.videoRepositoryProvider = videoRepositoryProvider;
    this.followRepositoryProvider = followRepositoryProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.specificsProvider = specificsProvider;
  }

  @Override
  public BroadcastUnsupportedViewModel get() {
    // The providers are read in constructor order. The app specifics value is passed in even
    // though the constructor only stores the three repositories.
    return new BroadcastUnsupportedViewModel(videoRepositoryProvider.get(), followRepositoryProvider.get(), configRepositoryProvider.get(), specificsProvider.get());
  }
}
