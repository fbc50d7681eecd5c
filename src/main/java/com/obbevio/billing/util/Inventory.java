package com.obbevio.billing.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The store's answer to an inventory query: details of the asked products and the purchases
 * owned.
 */
public class Inventory {

    public final Map<String, SkuDetails> mSkuMap = new HashMap<>();

    public final Map<String, Purchase> mPurchaseMap = new HashMap<>();

    public SkuDetails getSkuDetails(String sku) {
        return mSkuMap.get(sku);
    }

    public List<Purchase> getAllPurchases() {
        return new ArrayList<>(mPurchaseMap.values());
    }
}
