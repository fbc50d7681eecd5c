/*
 * Dagger Factory for TmgConverter. Each get() call takes a logger, a ServerDelayManager and a
 * TmgLevelDpiResolver from their providers and passes them, in that order, to a new TmgConverter.
 */
package io.wondrous.sns.data.tmg.converter;

import io.wondrous.sns.api.tmg.di.ServerDelayManager;
import io.wondrous.sns.api.tmg.levels.model.TmgLevelDpiResolver;
import io.wondrous.sns.logger.SnsLogger;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class TmgConverter_Factory implements Factory {
    public final Provider<SnsLogger> loggerProvider;

    public final Provider<ServerDelayManager> serverDelayManagerProvider;

    public final Provider<TmgLevelDpiResolver> levelDpiResolverProvider;

    public TmgConverter_Factory(Provider<SnsLogger> loggerProvider, Provider<ServerDelayManager> serverDelayManagerProvider, Provider<TmgLevelDpiResolver> levelDpiResolverProvider) {
        this.loggerProvider = loggerProvider;
        this.serverDelayManagerProvider = serverDelayManagerProvider;
        this.levelDpiResolverProvider = levelDpiResolverProvider;
    }

    @Override
    public Object get() {
        // Nothing is cached, so every call asks all three providers again and returns a fresh
        // converter.
        return new TmgConverter(loggerProvider.get(), serverDelayManagerProvider.get(), levelDpiResolverProvider.get());
    }
}
