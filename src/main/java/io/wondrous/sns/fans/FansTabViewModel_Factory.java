/*
 * Dagger factory for FansTabViewModel. It holds providers for the leaderboards, broadcast, video
 * and config repositories and resolves all four on every get().
 */
package io.wondrous.sns.fans;

import io.wondrous.sns.data.BroadcastRepository;
import io.wondrous.sns.data.ConfigRepository;
import io.wondrous.sns.data.SnsLeaderboardsRepository;
import io.wondrous.sns.data.VideoRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class FansTabViewModel_Factory implements Factory {
  public final Provider<SnsLeaderboardsRepository> leaderboardsRepositoryProvider;

  public final Provider<BroadcastRepository> broadcastRepositoryProvider;

  public final Provider<VideoRepository> videoRepositoryProvider;

  public final Provider<ConfigRepository> configRepositoryProvider;

  public FansTabViewModel_Factory(Provider<SnsLeaderboardsRepository> leaderboardsRepositoryProvider,
      Provider<BroadcastRepository> broadcastRepositoryProvider,
      Provider<VideoRepository> videoRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    this.leaderboardsRepositoryProvider = leaderboardsRepositoryProvider;
    this.broadcastRepositoryProvider = broadcastRepositoryProvider;
    this.videoRepositoryProvider = videoRepositoryProvider;
    this.configRepositoryProvider = configRepositoryProvider;
  }

  @Override
  public Object get() {
    // Each call returns a new view model. The arguments follow the constructor order:
    // leaderboards, broadcast, video, config.
    return new FansTabViewModel(leaderboardsRepositoryProvider.get(), broadcastRepositoryProvider.get(), videoRepositoryProvider.get(), configRepositoryProvider.get());
  }
}
