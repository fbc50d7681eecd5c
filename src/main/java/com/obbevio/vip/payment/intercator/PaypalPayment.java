package com.obbevio.vip.payment.intercator;

import android.app.Activity;

import com.obbevio.api.v1.model.Pinchpoint;
import com.obbevio.util.sync.VipSync;
import com.obbevio.vip.payment.braintree.PaypalBraintree;

/**
 * A VIP purchase through PayPal, run by the Braintree helper on the given activity.
 */
public class PaypalPayment {
    public final Activity activity;
    public final PaypalBraintree braintree;
    public final Pinchpoint pinchpoint;
    public final VipSync vipSync;

    public PaypalPayment(Activity activity, PaypalBraintree braintree, Pinchpoint pinchpoint, VipSync vipSync) {
        this.activity = activity;
        this.braintree = braintree;
        this.pinchpoint = pinchpoint;
        this.vipSync = vipSync;
    }

    /**
     * PayPal's results go to the Braintree fragment itself, so none is taken here.
     */
    public boolean handleActivityResult() {
        return false;
    }
}
