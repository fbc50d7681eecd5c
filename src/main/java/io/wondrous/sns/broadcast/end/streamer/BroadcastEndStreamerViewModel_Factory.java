/*
 * Creates BroadcastEndStreamerViewModel instances for Dagger. The config, level, metadata and
 * video repository providers and the logger provider are kept from construction. Each get() pulls
 * one value from every provider, in the view model's constructor order, and builds a new instance.
 * No instance is cached here.
 */
package io.wondrous.sns.broadcast.end.streamer;

import io.wondrous.sns.data.ConfigRepository;
import io.wondrous.sns.data.LevelRepository;
import io.wondrous.sns.data.MetadataRepository;
import io.wondrous.sns.data.VideoRepository;
import io.wondrous.sns.logger.SnsLogger;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class BroadcastEndStreamerViewModel_Factory implements Factory<BroadcastEndStreamerViewModel> {

    public final Provider<ConfigRepository> configRepository;

    public final Provider<LevelRepository> levelRepository;

    public final Provider<MetadataRepository> metadataRepository;

    public final Provider<VideoRepository> videoRepository;

    public final Provider<SnsLogger> logger;

    public BroadcastEndStreamerViewModel_Factory(Provider<ConfigRepository> configRepository,
            Provider<LevelRepository> levelRepository, Provider<MetadataRepository> metadataRepository,
            Provider<VideoRepository> videoRepository, Provider<SnsLogger> logger) {
        this.configRepository = configRepository;
        this.levelRepository = levelRepository;
        this.metadataRepository = metadataRepository;
        this.videoRepository = videoRepository;
        this.logger = logger;
    }

    @Override
    public BroadcastEndStreamerViewModel get() {
        // Whether callers share a view model is decided outside this factory, since each call
        // builds a fresh one. If any provider throws, nothing is created.
        return new BroadcastEndStreamerViewModel(
                this.configRepository.get(),
                this.levelRepository.get(),
                this.metadataRepository.get(),
                this.videoRepository.get(),
                this.logger.get()
        );
    }
}
