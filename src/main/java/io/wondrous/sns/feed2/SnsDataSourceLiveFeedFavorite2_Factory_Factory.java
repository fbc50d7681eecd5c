/*
 * Provider-based factory for SnsDataSourceLiveFeedFavorite2.Factory: get() pulls a VideoRepository
 * from the provider and builds a new Factory, and create only wraps the provider without querying
 * it.
 */
package io.wondrous.sns.feed2;

import dagger.internal.Factory;

import io.wondrous.sns.data.VideoRepository;

import javax.inject.Provider;

public final class SnsDataSourceLiveFeedFavorite2_Factory_Factory implements Factory<SnsDataSourceLiveFeedFavorite2.Factory> {
  public final Provider<VideoRepository> repositoryProvider;

  public SnsDataSourceLiveFeedFavorite2_Factory_Factory(
      Provider<VideoRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SnsDataSourceLiveFeedFavorite2.Factory get() {
    // Nothing is cached, so each call returns a distinct Factory instance.
    return new SnsDataSourceLiveFeedFavorite2.Factory(repositoryProvider.get());
  }

  public static Factory<SnsDataSourceLiveFeedFavorite2.Factory> create(
      Provider<VideoRepository> repositoryProvider) {
    return new SnsDataSourceLiveFeedFavorite2_Factory_Factory(repositoryProvider);
  }
}
