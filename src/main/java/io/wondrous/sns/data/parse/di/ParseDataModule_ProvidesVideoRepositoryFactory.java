/*
 * A Dagger-style factory for the video repository. It holds one Provider for each parameter of
 * ParseDataModule.providesVideoRepository and calls that static method on every get(). It caches
 * nothing itself. Keeping one repository per graph, as the module's @Singleton asks, therefore
 * depends on whatever holds this factory caching its result.
 */
package io.wondrous.sns.data.parse.di;

import io.wondrous.sns.api.parse.ParseClient;
import io.wondrous.sns.api.parse.ParseVideoApi;
import io.wondrous.sns.data.VideoRepository;
import io.wondrous.sns.data.model.broadcast.meta.BroadcastMetricsStorage;
import io.wondrous.sns.data.parse.converters.ParseConverter;
import io.wondrous.sns.repo.TimedCache;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Creates a new VideoRepository on each get(), pulling the converter, the API, the social network,
 * the cache factory, the metrics storage and the client in that order.
 */
public final class ParseDataModule_ProvidesVideoRepositoryFactory implements Factory<VideoRepository> {
  public final Provider<ParseConverter> converterProvider;

  public final Provider<ParseVideoApi> videoApiProvider;

  public final Provider<String> socialNetworkProvider;

  public final Provider<TimedCache.Factory> timedCacheFactoryProvider;

  public final Provider<BroadcastMetricsStorage> broadcastMetricsStorageProvider;

  public final Provider<ParseClient> clientProvider;

  /**
   * The six providers must arrive in the module method's parameter order; swapping two of the same
   * type would compile silently, though here all six types differ.
   */
  public ParseDataModule_ProvidesVideoRepositoryFactory(
      Provider<ParseConverter> converterProvider,
      Provider<ParseVideoApi> videoApiProvider,
      Provider<String> socialNetworkProvider,
      Provider<TimedCache.Factory> timedCacheFactoryProvider,
      Provider<BroadcastMetricsStorage> broadcastMetricsStorageProvider,
      Provider<ParseClient> clientProvider) {
    this.converterProvider = converterProvider;
    this.videoApiProvider = videoApiProvider;
    this.socialNetworkProvider = socialNetworkProvider;
    this.timedCacheFactoryProvider = timedCacheFactoryProvider;
    this.broadcastMetricsStorageProvider = broadcastMetricsStorageProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public VideoRepository get() {
    // Preconditions.checkNotNull turns a null from the module method into a NullPointerException
    // carrying this message, because the provider method is not declared @Nullable.
    return Preconditions.checkNotNull(
        ParseDataModule.providesVideoRepository(
            converterProvider.get(),
            videoApiProvider.get(),
            socialNetworkProvider.get(),
            timedCacheFactoryProvider.get(),
            broadcastMetricsStorageProvider.get(),
            clientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
