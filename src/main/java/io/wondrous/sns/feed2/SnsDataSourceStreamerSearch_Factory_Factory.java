/*
 * Supplies SnsDataSourceStreamerSearch.Factory instances from a single video repository provider.
 * create stores that provider, and each get() reads the repository from it to build a Factory.
 */
package io.wondrous.sns.feed2;

import dagger.internal.Factory;

import io.wondrous.sns.data.VideoRepository;

import javax.inject.Provider;

public final class SnsDataSourceStreamerSearch_Factory_Factory implements Factory<SnsDataSourceStreamerSearch.Factory> {
  public final Provider<VideoRepository> videoRepositoryProvider;

  public SnsDataSourceStreamerSearch_Factory_Factory(
      Provider<VideoRepository> videoRepositoryProvider) {
    this.videoRepositoryProvider = videoRepositoryProvider;
  }

  @Override
  public SnsDataSourceStreamerSearch.Factory get() {
    // A new Factory is built per call, and none is kept between calls.
    return new SnsDataSourceStreamerSearch.Factory(
        videoRepositoryProvider.get());
  }

  public static Factory<SnsDataSourceStreamerSearch.Factory> create(
      Provider<VideoRepository> videoRepositoryProvider) {
    return new SnsDataSourceStreamerSearch_Factory_Factory(videoRepositoryProvider);
  }
}
