/*
 * Callback through which a list reports the VIP product the user picked.
 */
package com.obbevio.vip.join.adapter;

import com.obbevio.api.v1.model.VipProduct;

public interface OnPackageSelected {
    void onPackageSelected(VipProduct product);
}
