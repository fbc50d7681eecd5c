package com.obbevio.api.v1.model;

import com.google.gson.annotations.SerializedName;

/**
 * A pack of gold or credits.
 */
public abstract class CurrencyProduct extends Product {

    /**
     * Where the store is with buying this product: nothing pending, or a purchase waiting to be
     * confirmed.
     */
    public enum PurchaseState {
        CLEAN,
        PENDING
    }

    @SerializedName("quantity")
    public abstract long quantity();

    public PurchaseState purchaseState() {
        return PurchaseState.CLEAN;
    }
}
