/*
 * Builds a new VideoFeaturesViewModel for dependency injection. It holds three providers and asks
 * each for a fresh value on every get() call. The instances are passed in the same order as the
 * view model's constructor parameters. This class keeps no cached view model, so every call
 * constructs a new one.
 */
package io.wondrous.sns.videofeatures;

import io.wondrous.sns.SnsAppSpecifics;
import io.wondrous.sns.data.ConfigRepository;
import io.wondrous.sns.data.MetadataRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class VideoFeaturesViewModel_Factory implements Factory<VideoFeaturesViewModel> {
    public final Provider<SnsAppSpecifics> snsAppSpecificsProvider;

    public final Provider<MetadataRepository> metadataRepositoryProvider;

    public final Provider<ConfigRepository> configRepositoryProvider;

    public VideoFeaturesViewModel_Factory(
            Provider<SnsAppSpecifics> snsAppSpecificsProvider,
            Provider<MetadataRepository> metadataRepositoryProvider,
            Provider<ConfigRepository> configRepositoryProvider) {
        this.snsAppSpecificsProvider = snsAppSpecificsProvider;
        this.metadataRepositoryProvider = metadataRepositoryProvider;
        this.configRepositoryProvider = configRepositoryProvider;
    }

    @Override
    public VideoFeaturesViewModel get() {
        return new VideoFeaturesViewModel(
                snsAppSpecificsProvider.get(), metadataRepositoryProvider.get(), configRepositoryProvider.get());
    }
}
