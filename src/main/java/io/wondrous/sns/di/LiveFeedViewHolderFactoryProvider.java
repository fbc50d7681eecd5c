/*
 * Builds a LiveFeedViewHolder.Factory on demand. get() pulls app specifics, an image loader and a
 * tracker from the three stored providers and passes them to
 * SnsAppProvidesModule.liveFeedViewHolderFactory. A null factory throws NullPointerException at
 * the Preconditions check.
 */
package io.wondrous.sns.di;

import io.wondrous.sns.ImageLoader;
import io.wondrous.sns.SnsAppSpecifics;
import io.wondrous.sns.feed2.LiveFeedViewHolder;

import javax.inject.Provider;

import io.wondrous.sns.tracker.SnsTracker;

public final class LiveFeedViewHolderFactoryProvider implements dagger.internal.Factory {
    /**
     * The three fields are declared as plain Provider although the constructor takes specific
     * provider types. get() asks each provider again on every call, with no caching in this class.
     */
    public final Provider appSpecificsProvider;

    public final Provider imageLoaderProvider;

    public final Provider trackerProvider;

    public LiveFeedViewHolderFactoryProvider(
            CoreServiceProvider appSpecificsProvider,
            CoreServiceProvider imageLoaderProvider,
            SnsLiveModule_ProvidesSnsTrackerFactory trackerProvider) {

        this.appSpecificsProvider = appSpecificsProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.trackerProvider = trackerProvider;
    }

    @Override
    public Object get() {
        // The casts assume the providers yield SnsAppSpecifics, ImageLoader and SnsTracker, in
        // constructor order. Passing them in another order still compiles and fails only at get().
        LiveFeedViewHolder.Factory factory = SnsAppProvidesModule.liveFeedViewHolderFactory((SnsAppSpecifics) appSpecificsProvider.get(), (ImageLoader) imageLoaderProvider.get(), (SnsTracker) trackerProvider.get());
        dagger.internal.Preconditions.checkNotNullFromProvides(factory);
        return factory;
    }
}
