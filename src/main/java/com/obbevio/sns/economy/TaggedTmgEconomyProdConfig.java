package com.obbevio.sns.economy;

import com.obbevio.sns.oauth.TaggedTmgApiProdConfig;

import io.wondrous.sns.api.tmg.economy.config.TmgEconomyConfig;

/**
 * Gift media and rewards come from the same server as the TMG API.
 */
public class TaggedTmgEconomyProdConfig implements TmgEconomyConfig {

    @Override
    public String getGiftBaseUrl() {
        return TaggedTmgApiProdConfig.serverUrl();
    }

    @Override
    public String getRewardsBaseUrl() {
        return TaggedTmgApiProdConfig.serverUrl();
    }
}
