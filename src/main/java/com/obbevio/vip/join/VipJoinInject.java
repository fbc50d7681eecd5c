/*
 * Dagger wiring for the VIP join screen. A subcomponent, built with the fragment as its
 * IabPurchaser, injects VipJoinFragment, and its module provides one instance per component of the
 * model, the logging and each payment interactor. The providers draw on VipJoinParams taken from
 * the fragment arguments: its source goes to the log, and its pinchpoint goes to the model and the
 * payment classes. GooglePayment gets its billing manager lazily through the IabManager binding
 * named "vip".
 */
package com.obbevio.vip.join;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.obbevio.annotations.AccountId;
import com.obbevio.api.v1.StoreApi;
import com.obbevio.billing.util.IabHelper;
import com.obbevio.billing.util.IabManager;
import com.obbevio.data.store.VipRepository;
import com.obbevio.rx.RxScheduler;
import com.obbevio.service.interfaces.IBillingService;
import com.obbevio.util.analytics.loggers.AppsFlyerLogger;
import com.obbevio.util.analytics.loggers.adjust.AdjustLogger;
import com.obbevio.util.analytics.tagged.loggers.PaymentLogger;
import com.obbevio.util.sync.VipSync;
import com.obbevio.vip.VipLog;
import com.obbevio.vip.join.flow.VipJoinFlowListener;
import com.obbevio.vip.join.flow.VipJoinLogFlowListener;
import com.obbevio.vip.join.formatter.VipPricingTermsContent;
import com.obbevio.vip.payment.braintree.PaypalBraintree;
import com.obbevio.vip.payment.intercator.CreditCardPayment;
import com.obbevio.vip.payment.intercator.GooglePayment;
import com.obbevio.vip.payment.intercator.PaypalPayment;

import dagger.BindsInstance;
import dagger.Lazy;
import dagger.Provides;
import dagger.Subcomponent;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Named;
import javax.inject.Scope;

public interface VipJoinInject {

    @Subcomponent(modules = VipJoinModule.class)
    @VipJoinScope
    interface VipJoinComponent {
        @Subcomponent.Builder
        interface Builder {
            @BindsInstance
            Builder purchaser(IabHelper.IabPurchaser purchaser);
            VipJoinComponent build();
        }

        void inject(VipJoinFragment fragment);
    }

    @dagger.Module
    abstract class VipJoinModule {
        @VipJoinScope
        @Provides
        public static VipJoinParams provideVipJoinParams(Fragment fragment) {
            // Requires the fragment arguments to contain a serialized VipJoinParams under the key
            // "params".
            return (VipJoinParams) fragment.getArguments().getSerializable("params");
        }

        @VipJoinScope
        @Provides
        public static VipLog provideVipLog(PaymentLogger paymentLogger, VipJoinParams params) {
            // The payment log is tagged with the params source.
            return new VipLog(paymentLogger, params.source);
        }

        @VipJoinScope
        @Provides
        public static VipJoinFlowListener provideVipJoinFlowListener(VipLog vipLog, AppsFlyerLogger appsFlyerLogger, AdjustLogger adjustLogger) {
            // The flow listener reports through the VIP log and through the AppsFlyer and Adjust
            // loggers.
            return new VipJoinLogFlowListener(vipLog, appsFlyerLogger, adjustLogger);
        }

        @VipJoinScope
        @Provides
        public static VipJoinMvp.Model provideVipJoinModel(VipRepository vipRepository,
                                                    GooglePayment googlePayment,
                                                    PaypalPayment paypalPayment,
                                                    CreditCardPayment creditCardPayment,
                                                    RxScheduler rxScheduler,
                                                    VipJoinParams params) {
            // Built from the same scoped payment instances that are injected into the fragment.
            return new VipJoinModel(vipRepository, googlePayment, paypalPayment, creditCardPayment, params.pinchpoint, rxScheduler);
        }

        @VipJoinScope
        @Provides
        @Named("vip")
        public static IabManager provideVipIabManager(Context context,
                                               IBillingService billingService) {
            return new IabManager(context, billingService);
        }

        @VipJoinScope
        @Provides
        public static GooglePayment provideGooglePayment(IabHelper.IabPurchaser purchaser,
                                                  @AccountId String accountId,
                                                  StoreApi storeApi,
                                                  @Named("vip") Lazy<IabManager> iabManager,
                                                  VipSync vipSync,
                                                  VipJoinParams params) {
            return new GooglePayment(purchaser, accountId, iabManager, params.pinchpoint, storeApi, vipSync);
        }

        @VipJoinScope
        @Provides
        public static PaypalPayment providePaypalPayment(Activity activity,
                                                  VipRepository vipRepository,
                                                  RxScheduler rxScheduler,
                                                  VipSync vipSync,
                                                  VipJoinParams params) {
            // A new Braintree helper is made per component; the fragment saves and restores its
            // purchaseRequest across recreation.
            PaypalBraintree paypalBraintree = new PaypalBraintree(vipRepository, rxScheduler);
            return new PaypalPayment(activity, paypalBraintree, params.pinchpoint, vipSync);
        }

        @VipJoinScope
        @Provides
        public static CreditCardPayment provideCreditCardPayment(Fragment fragment, VipJoinParams params) {
            // Card payment holds the fragment, whose onActivityResult passes the request and
            // result codes on to it.
            return new CreditCardPayment(fragment, params.pinchpoint);
        }

        @VipJoinScope
        @Provides
        public static VipPricingTermsContent provideVipPricingTermsContent(Activity activity) {
            return new VipPricingTermsContent(activity);
        }
    }

    /**
     * Runtime-retained scope annotation for bindings that exist once per VipJoinComponent.
     */
    @Scope
    @Retention(RetentionPolicy.RUNTIME)
    @interface VipJoinScope {
        
    }
}
