/*
 * Handles a successful boost purchase for BoostJoinDialog: it stores the returned expiring date in
 * the dialog's preference, shows a success toast and dismisses the dialog.
 */
package com.obbevio.browse.boost.join.dialog;

import com.obbevio.R;
import com.obbevio.api.v1.response.BuyResponse;
import com.obbevio.util.ToastUtils;

import com.obbevio.browse.boost.join.BoostBuyErrorHandler;
import purchase.PurchaseSuccessListener;

public final class BoostPurchaseListener implements PurchaseSuccessListener {

    public final BoostJoinDialog dialog;
    public final BoostBuyErrorHandler listener;

    public BoostPurchaseListener(BoostJoinDialog dialog, BoostBuyErrorHandler listener) {
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public final void onPurchaseSuccess(BuyResponse response) {
        BoostJoinDialog dialog = this.dialog;

        // The preference is the dialog's own field, so this relies on the dialog's onAttach having
        // filled expiringPref before a purchase completes.
        dialog.expiringPref.set(response.getExpiringDate());

        ToastUtils.showToastFromAppContext(R.string.boost_purchase_success);

        dialog.dismiss();
    }
}
