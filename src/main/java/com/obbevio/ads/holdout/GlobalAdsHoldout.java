package com.obbevio.ads.holdout;

/**
 * The VIP and partner holdouts together, which hold a user out of all ads.
 */
public class GlobalAdsHoldout {
    public final GlobalHoldoutVip vipHoldout;
    public final GlobalHoldoutPartner partnerHoldout;

    public GlobalAdsHoldout(GlobalHoldoutVip vipHoldout, GlobalHoldoutPartner partnerHoldout) {
        this.vipHoldout = vipHoldout;
        this.partnerHoldout = partnerHoldout;
    }
}
