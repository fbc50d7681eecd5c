/*
 * Dagger factory for BroadcastEndViewModel. It holds one provider per constructor argument and
 * resolves all five only when get is called, passing them in constructor order: the config, level,
 * metadata and video repositories, then the logger. Nothing is cached, so each get builds a new
 * view model from freshly requested dependencies.
 */
package io.wondrous.sns.broadcast.end;

import dagger.internal.Factory;

import io.wondrous.sns.data.ConfigRepository;
import io.wondrous.sns.data.LevelRepository;
import io.wondrous.sns.data.MetadataRepository;
import io.wondrous.sns.data.VideoRepository;
import io.wondrous.sns.logger.SnsLogger;

import javax.inject.Provider;

public final class BroadcastEndViewModel_Factory implements Factory<BroadcastEndViewModel> {
  public final Provider<ConfigRepository> configRepositoryProvider;

  public final Provider<LevelRepository> levelRepositoryProvider;

  public final Provider<MetadataRepository> metadataRepositoryProvider;

  public final Provider<VideoRepository> videoRepositoryProvider;

  public final Provider<SnsLogger> snsLoggerProvider;

  public BroadcastEndViewModel_Factory(
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<LevelRepository> levelRepositoryProvider,
      Provider<MetadataRepository> metadataRepositoryProvider,
      Provider<VideoRepository> videoRepositoryProvider,
      Provider<SnsLogger> snsLoggerProvider) {
    this.configRepositoryProvider = configRepositoryProvider;
    this.levelRepositoryProvider = levelRepositoryProvider;
    this.metadataRepositoryProvider = metadataRepositoryProvider;
    this.videoRepositoryProvider = videoRepositoryProvider;
    this.snsLoggerProvider = snsLoggerProvider;
  }

  @Override
  public BroadcastEndViewModel get() {
    // The arguments must follow the BroadcastEndViewModel constructor order. Because all five
    // types differ, putting them in the wrong order fails to compile instead of silently mixing
    // values.
    return new BroadcastEndViewModel(
        configRepositoryProvider.get(),
        levelRepositoryProvider.get(),
        metadataRepositoryProvider.get(),
        videoRepositoryProvider.get(),
        snsLoggerProvider.get());
  }

  /**
   * create only stores the providers and resolves none of them. A null or failing provider
   * therefore shows up only when get calls it.
   */
  public static Factory<BroadcastEndViewModel> create(
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<LevelRepository> levelRepositoryProvider,
      Provider<MetadataRepository> metadataRepositoryProvider,
      Provider<VideoRepository> videoRepositoryProvider,
      Provider<SnsLogger> snsLoggerProvider) {
    return new BroadcastEndViewModel_Factory(
        configRepositoryProvider,
        levelRepositoryProvider,
        metadataRepositoryProvider,
        videoRepositoryProvider,
        snsLoggerProvider);
  }
}
