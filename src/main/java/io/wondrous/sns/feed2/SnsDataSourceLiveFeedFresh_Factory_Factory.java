/*
 * Provider-based factory for SnsDataSourceLiveFeedFresh.Factory. get() asks each of the three
 * providers for a value and passes them in repository, settings, transformer order to match the
 * Factory constructor. create only stores the providers, so none is queried until get() runs.
 */
package io.wondrous.sns.feed2;

import dagger.internal.Factory;

import io.wondrous.sns.data.SettingsRepository;
import io.wondrous.sns.data.VideoRepository;
import io.wondrous.sns.data.rx.RxTransformer;

import javax.inject.Provider;

public final class SnsDataSourceLiveFeedFresh_Factory_Factory implements Factory<SnsDataSourceLiveFeedFresh.Factory> {
  public final Provider<VideoRepository> repositoryProvider;

  public final Provider<SettingsRepository> settingsRepositoryProvider;

  public final Provider<RxTransformer> transformerProvider;

  public SnsDataSourceLiveFeedFresh_Factory_Factory(Provider<VideoRepository> repositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider, Provider<RxTransformer> transformerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.transformerProvider = transformerProvider;
  }

  @Override
  public SnsDataSourceLiveFeedFresh.Factory get() {
    // Nothing is cached here, so each call returns a new Factory instance.
    return new SnsDataSourceLiveFeedFresh.Factory(repositoryProvider.get(), settingsRepositoryProvider.get(), transformerProvider.get());
  }

  public static Factory<SnsDataSourceLiveFeedFresh.Factory> create(
      Provider<VideoRepository> repositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<RxTransformer> transformerProvider) {
    return new SnsDataSourceLiveFeedFresh_Factory_Factory(repositoryProvider, settingsRepositoryProvider, transformerProvider);
  }
}
