/*
 * Dagger factory for FansViewModel. It resolves six providers (leaderboards, SnsProfileRepository,
 * config, features, video, logger) and passes them to a new FansViewModel on every get(). It
 * caches nothing, so repeated calls give separate instances.
 */
package io.wondrous.sns.fans;

import com.selvetor.sns.features.SnsFeatures;

import io.wondrous.sns.data.ConfigRepository;
import io.wondrous.sns.data.SnsProfileRepository;
import io.wondrous.sns.data.SnsLeaderboardsRepository;
import io.wondrous.sns.data.VideoRepository;
import io.wondrous.sns.logger.SnsLogger;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class FansViewModel_Factory implements Factory {
  public final Provider<SnsLeaderboardsRepository> leaderboardsRepositoryProvider;

  /**
   * This field is named followRepositoryProvider but holds an SnsProfileRepository provider. Its
   * value becomes the constructor's second argument.
   */
  public final Provider<SnsProfileRepository> followRepositoryProvider;

  public final Provider<ConfigRepository> configRepositoryProvider;

  public final Provider<SnsFeatures> featuresProvider;

  public final Provider<VideoRepository> videoRepositoryProvider;

  public final Provider<SnsLogger> loggerProvider;

  public FansViewModel_Factory(Provider<SnsLeaderboardsRepository> leaderboardsRepositoryProvider,
      Provider<SnsProfileRepository> followRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<SnsFeatures> featuresProvider, Provider<VideoRepository> videoRepositoryProvider,
      Provider<SnsLogger> loggerProvider) {
    this.leaderboardsRepositoryProvider = leaderboardsRepositoryProvider;
    this.followRepositoryProvider = followRepositoryProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.featuresProvider = featuresProvider;
    this.videoRepositoryProvider = videoRepositoryProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public Object get() {
    // The order must match the FansViewModel constructor. All six parameter types differ, so a
    // mismatch fails to compile.
    return new FansViewModel(leaderboardsRepositoryProvider.get(), followRepositoryProvider.get(), configRepositoryProvider.get(), featuresProvider.get(), videoRepositoryProvider.get(), loggerProvider.get());
  }
}
