/*
 * Dagger module for the boost purchase dialog. One provider builds the BoostBuyFactory from the
 * contract facade and the browse API. The other turns the browse API's catalog request into a
 * stream of the default boost.
 */
package com.obbevio.browse.boost.join.dialog;

import com.obbevio.api.v1.response.BoostCatalogResponse;
import com.obbevio.api.v1.BrowseApi;
import com.obbevio.api.v1.StoreApi;
import com.obbevio.api.v1.model.Boost;
import com.obbevio.model.api.factory.BoostBuyFactory;
import com.obbevio.provider.ContractFacade;

import dagger.Module;
import dagger.Provides;

import rx.Observable;

/**
 * Providers are static, so the component can call them directly to fill its fields.
 */
@Module
public abstract class BoostJoinModule {
    @Provides
    public static BoostBuyFactory provideBoostBuyFactory(ContractFacade boostClient,
            BrowseApi browseApi, StoreApi storeApi) {
        return new BoostBuyFactory(boostClient, browseApi);
    }

    @Provides
    public static Observable<Boost> providesBoostObservable(BrowseApi browseApi) {
        // Each catalog response is mapped to its default boost, so subscribers get one Boost per
        // response instead of the whole catalog.
        return browseApi.getBoostCatalog().map(BoostCatalogResponse::getDefaultBoost);
    }
}
