package com.obbevio.vip.payment.intercator;

import com.obbevio.api.v1.StoreApi;
import com.obbevio.api.v1.model.Pinchpoint;
import com.obbevio.billing.util.IabHelper;
import com.obbevio.billing.util.IabManager;
import com.obbevio.util.sync.VipSync;

import dagger.Lazy;
import rx.Subscription;

/**
 * A VIP purchase through Google Play: an order id is asked of the store API first, then the
 * subscription flow is launched through the VIP billing manager.
 */
public class GooglePayment {
    public final IabHelper.IabPurchaser purchaser;
    public final String accountId;
    public final Lazy<IabManager> iabManager;
    public final Pinchpoint pinchpoint;
    public final StoreApi storeApi;
    public final VipSync vipSync;
    public Subscription subscription;

    public GooglePayment(IabHelper.IabPurchaser purchaser, String accountId, Lazy<IabManager> iabManager,
            Pinchpoint pinchpoint, StoreApi storeApi, VipSync vipSync) {
        this.purchaser = purchaser;
        this.accountId = accountId;
        this.iabManager = iabManager;
        this.pinchpoint = pinchpoint;
        this.storeApi = storeApi;
        this.vipSync = vipSync;
    }
}
