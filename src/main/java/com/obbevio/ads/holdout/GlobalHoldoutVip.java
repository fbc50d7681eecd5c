package com.obbevio.ads.holdout;

import com.obbevio.util.sync.VipSync;

/**
 * The user's VIP status, which the ads holdout reads.
 */
public class GlobalHoldoutVip {
    public final VipSync vipSync;

    public GlobalHoldoutVip(VipSync vipSync) {
        this.vipSync = vipSync;
    }
}
