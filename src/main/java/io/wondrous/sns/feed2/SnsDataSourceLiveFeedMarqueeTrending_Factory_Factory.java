/*
 * Provider-based factory for SnsDataSourceLiveFeedMarqueeTrending.Factory: get() queries the
 * repository, settings and transformer providers and builds a new Factory, and create only stores
 * the three providers. The built Factory starts with pageSize 0 because nothing here calls
 * setPageSize, so favorites are put first only after a caller sets it.
 */
package io.wondrous.sns.feed2;

import dagger.internal.Factory;

import io.wondrous.sns.data.SettingsRepository;
import io.wondrous.sns.data.VideoRepository;
import io.wondrous.sns.data.rx.RxTransformer;

import javax.inject.Provider;

public final class SnsDataSourceLiveFeedMarqueeTrending_Factory_Factory implements Factory<SnsDataSourceLiveFeedMarqueeTrending.Factory> {
  public final Provider<VideoRepository> repositoryProvider;

  public final Provider<SettingsRepository> settingsRepositoryProvider;

  public final Provider<RxTransformer> transformerProvider;

  public SnsDataSourceLiveFeedMarqueeTrending_Factory_Factory(
      Provider<VideoRepository> repositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<RxTransformer> transformerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.transformerProvider = transformerProvider;
  }

  @Override
  public SnsDataSourceLiveFeedMarqueeTrending.Factory get() {
    // Each call returns a separate Factory, so a pageSize set on one is not seen by another.
    return new SnsDataSourceLiveFeedMarqueeTrending.Factory(repositoryProvider.get(), settingsRepositoryProvider.get(), transformerProvider.get());
  }

  public static Factory<SnsDataSourceLiveFeedMarqueeTrending.Factory> create(
      Provider<VideoRepository> repositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<RxTransformer> transformerProvider) {
    return new SnsDataSourceLiveFeedMarqueeTrending_Factory_Factory(repositoryProvider, settingsRepositoryProvider, transformerProvider);
  }
}
