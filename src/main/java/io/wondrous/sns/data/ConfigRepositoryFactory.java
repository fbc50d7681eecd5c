/*
 * Assembles a TmgConfigRepository from seven dependencies: a converter, a ConfigService, a
 * ConfigSource, the economy config, the web API, a DPI resolver and a product image size. The
 * factory keeps only Providers, so building it requests no dependency values. Each get call asks
 * every provider for one value and passes them through newInstance to the repository constructor.
 * The repository object is new on every call; whether its dependencies are shared between calls is
 * up to the providers.
 */
package io.wondrous.sns.data;

import com.selvetor.config.ConfigService;

import io.wondrous.sns.api.tmg.common.TmgDpiResolver;
import io.wondrous.sns.api.tmg.economy.config.TmgEconomyConfig;
import io.wondrous.sns.api.tmg.economy.model.TmgProductImageSize;
import io.wondrous.sns.api.tmg.web.TmgWebApi;
import io.wondrous.sns.data.config.ConfigSource;
import io.wondrous.sns.data.tmg.converter.TmgConverter;

import javax.inject.Provider;

public final class ConfigRepositoryFactory implements dagger.internal.Factory {

    private final Provider<TmgConverter> converterProvider;
    private final Provider<ConfigService> configServiceProvider;
    private final Provider<ConfigSource> configSourceProvider;
    private final Provider<TmgEconomyConfig> economyConfigProvider;
    private final Provider<TmgWebApi> webApiProvider;
    private final Provider<TmgDpiResolver> dpiResolverProvider;
    private final Provider<TmgProductImageSize> productImageSizeProvider;

    /**
     * Only stores the seven providers and calls none of them; values are first requested in get,
     * so constructing the factory has no side effects on the dependencies.
     */
    public ConfigRepositoryFactory(
            Provider<TmgConverter> converterProvider,
            Provider<ConfigService> configServiceProvider,
            Provider<ConfigSource> configSourceProvider,
            Provider<TmgEconomyConfig> economyConfigProvider,
            Provider<TmgWebApi> webApiProvider,
            Provider<TmgDpiResolver> dpiResolverProvider,
            Provider<TmgProductImageSize> productImageSizeProvider
    ) {
        this.converterProvider = converterProvider;
        this.configServiceProvider = configServiceProvider;
        this.configSourceProvider = configSourceProvider;
        this.economyConfigProvider = economyConfigProvider;
        this.webApiProvider = webApiProvider;
        this.dpiResolverProvider = dpiResolverProvider;
        this.productImageSizeProvider = productImageSizeProvider;
    }

    public static ConfigRepositoryFactory create(
            Provider<TmgConverter> converterProvider,
            Provider<ConfigService> configServiceProvider,
            Provider<ConfigSource> configSourceProvider,
            Provider<TmgEconomyConfig> economyConfigProvider,
            Provider<TmgWebApi> webApiProvider,
            Provider<TmgDpiResolver> dpiResolverProvider,
            Provider<TmgProductImageSize> productImageSizeProvider
    ) {
        return new ConfigRepositoryFactory(converterProvider, configServiceProvider, configSourceProvider, economyConfigProvider, webApiProvider, dpiResolverProvider, productImageSizeProvider);
    }

    /**
     * Static path that skips the providers, for callers that already hold all seven values; its
     * parameter order mirrors the TmgConfigRepository constructor, and get passes its values in
     * this same order.
     */
    public static TmgConfigRepository newInstance(
            TmgConverter converter,
            ConfigService configService,
            ConfigSource configSource,
            TmgEconomyConfig economyConfig,
            TmgWebApi webApi,
            TmgDpiResolver dpiResolver,
            TmgProductImageSize productImageSize
    ) {
        return new TmgConfigRepository(converter, configService, configSource, economyConfig, webApi, dpiResolver, productImageSize);
    }

    @Override
    public TmgConfigRepository get() {
        // Each provider is asked exactly once per call, in order from converter to product image
        // size; if any provider throws, no repository is created and later providers are not
        // asked.
        return newInstance(converterProvider.get(), configServiceProvider.get(), configSourceProvider.get(), economyConfigProvider.get(), webApiProvider.get(), dpiResolverProvider.get(), productImageSizeProvider.get());
    }
}
