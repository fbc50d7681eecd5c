/*
 * Groups the four analytics loggers with the two tags a store screen's purchase events carry, so
 * they travel as one object. It only holds them and calls none of them.
 */
package com.obbevio.store.products;

import androidx.annotation.Nullable;

import com.obbevio.util.analytics.AnalyticsManager;
import com.obbevio.util.analytics.loggers.AppsFlyerLogger;
import com.obbevio.util.analytics.loggers.adjust.AdjustLogger;
import com.obbevio.util.analytics.tagged.loggers.PaymentLogger;

/**
 * The loggers a store screen reports its purchases to, with the link id and product type that tag
 * every event.
 */
public class CurrencyLogger {
    @Nullable public final String linkId;
    @Nullable public final String productType;
    public final AdjustLogger adjustLogger;
    public final PaymentLogger paymentLogger;
    public final AnalyticsManager analyticsManager;
    public final AppsFlyerLogger appsFlyerLogger;

    /**
     * Each argument is stored as given. linkId and productType may be null, so code that tags
     * events with them has to accept a missing tag.
     */
    public CurrencyLogger(@Nullable String linkId, @Nullable String productType, AdjustLogger adjustLogger,
            PaymentLogger paymentLogger, AnalyticsManager analyticsManager, AppsFlyerLogger appsFlyerLogger) {
        this.linkId = linkId;
        this.productType = productType;
        this.adjustLogger = adjustLogger;
        this.paymentLogger = paymentLogger;
        this.analyticsManager = analyticsManager;
        this.appsFlyerLogger = appsFlyerLogger;
    }
}
