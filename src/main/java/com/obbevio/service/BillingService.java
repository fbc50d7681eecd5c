package com.obbevio.service;

import com.obbevio.api.v1.StoreApi;
import com.obbevio.api.v1.model.CurrencyProduct;
import com.obbevio.api.v1.response.IabPurchaseResponse;
import com.obbevio.billing.util.Purchase;
import com.obbevio.caspr.callback.Callback;
import com.obbevio.service.interfaces.IBillingService;

import java.util.List;

import javax.inject.Inject;

/**
 * Gold products and store purchases. StoreApi holds only buyProduct, so these requests end in an
 * error.
 */
public class BillingService extends TaggedService implements IBillingService {

    @Inject public StoreApi mStoreApi;

    public BillingService() {
        super("BillingService");
    }

    @Override
    public void getGoldProducts(String userId, Callback<List<CurrencyProduct>> cb) {
        throw new UnsupportedOperationException("StoreApi has no gold products endpoint");
    }

    @Override
    public void updateProductPurchaseState(String userId, String sku, CurrencyProduct.PurchaseState state,
            Callback<Void> cb) {
        throw new UnsupportedOperationException("StoreApi has no purchase state endpoint");
    }

    @Override
    public void finishPurchase(String userId, Purchase purchase, Callback<IabPurchaseResponse> cb) {
        throw new UnsupportedOperationException("StoreApi has no finish purchase endpoint");
    }

    @Override
    public void sendFailedOrder(String userId, String orderId, String failureCode) {
        throw new UnsupportedOperationException("StoreApi has no failed order endpoint");
    }
}
