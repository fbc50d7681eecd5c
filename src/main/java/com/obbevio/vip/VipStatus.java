package com.obbevio.vip;

/**
 * The signed-in user's VIP state as the server last told it: VIP or not, and whether the
 * subscription is canceled.
 */
public class VipStatus {
    public final boolean isVip;
    public final boolean isVipCanceled;

    public VipStatus(boolean isVip, boolean isVipCanceled) {
        this.isVip = isVip;
        this.isVipCanceled = isVipCanceled;
    }
}
