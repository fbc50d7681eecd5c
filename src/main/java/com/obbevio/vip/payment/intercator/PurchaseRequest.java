/*
 * Immutable pair of product id and SKU naming what to buy; it is Serializable, so Java
 * serialization can store or pass it.
 */
package com.obbevio.vip.payment.intercator;

import java.io.Serializable;

public class PurchaseRequest implements Serializable {

    public final String productId;

    public final String sku;

    public PurchaseRequest(String productId, String sku) {
        this.productId = productId;
        this.sku = sku;
    }

}
