package io.wondrous.sns.di;

import io.wondrous.sns.SnsAppSpecifics;
import io.wondrous.sns.SnsImageLoader;
import io.wondrous.sns.feed2.LiveFeedViewHolder;
import io.wondrous.sns.tracker.SnsTracker;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies LiveFeedViewHolder.Factory, which needs the app specifics, an image loader and the tracker.
 */
public final class SnsLiveModule_ProvidesFeedViewHolderFactory implements Factory<LiveFeedViewHolder.Factory> {
  public final Provider<SnsAppSpecifics> appSpecificsProvider;

  public final Provider<SnsImageLoader> imageLoaderProvider;

  public final Provider<SnsTracker> trackerProvider;

  public SnsLiveModule_ProvidesFeedViewHolderFactory(Provider<SnsAppSpecifics> appSpecificsProvider,
      Provider<SnsImageLoader> imageLoaderProvider, Provider<SnsTracker> trackerProvider) {
    this.appSpecificsProvider = appSpecificsProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public LiveFeedViewHolder.Factory get() {
    // All dependencies are fetched on each call and passed in the order
    // provideLiveFeedViewHolderFactory declares, and a null result throws.
    return Preconditions.checkNotNull(SnsLiveModule.provideLiveFeedViewHolderFactory(appSpecificsProvider.get(), imageLoaderProvider.get(), trackerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
