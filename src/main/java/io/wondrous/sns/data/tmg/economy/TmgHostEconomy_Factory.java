/*
 * Dagger Factory for TmgHostEconomy: get() resolves the economy API and the LegacyHostAppConfig
 * from their providers and constructs a new instance with them.
 */
package io.wondrous.sns.data.tmg.economy;

import io.wondrous.sns.api.tmg.economy.TmgEconomyApi;
import io.wondrous.sns.data.config.LegacyHostAppConfig;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class TmgHostEconomy_Factory implements Factory {
    public final Provider<TmgEconomyApi> economyApiProvider;

    public final Provider<LegacyHostAppConfig> hostAppConfigProvider;

    public TmgHostEconomy_Factory(Provider<TmgEconomyApi> economyApiProvider, Provider<LegacyHostAppConfig> hostAppConfigProvider) {
        this.economyApiProvider = economyApiProvider;
        this.hostAppConfigProvider = hostAppConfigProvider;
    }

    @Override
    public Object get() {
        // Nothing is cached; each call builds a separate object and queries both providers again.
        return new TmgHostEconomy(economyApiProvider.get(), hostAppConfigProvider.get());
    }
}
