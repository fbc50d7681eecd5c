/*
 * Turns VIP join flow events into analytics calls. Screen events go to vipLog.logger, tagged with
 * vipLog.source and the current SKU. The package callbacks store that SKU in vipLog.sku, so each
 * event carries whichever SKU was set last. Purchase results go to AppsFlyer every time and to
 * Adjust only when the payment succeeded.
 */
package com.obbevio.vip.join.flow;

import com.obbevio.api.v1.model.Product;
import com.obbevio.api.v1.model.VipProduct;
import com.obbevio.payment.PaymentType;
import com.obbevio.util.analytics.loggers.AppsFlyerLogger;
import com.obbevio.util.analytics.loggers.adjust.AdjustLogger;
import com.obbevio.vip.VipLog;

public class VipJoinLogFlowListener implements VipJoinFlowListener {

    public final VipLog vipLog;
    public final AppsFlyerLogger appsFlyerLogger;
    public final AdjustLogger adjustLogger;

    public VipJoinLogFlowListener(VipLog vipLog,
                                  AppsFlyerLogger appsFlyerLogger,
                                  AdjustLogger adjustLogger) {
        this.vipLog = vipLog;
        this.appsFlyerLogger = appsFlyerLogger;
        this.adjustLogger = adjustLogger;
    }

    /**
     * Only a VipProduct has a billing period; any other Product yields an empty string, so
     * AppsFlyer still gets a value.
     */
    private String getProductBillingPeriod(Product product) {
        if (product instanceof VipProduct) {
            VipProduct vipProduct = (VipProduct) product;
            return String.valueOf(vipProduct.billingPeriod());
        }
        return "";
    }

    /**
     * For a VipProduct with billing period 12, AppsFlyer receives "12" together with the price,
     * the id and the success flag.
     */
    public final void logPurchase(Product product, boolean success) {
        String billingPeriod = getProductBillingPeriod(product);
        appsFlyerLogger.purchaseVip(product.price(), billingPeriod, product.id(), success);
        if (success) {
            adjustLogger.onVipPurchased(product.price());
        }
    }

    @Override
    public void onStart() {
        vipLog.logger.logVip(vipLog.source, "view", vipLog.sku);
    }

    /**
     * Stores the initial SKU without logging, so later events can carry it. If onStart runs first,
     * its view event uses whatever sku vipLog held before.
     */
    @Override
    public void onPackageDefault(String sku) {
        vipLog.sku = sku;
    }

    @Override
    public void onShowTerms() {
        vipLog.logger.logVip(vipLog.source, "tos", vipLog.sku);
    }

    @Override
    public void onLearnMore() {
        vipLog.logger.logVip(vipLog.source, "learn_more", vipLog.sku);
    }

    @Override
    public void onShowCvvInfo() {
        vipLog.logger.logVip(vipLog.source, "cvv_info", vipLog.sku);
    }

    @Override
    public void onShowPaymentTerms() {
        vipLog.logger.logVip(vipLog.source, "terms", vipLog.sku);
    }

    /**
     * Unlike onPackageDefault, a change is both stored and logged, with the new SKU.
     */
    @Override
    public void onPackageChanged(String sku) {
        vipLog.sku = sku;
        vipLog.logger.logVip(vipLog.source, "sku_changed", sku);
    }

    @Override
    public void onPaymentChanged(PaymentType paymentType) {
        // PaymentType ordinals: 0 credit card, 1 PayPal, 2 Google Play
        switch (paymentType.ordinal())
        {
            // Ordinals outside 0 to 2 match no case and log nothing.
            case 0:
                vipLog.logger.logVip(vipLog.source, "change_to_cc", vipLog.sku);
                break;
            case 1:
                vipLog.logger.logVip(vipLog.source, "change_to_paypal", vipLog.sku);
                break;
            case 2:
                vipLog.logger.logVip(vipLog.source, "change_to_google_play", vipLog.sku);
                break;
        }
    }

    @Override
    public void onPaymentSubmit(PaymentType paymentType) {
        // PaymentType ordinals: 0 credit card, 1 PayPal, 2 Google Play
        switch (paymentType.ordinal())
        {
            // Credit card logs a plain submit event, while PayPal and Google Play each get their
            // own event name.
            case 0:
                vipLog.logger.logVip(vipLog.source, "submit", vipLog.sku);
                break;
            case 1:
                vipLog.logger.logVip(vipLog.source, "start_paypal", vipLog.sku);
                break;
            case 2:
                vipLog.logger.logVip(vipLog.source, "google_play_submit", vipLog.sku);
                break;
        }
    }

    @Override
    public void onPaymentSuccess(Product product) {
        logPurchase(product, true);
    }

    @Override
    public void onPaymentFail(Product product) {
        logPurchase(product, false);
    }

    /**
     * Logs the exit event with the last SKU set.
     */
    @Override
    public void onFinish() {
        vipLog.logger.logVip(vipLog.source, "exit", vipLog.sku);
    }
}
