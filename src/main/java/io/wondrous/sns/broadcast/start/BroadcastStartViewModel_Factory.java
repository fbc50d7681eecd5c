/*
 * Dagger factory for BroadcastStartViewModel. It holds one provider per constructor dependency:
 * app specifics, video, config and profile repositories, and the Rx transformer. Each get() call
 * asks every provider for a value and passes them straight to the view model's constructor.
 */
package io.wondrous.sns.broadcast.start;

import io.wondrous.sns.SnsAppSpecifics;
import io.wondrous.sns.data.ConfigRepository;
import io.wondrous.sns.data.ProfileRepository;
import io.wondrous.sns.data.VideoRepository;
import io.wondrous.sns.data.rx.RxTransformer;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class BroadcastStartViewModel_Factory implements Factory<BroadcastStartViewModel> {
  public final Provider<SnsAppSpecifics> specificsProvider;

  public final Provider<VideoRepository> videoRepositoryProvider;

  public final Provider<ConfigRepository> configRepositoryProvider;

  public final Provider<ProfileRepository> profileRepositoryProvider;

  public final Provider<RxTransformer> transformerProvider;

  public BroadcastStartViewModel_Factory(Provider<SnsAppSpecifics> specificsProvider,
      Provider<VideoRepository> videoRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<RxTransformer> transformerProvider) {
    this.specificsProvider = specificsProvider;
    this.videoRepositoryProvider = videoRepositoryProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.transformerProvider = transformerProvider;
  }

  @Override
  public BroadcastStartViewModel get() {
    // A new view model is built on each call, and the providers are read in the constructor's
    // parameter order. Whether the dependencies are shared between calls depends only on how each
    // provider is scoped.
    return new BroadcastStartViewModel(specificsProvider.get(), videoRepositoryProvider.get(), configRepositoryProvider.get(), profileRepositoryProvider.get(), transformerProvider.get());
  }
}
