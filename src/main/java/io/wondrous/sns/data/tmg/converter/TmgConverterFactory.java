/*
 * Builds TmgConverter objects for dependency injection from six providers: a logger, a server
 * delay manager, a DPI resolver, a Gson instance, a clock and a product URL. The constructor and
 * create() only store the providers. Nothing is resolved until get(), which takes one value from
 * each provider and passes them to the static provideTmgConverter. That static method can also be
 * called directly with ready values, which skips the providers. The factory keeps no cache, so
 * each get() call constructs a new converter.
 */
package io.wondrous.sns.data.tmg.converter;

import com.google.gson.Gson;

import io.wondrous.sns.api.tmg.common.TmgDpiResolver;
import io.wondrous.sns.api.tmg.di.ServerDelayManager;
import io.wondrous.sns.economy.ProductUrl;
import io.wondrous.sns.logger.SnsLogger;
import com.meetme.util.time.SnsClock;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class TmgConverterFactory implements Factory {
    private final Provider<SnsLogger> loggerProvider;

    private final Provider<ServerDelayManager> serverDelayManagerProvider;

    private final Provider<TmgDpiResolver> dpiResolverProvider;

    private final Provider<Gson> gsonProvider;

    private final Provider<SnsClock> clockProvider;

    private final Provider<ProductUrl> productUrlProvider;

    /**
     * Only stores the provider references. No provider is invoked here, so building the factory
     * never triggers creation of any dependency.
     */
    public TmgConverterFactory(
            Provider<SnsLogger> loggerProvider,
            Provider<ServerDelayManager> serverDelayManagerProvider,
            Provider<TmgDpiResolver> dpiResolverProvider,
            Provider<Gson> gsonProvider,
            Provider<SnsClock> clockProvider, Provider<ProductUrl> productUrlProvider) {
        this.loggerProvider = loggerProvider;
        this.serverDelayManagerProvider = serverDelayManagerProvider;
        this.dpiResolverProvider = dpiResolverProvider;
        this.gsonProvider = gsonProvider;
        this.clockProvider = clockProvider;
        this.productUrlProvider = productUrlProvider;
    }

    /**
     * Static entry point that gives the same result as the constructor. It adds no checks and no
     * caching.
     */
    public static TmgConverterFactory create(
            Provider<SnsLogger> loggerProvider,
            Provider<ServerDelayManager> serverDelayManagerProvider,
            Provider<TmgDpiResolver> dpiResolverProvider,
            Provider<Gson> gsonProvider,
            Provider<SnsClock> clockProvider, Provider<ProductUrl> productUrlProvider) {
        return new TmgConverterFactory(
                loggerProvider,
                serverDelayManagerProvider,
                dpiResolverProvider,
                gsonProvider,
                clockProvider,
                productUrlProvider);
    }

    /**
     * Needs no factory instance, so callers that already hold all six values can build a converter
     * without wrapping them in providers.
     */
    public static TmgConverter provideTmgConverter(SnsLogger logger,
            ServerDelayManager serverDelayManager, TmgDpiResolver dpiResolver, Gson gson,
            SnsClock clock, ProductUrl productUrl) {
        return new TmgConverter(logger, serverDelayManager, dpiResolver, gson, clock, productUrl);
    }

    /**
     * Resolves every provider on each call, in the order logger, delay manager, DPI resolver,
     * Gson, clock, product URL, then builds a fresh converter. If any provider throws, no
     * converter is made.
     */
    @Override
    public TmgConverter get() {
        return provideTmgConverter(
                loggerProvider.get(),
                serverDelayManagerProvider.get(),
                dpiResolverProvider.get(),
                gsonProvider.get(),
                clockProvider.get(),
                productUrlProvider.get());
    }
}
