package com.obbevio.di.graph.module;

import com.obbevio.sns.economy.TaggedTmgEconomyProdConfig;
import com.obbevio.sns.oauth.TaggedTmgApiProdConfig;

import dagger.Binds;
import dagger.Module;

import io.wondrous.sns.api.tmg.TmgApiConfig;
import io.wondrous.sns.api.tmg.economy.config.TmgEconomyConfig;

@Module
public abstract class SnsTmgApiModuleConfig {
    /**
     * TmgApiConfig requests resolve to TaggedTmgApiProdConfig, and the economy config resolves to
     * the production variant.
     */
    @Binds
    public abstract TmgApiConfig bindTmgApiConfig(TaggedTmgApiProdConfig config);

    @Binds
    public abstract TmgEconomyConfig bindTmgEconomyConfig(TaggedTmgEconomyProdConfig economyConfig);
}
