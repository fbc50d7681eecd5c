/*
 * Dagger factory for the combined config container callbacks. Each get pulls the logger callbacks
 * and the possibly null debug callbacks from their providers and hands both to the module's
 * provideConfigContainerCallbacks, whose result must not be null.
 */
package com.selvetor.config.di;

import io.wondrous.sns.data.config.ConfigContainer;
import io.wondrous.sns.data.config.internal.DebugConfigContainerCallbacks;
import io.wondrous.sns.data.config.internal.SnsLoggerConfigContainerCallbacks;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TmgConfigModule_ProvideConfigContainerCallbacksFactory implements Factory <ConfigContainer.Callbacks> {
    public final TmgConfigModule module;

    public final Provider <SnsLoggerConfigContainerCallbacks> snsLoggerCallbacksProvider;

    public final Provider<DebugConfigContainerCallbacks> debugCallbacksProvider;

    public TmgConfigModule_ProvideConfigContainerCallbacksFactory(TmgConfigModule module,
            Provider<SnsLoggerConfigContainerCallbacks> snsLoggerCallbacksProvider,
                                                                  Provider<DebugConfigContainerCallbacks> debugCallbacksProvider) {
        this.module = module;
        this.snsLoggerCallbacksProvider = snsLoggerCallbacksProvider;
        this.debugCallbacksProvider = debugCallbacksProvider;
    }

    @Override
    public ConfigContainer.Callbacks get() {
        // Both providers are queried on every get; with the DoubleCheck providers that
        // DaggerTmgConfigComponent passes in, repeated gets reuse the same two instances.
        ConfigContainer.Callbacks callbacks = module.provideConfigContainerCallbacks(snsLoggerCallbacksProvider.get(), debugCallbacksProvider.get());
        // A null result throws a NullPointerException with this message instead of being returned.
        Preconditions.checkNotNull(callbacks, "Cannot return null from a non-@Nullable @Provides method");
        return callbacks;
    }
}
