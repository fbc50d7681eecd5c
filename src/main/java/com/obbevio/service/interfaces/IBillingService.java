/*
 * Declares the store's billing calls, which list gold and credits products, track and finish
 * purchases, and report failed orders.
 */
package com.obbevio.service.interfaces;

import com.obbevio.api.v1.model.CurrencyProduct;
import com.obbevio.api.v1.response.IabPurchaseResponse;
import com.obbevio.billing.util.Purchase;
import com.obbevio.caspr.callback.Callback;
import com.obbevio.caspr.service.ICasprService;

import java.util.List;

public interface IBillingService extends ICasprService {

  void getGoldProducts(String userId, Callback<List<CurrencyProduct>> cb);

  void getCreditsProducts(String userId, Callback<List<CurrencyProduct>> cb);

  /**
   * Records the purchase state of the product named by sku.
   */
  void updateProductPurchaseState(String userId, String sku, CurrencyProduct.PurchaseState state,
      Callback<Void> cb);

  /**
   * Reports a Google Play purchase to the server, which credits it.
   */
  void finishPurchase(String userId, Purchase purchase, Callback<IabPurchaseResponse> cb);

  /**
   * No callback is taken, so the caller learns nothing of the outcome.
   */
  void sendFailedOrder(String userId, String orderId, String failureCode);
}
