package com.obbevio.model.api.factory;

import com.obbevio.api.v1.StoreApi;
import com.obbevio.api.v1.response.BuyResponse;
import com.obbevio.provider.ContractFacade;

import rx.Observable;

/**
 * Buys the store's gold products.
 */
public class BuyFactory {

    /**
     * The products bought with gold; the store API knows them by their names.
     */
    public enum Product {
        SUPERLIKE
    }

    public final ContractFacade contractFacade;

    public final StoreApi storeApi;

    public BuyFactory(ContractFacade contractFacade, StoreApi storeApi) {
        this.contractFacade = contractFacade;
        this.storeApi = storeApi;
    }

    public Observable<BuyResponse> buyProduct(int goldPrice, Product product) {
        return storeApi.buyProduct(product.name(), goldPrice);
    }
}
