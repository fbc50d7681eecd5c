/*
 * Six callbacks: setup success or failure, a blocked user, pre-payment, and purchase completion or
 * failure.
 */
package com.obbevio.store.lifecycles;

import androidx.annotation.NonNull;

public interface GooglePlayFlowListener {
    void onUserBlocked();
    void onPrePayment();
    void onPurchaseCompleted();
    void onPurchaseFailed(int responseCode, @NonNull String details);
    void onSetupFailure(String error);
    void onSetupSuccess();
}
