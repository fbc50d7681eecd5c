package com.obbevio.di.graph.module;

import com.obbevio.sns.economy.TaggedTmgEconomyProdConfig;

import config.TmgApiConfigImpl;

import dagger.Binds;
import dagger.Module;

import io.wondrous.sns.api.tmg.TmgApiConfig;
import io.wondrous.sns.api.tmg.economy.config.TmgEconomyConfig;

@Module
public abstract class SnsTmgApiModuleConfig {
    /**
     * TmgApiConfig requests resolve to TmgApiConfigImpl, and the economy config resolves to the
     * production variant.
     */
    @Binds
    public abstract TmgApiConfig bindTmgApiConfig(TmgApiConfigImpl config);

    @Binds
    public abstract TmgEconomyConfig bindTmgEconomyConfig(TaggedTmgEconomyProdConfig economyConfig);
}
