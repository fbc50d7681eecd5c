package io.wondrous.sns.di;

import io.wondrous.sns.SnsAppSpecifics;
import io.wondrous.sns.SnsImageLoader;
import io.wondrous.sns.feed2.LiveFeedViewHolder;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies LiveFeedViewHolder.Factory, which needs the app specifics and an image loader.
 */
public final class SnsLiveModule_ProvidesFeedViewHolderFactory implements Factory<LiveFeedViewHolder.Factory> {
  public final Provider<SnsAppSpecifics> appSpecificsProvider;

  public final Provider<SnsImageLoader> imageLoaderProvider;

  public SnsLiveModule_ProvidesFeedViewHolderFactory(Provider<SnsAppSpecifics> appSpecificsProvider,
      Provider<SnsImageLoader> imageLoaderProvider) {
    this.appSpecificsProvider = appSpecificsProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public LiveFeedViewHolder.Factory get() {
    // Both dependencies are fetched on each call and passed in the order
    // provideLiveFeedViewHolderFactory declares, and a null result throws.
    return Preconditions.checkNotNull(SnsLiveModule.provideLiveFeedViewHolderFactory(appSpecificsProvider.get(), imageLoaderProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
