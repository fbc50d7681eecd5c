package com.obbevio.store.products;

import androidx.annotation.NonNull;

import com.obbevio.billing.BillingError;

/**
 * Told how a currency product purchase goes: loading, the new balance, a blocked user, success or
 * failure. linkId names the screen the purchase starts from.
 */
public interface CurrencyProductPurchaseListener {
    void setLoading(boolean loading);

    void showCurrencyBalance(long coinBalanceTotal);

    void showUserBlocked();

    void onPurchaseComplete();

    default void onPurchaseError(@NonNull BillingError error) {
    }

    String linkId();
}
