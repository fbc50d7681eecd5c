// Stand-in for the Play Billing Library (com.android.billingclient:billing 6.x, not served on Maven
// Central; no store can be had).
package com.android.billingclient.api;

import java.util.List;

public interface ProductDetailsResponseListener {
    void onProductDetailsResponse(BillingResult result, List<ProductDetails> productDetails);
}
