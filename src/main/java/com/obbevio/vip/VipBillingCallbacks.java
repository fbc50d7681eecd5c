/*
 * Connects three billing listener interfaces to VipGooglePlayLifeCycle. Each callback passes its
 * BillingResult and list straight to a static handler along with the stored lifeCycle, so this
 * class holds no state except that reference.
 */
package com.obbevio.vip;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.b0_2;
import com.android.billingclient.api.y_2;
import com.android.billingclient.api.z_2;

import java.util.ArrayList;
import java.util.List;

public final class VipBillingCallbacks implements b0_2, y_2, z_2 {
    public final VipGooglePlayLifeCycle lifeCycle;

    public VipBillingCallbacks(VipGooglePlayLifeCycle vipGooglePlayLifeCycle) {
        this.lifeCycle = vipGooglePlayLifeCycle;
    }

    @Override
    public final void a(BillingResult billingResult, List list) {
        VipGooglePlayLifeCycle$billingClient$2.onPurchasesUpdated(lifeCycle, billingResult, list);
    }

    @Override
    public final void b(final BillingResult billingResult, final ArrayList arrayList) {
        // The ArrayList is handed on as the loaded details. The other two callbacks take a plain
        // List.
        VipGooglePlayLifeCycle.onDetailsLoaded(lifeCycle, billingResult, arrayList);
    }

    @Override
    public final void d(final BillingResult billingResult, final List list) {
        VipGooglePlayLifeCycle$getVipStatus$1.onPurchasesLoaded(lifeCycle, billingResult, list);
    }
}
