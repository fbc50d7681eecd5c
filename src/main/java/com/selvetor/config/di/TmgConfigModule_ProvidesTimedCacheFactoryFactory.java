/*
 * Dagger factory that builds a TimedCache.Factory from the module, first taking an SnsClock from
 * the injected provider. A null factory from the module is rejected with a NullPointerException.
 */
package com.selvetor.config.di;

import com.meetme.util.time.SnsClock;

import io.wondrous.sns.repo.TimedCache;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TmgConfigModule_ProvidesTimedCacheFactoryFactory implements Factory <TimedCache.Factory> {
    public final TmgConfigModule module;

    public final Provider<SnsClock> snsClockProvider;

    public TmgConfigModule_ProvidesTimedCacheFactoryFactory(TmgConfigModule module,
            Provider<SnsClock> snsClockProvider) {
        this.module = module;
        this.snsClockProvider = snsClockProvider;
    }

    @Override
    public TimedCache.Factory get() {
        // The clock is fetched on every get; with the DoubleCheck clock provider that
        // DaggerTmgConfigComponent passes in, each call receives the same clock.
        TimedCache.Factory factory = module.providesTimedCacheFactory(snsClockProvider.get());
        Preconditions.checkNotNull(factory, "Cannot return null from a non-@Nullable @Provides method");
        return factory;
    }
}
