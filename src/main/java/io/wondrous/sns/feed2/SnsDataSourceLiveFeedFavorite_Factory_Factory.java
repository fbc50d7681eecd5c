/*
 * Provider-based factory for SnsDataSourceLiveFeedFavorite.Factory: get() pulls a VideoRepository
 * from the provider and builds a new Factory, and create only wraps the provider without querying
 * it.
 */
package io.wondrous.sns.feed2;

import dagger.internal.Factory;

import io.wondrous.sns.data.VideoRepository;

import javax.inject.Provider;

public final class SnsDataSourceLiveFeedFavorite_Factory_Factory implements Factory<SnsDataSourceLiveFeedFavorite.Factory> {
  public final Provider<VideoRepository> repositoryProvider;

  public SnsDataSourceLiveFeedFavorite_Factory_Factory(
      Provider<VideoRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SnsDataSourceLiveFeedFavorite.Factory get() {
    // Nothing is cached, so each call returns a distinct Factory instance.
    return new SnsDataSourceLiveFeedFavorite.Factory(repositoryProvider.get());
  }

  public static Factory<SnsDataSourceLiveFeedFavorite.Factory> create(
      Provider<VideoRepository> repositoryProvider) {
    return new SnsDataSourceLiveFeedFavorite_Factory_Factory(repositoryProvider);
  }
}
