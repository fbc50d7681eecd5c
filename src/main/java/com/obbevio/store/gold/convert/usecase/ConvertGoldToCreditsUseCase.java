package com.obbevio.store.gold.convert.usecase;

import com.obbevio.api.v1.StoreApi;

import javax.inject.Inject;

import io.reactivex.Single;

/**
 * Exchanges an amount of the primary user's gold for credits; answers the credits it gave.
 */
public class ConvertGoldToCreditsUseCase {

    public final StoreApi storeApi;

    @Inject
    public ConvertGoldToCreditsUseCase(StoreApi storeApi) {
        this.storeApi = storeApi;
    }

    public Single<Long> convert(long gold) {
        return storeApi.convertGoldToCredits(gold).map(response -> response.credits);
    }
}
