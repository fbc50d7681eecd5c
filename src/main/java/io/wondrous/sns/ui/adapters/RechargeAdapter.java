package io.wondrous.sns.ui.adapters;

/**
 * Home of the callback that recharge screens implement to receive the recharge list's events.
 */
public final class RechargeAdapter {

    private RechargeAdapter() {
    }

    /**
     * Implemented by the recharge screens; the recharge list reports to it.
     */
    public interface IRechargeCallback {
    }
}
