/*
 * Supplies SnsDataSourceLiveFeedTrending.Factory instances through Dagger. create wraps three
 * providers, and each get() reads the video repository, settings repository and Rx transformer
 * from them to build a new Factory. Nothing is cached here, so reuse of one Factory instance
 * depends on whoever calls get().
 */
package io.wondrous.sns.feed2;

import dagger.internal.Factory;

import io.wondrous.sns.data.SettingsRepository;
import io.wondrous.sns.data.VideoRepository;
import io.wondrous.sns.data.rx.RxTransformer;

import javax.inject.Provider;

public final class SnsDataSourceLiveFeedTrending_Factory_Factory implements Factory<SnsDataSourceLiveFeedTrending.Factory> {
  public final Provider<VideoRepository> videoRepositoryProvider;

  public final Provider<SettingsRepository> settingsRepositoryProvider;

  public final Provider<RxTransformer> rxTransformerProvider;

  public SnsDataSourceLiveFeedTrending_Factory_Factory(
      Provider<VideoRepository> videoRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<RxTransformer> rxTransformerProvider) {
    this.videoRepositoryProvider = videoRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.rxTransformerProvider = rxTransformerProvider;
  }

  @Override
  public SnsDataSourceLiveFeedTrending.Factory get() {
    // The providers are read in argument order: video repository first, then settings, then the Rx
    // transformer.
    return new SnsDataSourceLiveFeedTrending.Factory(
        videoRepositoryProvider.get(),
        settingsRepositoryProvider.get(),
        rxTransformerProvider.get());
  }

  public static Factory<SnsDataSourceLiveFeedTrending.Factory> create(
      Provider<VideoRepository> videoRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<RxTransformer> rxTransformerProvider) {
    return new SnsDataSourceLiveFeedTrending_Factory_Factory(
        videoRepositoryProvider, settingsRepositoryProvider, rxTransformerProvider);
  }
}
