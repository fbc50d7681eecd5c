/*
 * Holds the hosting fragment, a link id copied from the pinchpoint and a purchase listener. It
 * turns activity results with request code 840 into success or failure on the listener: RESULT_OK
 * is success, and any other result code is failure.
 */
package com.obbevio.vip.payment.intercator;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.obbevio.api.v1.model.Pinchpoint;
import com.obbevio.vip.payment.PurchaseListener;

public class CreditCardPayment {

    public final String associatedLinkId;

    public final Fragment fragment;

    public PurchaseListener listener = PurchaseListener.EMPTY;

    public CreditCardPayment(Fragment fragment, Pinchpoint pinchpoint) {
        this.fragment = fragment;
        this.associatedLinkId = pinchpoint.getAssociatedLinkId();
    }

    // Returns true when the result belongs to the credit card payment request.
    public boolean handleActivityResult(int requestCode, int resultCode) {
        // Results for other request codes return false and leave the listener untouched, so the
        // caller can pass them on.
        if (requestCode == 840) {
            if (Activity.RESULT_OK == resultCode) {
                listener.onPurchaseSuccess();
            } else {
                listener.onPurchaseFailed();
            }
            return true;
        } else {
            return false;
        }
    }

}
