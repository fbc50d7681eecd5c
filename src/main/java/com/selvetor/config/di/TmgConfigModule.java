package com.selvetor.config.di;

import androidx.annotation.Nullable;

import com.meetme.util.time.SnsClock;

import io.wondrous.sns.data.config.CompositeConfigContainerCallbacks;
import io.wondrous.sns.data.config.ConfigContainer;
import io.wondrous.sns.data.config.internal.DebugConfigContainerCallbacks;
import io.wondrous.sns.data.config.internal.SnsLoggerConfigContainerCallbacks;
import io.wondrous.sns.repo.TimedCache;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies the config library's clock, cache factory and config lookup callbacks.
 */
@Module
public class TmgConfigModule {

    /**
     * A release build carries no debug callbacks.
     */
    @Nullable
    @Singleton
    @Provides
    public DebugConfigContainerCallbacks maybeProvidesDebugCallbacks() {
        return null;
    }

    /**
     * Config lookups go to the logger's callbacks and, when there are any, to the debug callbacks.
     */
    @Singleton
    @Provides
    public ConfigContainer.Callbacks provideConfigContainerCallbacks(
            SnsLoggerConfigContainerCallbacks snsLoggerCallbacks,
            @Nullable DebugConfigContainerCallbacks debugCallbacks) {
        CompositeConfigContainerCallbacks callbacks = new CompositeConfigContainerCallbacks().add(snsLoggerCallbacks);
        if (debugCallbacks != null) {
            callbacks.add(debugCallbacks);
        }
        return callbacks;
    }

    @Singleton
    @Provides
    public SnsClock providesSnsClock() {
        return new SnsClock();
    }

    @Singleton
    @Provides
    public TimedCache.Factory providesTimedCacheFactory(SnsClock clock) {
        return new TimedCache.Factory(clock);
    }
}
