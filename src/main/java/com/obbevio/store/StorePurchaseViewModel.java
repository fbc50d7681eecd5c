/*
 * View model for a currency purchase, exposing its state as Rx streams. Callers report each
 * payment step: prePayment turns loading on, and succeeded, canceled, error or blocked turn it
 * off, each emitting its own outcome event. Behavior subjects replay the latest loading state and
 * balance to new subscribers, while publish subjects deliver one-off outcomes only to current
 * subscribers. Every balance subscription is held in one composite disposable that is cleared when
 * the model is cleared.
 */
package com.obbevio.store;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;

import com.obbevio.billing.BillingError;
import com.obbevio.service.interfaces.IBillingService;
import com.obbevio.store.products.CurrencyLogger;
import com.obbevio.store.products.usecase.CurrencyBalanceUseCase;
import com.obbevio.store.products.usecase.CurrencyPaymentUseCase;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

/**
 * The state of a currency store screen: loading while a payment runs, the balance, and how the
 * purchase ended. A completed purchase asks for the new balance.
 */
public class StorePurchaseViewModel extends ViewModel {

    public final String accountId;
    public final IBillingService billingService;
    public final CurrencyBalanceUseCase balanceUseCase;
    public final CurrencyPaymentUseCase paymentUseCase;
    public final CurrencyLogger logger;

    /**
     * Starts at false, so a subscriber sees "not loading" before any payment begins.
     */
    public final BehaviorSubject<Boolean> loading = BehaviorSubject.createDefault(false);
    /**
     * Has no initial value, so subscribers get nothing until the first successful balance fetch.
     */
    public final BehaviorSubject<Long> balance = BehaviorSubject.create();
    public final PublishSubject<Boolean> userBlocked = PublishSubject.create();
    public final PublishSubject<Boolean> purchaseComplete = PublishSubject.create();
    /**
     * Publish subjects do not replay, so an outcome emitted while no one subscribes is lost.
     */
    public final PublishSubject<BillingError> purchaseErrors = PublishSubject.create();

    public final CompositeDisposable disposables = new CompositeDisposable();

    public StorePurchaseViewModel(String accountId, IBillingService billingService,
            CurrencyBalanceUseCase balanceUseCase, CurrencyPaymentUseCase paymentUseCase,
            CurrencyLogger logger) {
        this.accountId = accountId;
        this.billingService = billingService;
        this.balanceUseCase = balanceUseCase;
        this.paymentUseCase = paymentUseCase;
        this.logger = logger;
    }

    /**
     * The getters return the subjects typed as Observable, so callers can subscribe but cannot
     * push values.
     */
    public Observable<Boolean> isLoading() {
        return loading;
    }

    public Observable<Long> getBalance() {
        return balance;
    }

    public Observable<Boolean> getUserBlocked() {
        return userBlocked;
    }

    public Observable<Boolean> getPurchaseComplete() {
        return purchaseComplete;
    }

    public Observable<BillingError> getPurchaseErrors() {
        return purchaseErrors;
    }

    /**
     * A failed balance request leaves the last balance shown.
     */
    public void refreshBalance() {
        // Each call adds one more subscription to the composite, and they are disposed together in
        // onCleared.
        disposables.add(balanceUseCase.balance().subscribe(balance::onNext, throwable -> { }));
    }

    public void setUserBlocked() {
        // Loading is turned off before the blocked event, so the UI is no longer busy when it
        // reacts.
        loading.onNext(false);
        userBlocked.onNext(true);
    }

    public void prePayment() {
        loading.onNext(true);
    }

    /**
     * Emits completion first, then fetches the balance, so the new balance arrives after the
     * completion event.
     */
    public void purchaseSucceeded() {
        loading.onNext(false);
        purchaseComplete.onNext(true);
        refreshBalance();
    }

    public void purchaseCanceled() {
        loading.onNext(false);
    }

    public void purchaseError(@NonNull BillingError error) {
        loading.onNext(false);
        purchaseErrors.onNext(error);
    }

    @Override
    protected void onCleared() {
        // Disposing the pending balance requests stops them from pushing into subjects after the
        // screen has gone.
        disposables.clear();
    }
}
