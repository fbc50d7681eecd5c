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
 * Gold products and store purchases through StoreApi.
 */
public class BillingService extends TaggedService implements IBillingService {

    @Inject public StoreApi mStoreApi;

    public BillingService() {
        super("BillingService");
    }

    @Override
    public void getGoldProducts(String userId, Callback<List<CurrencyProduct>> cb) {
        cb.onSuccess(mStoreApi.getGoldProducts());
    }

    @Override
    public void updateProductPurchaseState(String userId, String sku, CurrencyProduct.PurchaseState state,
            Callback<Void> cb) {
        mStoreApi.updateProductPurchaseState(sku, state.name());
        cb.onSuccess(null);
    }

    @Override
    public void finishPurchase(String userId, Purchase purchase, Callback<IabPurchaseResponse> cb) {
        cb.onSuccess(mStoreApi.finishPurchase(purchase.mItemType, purchase.mOriginalJson, purchase.mSignature));
    }

    @Override
    public void sendFailedOrder(String userId, String orderId, String failureCode) {
        mStoreApi.sendFailedOrder(orderId, failureCode);
    }
}
