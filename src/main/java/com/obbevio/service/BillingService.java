/*
 * Fetches gold or credits products from StoreApi, writes one products row per product, then
 * returns the same list to the callback. Purchase state updates, finished purchases and failed
 * orders go straight to StoreApi, with nothing stored locally. Exceptions from the API are not
 * caught, so the callback is skipped on failure.
 */
package com.obbevio.service;

import android.content.ContentValues;

import com.obbevio.api.v1.StoreApi;
import com.obbevio.api.v1.model.CurrencyProduct;
import com.obbevio.api.v1.response.IabPurchaseResponse;
import com.obbevio.billing.util.Purchase;
import com.obbevio.caspr.callback.Callback;
import com.obbevio.provider.ContractFacade;
import com.obbevio.service.interfaces.IBillingService;

import java.util.List;

import javax.inject.Inject;

/**
 * Gold and credits products, from StoreApi into the products table the stores read, and store
 * purchases through StoreApi.
 */
public class BillingService extends TaggedService implements IBillingService {

    @Inject public StoreApi mStoreApi;

    public BillingService() {
        super("BillingService");
    }

    @Override
    public void getGoldProducts(String userId, Callback<List<CurrencyProduct>> cb) {
        // Both kinds of product share storeProducts, and the type column of each row tells them
        // apart.
        storeProducts(userId, mStoreApi.getGoldProducts(), cb);
    }

    @Override
    public void getCreditsProducts(String userId, Callback<List<CurrencyProduct>> cb) {
        storeProducts(userId, mStoreApi.getCreditsProducts(), cb);
    }

    private void storeProducts(String userId, List<CurrencyProduct> products, Callback<List<CurrencyProduct>> cb) {
        // Each product's row is replaced by its sku (ProductsContract, read by type).
        ContractFacade contract = contract(userId);
        // An empty list writes nothing and still reports success with that empty list.
        for (CurrencyProduct product : products) {
            ContentValues cv = new ContentValues();
            cv.put("type", product.type().toString());
            cv.put("sku_id", product.id());
            cv.put("google_id", product.googleId());
            cv.put("amount", product.quantity());
            cv.put("price", product.price());
            // local_price holds the micros value, so 4.99 in the local currency is stored as
            // 4990000.
            cv.put("local_price", product.localPriceMicros());
            cv.put("currency", product.currency());
            cv.put("is_chase_enabled", product.isChaseEnabled());
            cv.put("is_google_enabled", product.isGoogleEnabled());
            cv.put("is_paypal_enabled", product.isPaypalEnabled());
            contract.contentResolver.insert(contract.products.contentUri, cv);
        }
        cb.onSuccess(products);
    }

    @Override
    public void updateProductPurchaseState(String userId, String sku, CurrencyProduct.PurchaseState state,
            Callback<Void> cb) {
        mStoreApi.updateProductPurchaseState(sku, state.name());
        // Whatever the API returns is not used, and success carries null.
        cb.onSuccess(null);
    }

    @Override
    public void finishPurchase(String userId, Purchase purchase, Callback<IabPurchaseResponse> cb) {
        // The purchase's item type, original JSON and signature are passed on unchanged.
        cb.onSuccess(mStoreApi.finishPurchase(purchase.mItemType, purchase.mOriginalJson, purchase.mSignature));
    }

    @Override
    public void sendFailedOrder(String userId, String orderId, String failureCode) {
        // There is no callback: the failed order is sent, and any exception propagates to the
        // caller.
        mStoreApi.sendFailedOrder(orderId, failureCode);
    }
}
