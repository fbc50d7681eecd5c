/*
 * Keeps the state of a gold to credits exchange screen as LiveData and fills it from four use
 * cases. load fetches both balances and the rate. setGoldAmount and an arriving rate each
 * recompute the credits shown through creditsFor, so the credits amount follows whichever of the
 * two changed last. convert sends the entered gold, sets loading for the length of the request
 * and, on success, publishes the credits received and fetches both balances again. A failed
 * request posts its throwable to errors, and onCleared drops requests still running.
 */
package com.obbevio.store.gold.convert;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.obbevio.api.v1.response.GoldToCreditsExchangeRateResponse;
import com.obbevio.store.credits.usecase.CreditsBalanceUseCase;
import com.obbevio.store.gold.convert.usecase.ConvertGoldToCreditsUseCase;
import com.obbevio.store.gold.convert.usecase.GoldToCreditsExchangeRateUseCase;
import com.obbevio.store.gold.usecase.GoldBalanceUseCase;

import io.reactivex.disposables.CompositeDisposable;

/**
 * The gold to credits exchange: both balances, the rate, the gold entered and the credits it buys
 * at that rate. A finished conversion asks for both balances again.
 */
public class GoldToCreditsViewModel extends ViewModel {

    public final GoldBalanceUseCase goldBalanceUseCase;
    public final CreditsBalanceUseCase creditsBalanceUseCase;
    public final ConvertGoldToCreditsUseCase convertGoldToCreditsUseCase;
    public final GoldToCreditsExchangeRateUseCase exchangeRateUseCase;

    public final MutableLiveData<Long> goldBalance = new MutableLiveData<>();
    public final MutableLiveData<Long> creditsBalance = new MutableLiveData<>();
    public final MutableLiveData<GoldToCreditsExchangeRateResponse> exchangeRate = new MutableLiveData<>();
    public final MutableLiveData<Long> goldAmount = new MutableLiveData<>();
    public final MutableLiveData<Long> creditsAmount = new MutableLiveData<>();
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>(false);
    public final MutableLiveData<Long> converted = new MutableLiveData<>();
    public final MutableLiveData<Throwable> errors = new MutableLiveData<>();

    public final CompositeDisposable disposables = new CompositeDisposable();

    public GoldToCreditsViewModel(GoldBalanceUseCase goldBalanceUseCase,
            CreditsBalanceUseCase creditsBalanceUseCase,
            ConvertGoldToCreditsUseCase convertGoldToCreditsUseCase,
            GoldToCreditsExchangeRateUseCase exchangeRateUseCase) {
        this.goldBalanceUseCase = goldBalanceUseCase;
        this.creditsBalanceUseCase = creditsBalanceUseCase;
        this.convertGoldToCreditsUseCase = convertGoldToCreditsUseCase;
        this.exchangeRateUseCase = exchangeRateUseCase;
    }

    /**
     * Asks for both balances and the exchange rate.
     */
    public void load() {
        refreshBalances();
        // When the rate arrives, the credits for the gold already entered are recomputed, with no
        // gold yet counted as 0. postValue works from whatever thread the subscription calls back
        // on.
        disposables.add(exchangeRateUseCase.exchangeRate().subscribe(rate -> {
            exchangeRate.postValue(rate);
            Long gold = goldAmount.getValue();
            creditsAmount.postValue(creditsFor(rate, gold == null ? 0 : gold));
        }, errors::postValue));
    }

    public LiveData<Long> getGoldBalance() {
        return goldBalance;
    }

    public LiveData<Long> getCreditsBalance() {
        return creditsBalance;
    }

    public LiveData<Long> getGoldAmount() {
        return goldAmount;
    }

    public LiveData<Long> getCreditsAmount() {
        return creditsAmount;
    }

    public LiveData<Boolean> isLoading() {
        return loading;
    }

    public LiveData<Long> getConverted() {
        return converted;
    }

    public LiveData<Throwable> getErrors() {
        return errors;
    }

    /**
     * A failed balance request leaves the last balance shown.
     */
    public void refreshBalances() {
        // The two requests run independently, and each balance is posted when its own request
        // succeeds, so one can update while the other fails.
        disposables.add(goldBalanceUseCase.balance().subscribe(goldBalance::postValue, errors::postValue));
        disposables.add(creditsBalanceUseCase.balance().subscribe(creditsBalance::postValue, errors::postValue));
    }

    public void setGoldAmount(long gold) {
        // setValue must run on the main thread, so this is for the UI to call. The credits are
        // computed against the rate held now, which gives 0 until the rate has loaded.
        goldAmount.setValue(gold);
        creditsAmount.setValue(creditsFor(exchangeRate.getValue(), gold));
    }

    /**
     * Converts the gold entered; nothing is sent while none is entered.
     */
    public void convert() {
        Long gold = goldAmount.getValue();
        // Null or non-positive gold returns before loading is set, so no spinner shows and no
        // request is made.
        if (gold == null || gold <= 0) {
            return;
        }
        loading.setValue(true);
        disposables.add(convertGoldToCreditsUseCase.convert(gold).subscribe(credits -> {
            // Loading is cleared on both paths. On success the balances are asked for again,
            // because the conversion changed both.
            loading.postValue(false);
            converted.postValue(credits);
            refreshBalances();
        }, e -> {
            loading.postValue(false);
            errors.postValue(e);
        }));
    }

    /**
     * The credits that gold buys at the rate: rate.credits for every rate.gold, rounded down; none
     * before the rate is known.
     */
    public static long creditsFor(GoldToCreditsExchangeRateResponse rate, long gold) {
        // A missing rate, or a rate with no positive gold, gives 0 instead of dividing by zero.
        // Example: rate.credits 10 per rate.gold 3 with gold 7 gives 7 * 10 / 3 = 70 / 3 = 23, and
        // integer division drops the remainder. Multiplying before dividing keeps the fraction
        // that dividing first would lose.
        if (rate == null || rate.gold <= 0) {
            return 0;
        }
        return gold * rate.credits / rate.gold;
    }

    @Override
    protected void onCleared() {
        // clear disposes every request still running, so no result is posted after the view model
        // is gone.
        disposables.clear();
    }
}
