/*
 * Holds the product to buy and its tracking code; both are required. Either one being null makes
 * the constructor throw a NullPointerException.
 */
package com.obbevio.payment.creditcard;

import com.obbevio.api.v1.model.Product;
import com.obbevio.fragment.Params;

public class CreditCardPaymentParams extends Params {
    public final Product product;
    public final String trackingCode;

    public CreditCardPaymentParams(Product product, String trackingCode) {
        if (product == null) {
            throw new NullPointerException();
        }
        this.product = product;
        if (trackingCode == null) {
            throw new NullPointerException();
        }
        this.trackingCode = trackingCode;
    }
}
