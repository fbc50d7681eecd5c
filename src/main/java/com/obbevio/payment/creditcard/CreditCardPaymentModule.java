/*
 * Dagger provider methods for the credit card payment. They read the params from the fragment's
 * arguments and build the VIP log, the join-flow listener and the payment model from them. One
 * params object drives the graph: the log takes its tracking code, and the model takes its product
 * and tracking code.
 */
package com.obbevio.payment.creditcard;

import androidx.fragment.app.Fragment;

import com.obbevio.data.store.GoldRepository;
import com.obbevio.data.store.VipRepository;
import com.obbevio.rx.RxScheduler;
import com.obbevio.util.analytics.loggers.AppsFlyerLogger;
import com.obbevio.util.analytics.loggers.adjust.AdjustLogger;
import com.obbevio.util.analytics.tagged.loggers.PaymentLogger;
import com.obbevio.vip.VipLog;
import com.obbevio.vip.join.flow.VipJoinFlowListener;
import com.obbevio.vip.join.flow.VipJoinLogFlowListener;

import dagger.Provides;

/**
 * Dagger wiring for the credit card payment screen (CreditCardPaymentComponent).
 */
@dagger.Module
public abstract class CreditCardPaymentModule {

    /**
     * Requires the fragment to have arguments holding a serializable under that key.
     */
    @Provides
    public static CreditCardPaymentParams providesParams(Fragment fragment) {
        // CreditCardPaymentActivity puts the params under "params" in the fragment's arguments.
        return (CreditCardPaymentParams) fragment.getArguments().getSerializable("params");
    }

    @Provides
    public static VipLog provideVipLog(PaymentLogger paymentLogger, CreditCardPaymentParams params) {
        return new VipLog(paymentLogger, params.trackingCode);
    }

    /**
     * The listener gets the VIP log built above together with the two injected loggers.
     */
    @Provides
    public static VipJoinFlowListener provideVipJoinFlowListener(VipLog vipLog, AppsFlyerLogger appsFlyerLogger, AdjustLogger adjustLogger) {
        return new VipJoinLogFlowListener(vipLog, appsFlyerLogger, adjustLogger);
    }

    @Provides
    public static CreditCardPaymentMvp.Model provideModel(CreditCardPaymentParams params,
                                                          VipRepository vipRepository,
                                                          GoldRepository goldRepository,
                                                          RxScheduler scheduler) {
        // From the params the model takes only the product and the tracking code; both
        // repositories and the scheduler come from injection.
        return new CreditCardPaymentModel(params.product, vipRepository, goldRepository, params.trackingCode, scheduler);
    }
}
