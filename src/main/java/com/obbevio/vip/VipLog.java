package com.obbevio.vip;

import com.obbevio.util.analytics.tagged.loggers.PaymentLogger;

/**
 * What VIP join events are logged with: the payment logger, the source the join flow was opened
 * from and the sku chosen last.
 */
public class VipLog {
    public final PaymentLogger logger;
    public final String source;
    public String sku;

    public VipLog(PaymentLogger logger, String source) {
        this.logger = logger;
        this.source = source;
    }
}
