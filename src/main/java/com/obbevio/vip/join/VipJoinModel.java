/*
 * Implements the VIP join Model by sending product loading to VipRepository and each purchase to
 * one of three payment helpers. Rather than calling methods on GooglePayment, PaypalPayment and
 * CreditCardPayment, it reads and writes their fields directly: it replaces the Google order
 * subscription, sets the purchase request and listener on the shared PaypalBraintree, and sets the
 * credit card listener. registerListener should run before a Paypal or credit card purchase so
 * that their results reach the given PurchaseListener, while Google purchases take their listener
 * on each call.
 */
package com.obbevio.vip.join;

import android.app.Activity;

import com.braintreepayments.api.BraintreeFragment;
import com.obbevio.api.v1.model.Pinchpoint;
import com.obbevio.api.v1.model.Product;
import com.obbevio.api.v1.model.VipProducts;
import com.obbevio.data.store.VipRepository;
import com.obbevio.payment.creditcard.CreditCardPaymentActivity;
import com.obbevio.payment.creditcard.CreditCardPaymentParams;
import com.obbevio.rx.RxScheduler;
import com.obbevio.rx.RxUtils;
import com.obbevio.vip.payment.PurchaseListener;
import com.obbevio.vip.payment.braintree.PaypalBraintree;
import com.obbevio.vip.payment.braintree.PaypalBraintree$1;
import com.obbevio.vip.payment.intercator.CreditCardPayment;
import com.obbevio.vip.payment.intercator.GooglePayment;
import com.obbevio.vip.payment.intercator.GooglePayment$1;
import com.obbevio.vip.payment.intercator.PaypalPayment;
import com.obbevio.vip.payment.intercator.PaypalPayment$1;
import com.obbevio.vip.payment.intercator.PurchaseRequest;

import rx.Observable;

public class VipJoinModel implements VipJoinMvp.Model {
    public final VipRepository repository;
    public final GooglePayment googlePayment;
    public final PaypalPayment paypalPayment;
    public final CreditCardPayment creditCardPayment;
    public final Pinchpoint pinchpoint;
    public final RxScheduler scheduler;

    public VipJoinModel(VipRepository repository,
            GooglePayment googlePayment,
            PaypalPayment paypalPayment,
            CreditCardPayment creditCardPayment,
            Pinchpoint pinchpoint, RxScheduler scheduler) {
        this.repository = repository;
        this.googlePayment = googlePayment;
        this.paypalPayment = paypalPayment;
        this.creditCardPayment = creditCardPayment;
        this.pinchpoint = pinchpoint;
        this.scheduler = scheduler;
    }

    @Override
    public Pinchpoint pinchpoint() {
        return pinchpoint;
    }

    /**
     * Each subscription runs the repository query with the injected scheduler pair applied, so
     * callers receive results on the threads chosen by composeSchedulers.
     */
    @Override
    public Observable<VipProducts> vipProducts() {
        return repository.vipProducts()
                .compose(scheduler.composeSchedulers());
    }

    @Override
    public void purchaseGoogle(String productId, float price, PurchaseListener listener) {
        // Drop any order request still running before starting a new one
        RxUtils.unsubscribeQuietly(googlePayment.subscription);
        // The order is created for the product and the pinchpoint's associated link id;
        // GooglePayment$1 gets the payment, listener, product id and price, and the new
        // subscription is stored so the next call can drop it.
        googlePayment.subscription = RxUtils.applySchedulers(googlePayment.storeApi.createOrderIdObservable(productId, googlePayment.pinchpoint.getAssociatedLinkId()))
                .subscribe(new GooglePayment$1(googlePayment, listener, productId, price));
    }

    @Override
    public void purchasePaypal(String productId) {
        PaypalBraintree braintree = paypalPayment.braintree;
        String associatedLinkId = paypalPayment.pinchpoint.getAssociatedLinkId();
        Activity activity = paypalPayment.activity;
        // The request is stored before branching, so it is already in place on every path below,
        // including the deferred one that waits for a token.
        braintree.purchaseRequest = new PurchaseRequest(productId, associatedLinkId);
        PaypalBraintree.StartWithPaypal startWithPaypal = new PaypalBraintree.StartWithPaypal();
        String token = braintree.clientToken;
        // Three cases, cheapest last: no client token yet, a token but no BraintreeFragment, or
        // both already held on braintree.
        if (token == null) {
            // No token yet: fetch one first, then start the PayPal flow
            braintree.tokenSubscription = braintree.vipRepository.braintreeToken()
                    .compose(braintree.rxScheduler.composeSchedulers())
                    .subscribe(new PaypalBraintree$1(braintree, activity, startWithPaypal));
        } else {
            BraintreeFragment braintreeFragment = braintree.braintreeFragment;
            if (braintreeFragment == null) {
                // A token exists but no fragment yet, so setup starts with the same
                // StartWithPaypal callback used by the other paths.
                braintree.initBraintree(activity, token, startWithPaypal);
            } else {
                // Both token and fragment are already available, so the flow starts at once
                // without any asynchronous step.
                startWithPaypal.onFragmentReady(braintreeFragment);
            }
        }
    }

    @Override
    public void purchaseCreditCard(Product product) {
        // The link id comes from CreditCardPayment itself here, while the Google and Paypal paths
        // read it from their pinchpoint at call time.
        CreditCardPaymentParams params = new CreditCardPaymentParams(product, creditCardPayment.associatedLinkId);
        // The activity is started for a result through the fragment held by creditCardPayment,
        // with the params built above.
        CreditCardPaymentActivity.startForResult(creditCardPayment.fragment, 840, params);
    }

    @Override
    public void registerListener(PurchaseListener listener) {
        // The Paypal path gets the listener wrapped in PaypalPayment$1 together with
        // paypalPayment, while the credit card path stores it unwrapped; each call overwrites both
        // earlier listeners.
        paypalPayment.braintree.purchaseListener = new PaypalPayment$1(paypalPayment, listener);
        creditCardPayment.listener = listener;
    }
}
