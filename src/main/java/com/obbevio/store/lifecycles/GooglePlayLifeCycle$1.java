/*
 * Callback for a server can-purchase check on one CurrencyProduct; it holds the
 * GooglePlayLifeCycle and the product it was created with so both handlers can reach them.
 */
package com.obbevio.store.lifecycles;

import com.obbevio.api.v1.model.CurrencyProduct;
import com.obbevio.api.v1.response.CanPurchaseProductResponse;
import com.obbevio.billing.BillingError;
import com.obbevio.service.StubCallback;

class GooglePlayLifeCycle$1 extends StubCallback<CanPurchaseProductResponse>
{
    final GooglePlayLifeCycle lifeCycle;
    final CurrencyProduct product;

    public GooglePlayLifeCycle$1(GooglePlayLifeCycle lifeCycle, CurrencyProduct product)
    {
        this.lifeCycle = lifeCycle;
        this.product = product;
    }

    // Every callback ends with a NullPointerException.
    @Override
    public void onError(int errorCode)
    {
        BillingError error = BillingError.FailedCreateOrder;
        throw null;
    }

    @Override
    public void onSuccess(CanPurchaseProductResponse response)
    {
        // A user who is not valid, or who has exceeded the limit, takes this branch before the
        // product's type and Google id are read.
        if (!response.isValidUser() || response.hasExceededLimit())
            throw null;
        this.product.type();
        this.product.googleId();
        throw null;
    }
}
