package com.obbevio.vip.payment;

/**
 * Told how a VIP purchase ended. EMPTY stands in until a real listener is registered and ignores
 * both results.
 */
public interface PurchaseListener {
    PurchaseListener EMPTY = new PurchaseListener() {
        @Override
        public void onPurchaseSuccess() {
        }

        @Override
        public void onPurchaseFailed() {
        }
    };

    void onPurchaseSuccess();

    void onPurchaseFailed();
}
