package com.lantabex.ads.config;

import io.reactivex.Observable;
import io.wondrous.sns.data.config.ConfigContainer;

/**
 * Where the ads read their config from: each emission is the config in force from then on.
 */
public interface TmgAdsConfigRepository {

    Observable<ConfigContainer> getAdsConfig();
}
