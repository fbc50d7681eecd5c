/*
 * Price record of one store product: a currency code and an amount in micros, both fixed at
 * construction.
 */
package com.obbevio.billing.util;

/**
 * A store product's price, as the store reports it.
 */
public class SkuDetails {

    public final String mPriceCurrencyCode;

    /**
     * Micros are millionths of the currency unit, so 1990000 stands for 1.99.
     */
    public final long mPriceAmountMicros;

    public SkuDetails(String priceCurrencyCode, long priceAmountMicros) {
        mPriceCurrencyCode = priceCurrencyCode;
        mPriceAmountMicros = priceAmountMicros;
    }

    public String getPriceCurrencyCode() {
        return mPriceCurrencyCode;
    }

    public long getPriceAmountMicros() {
        return mPriceAmountMicros;
    }
}
