/*
 * Fetches the exchange rate from the store API, stores the gold balance that comes with it before
 * passing the rate on, and logs any failure.
 */
package com.obbevio.store.gold.convert.usecase;

import android.util.Log;

import com.obbevio.api.v1.StoreApi;
import com.obbevio.api.v1.response.GoldToCreditsExchangeRateResponse;
import com.obbevio.data.usecase.SaveGoldToDatabaseUseCase;

import javax.inject.Inject;

import io.reactivex.Single;

/**
 * The current gold to credits exchange rate. The gold balance that comes with it is written to the
 * user's row.
 */
public class GoldToCreditsExchangeRateUseCase {

    private static final String TAG = "GoldToCreditsRate";

    public final StoreApi storeApi;
    public final SaveGoldToDatabaseUseCase saveGoldToDatabaseUseCase;

    @Inject
    public GoldToCreditsExchangeRateUseCase(StoreApi storeApi,
            SaveGoldToDatabaseUseCase saveGoldToDatabaseUseCase) {
        this.storeApi = storeApi;
        this.saveGoldToDatabaseUseCase = saveGoldToDatabaseUseCase;
    }

    public Single<GoldToCreditsExchangeRateResponse> exchangeRate() {
        // flatMap waits for the save to complete and then emits the same response. A subscriber
        // therefore sees the rate only after the balance is stored, and a failed save fails the
        // whole request. doOnError only logs; the error still reaches the subscriber.
        return storeApi.getGoldToCreditsExchangeRate()
                .flatMap(response -> saveGoldToDatabaseUseCase.save(response.goldBalance)
                        .toSingleDefault(response))
                .doOnError(e -> onExchangeRateError(this, e));
    }

    public static void onExchangeRateError(GoldToCreditsExchangeRateUseCase useCase, Throwable e) {
        Log.w(TAG, "Error getting the gold to credits exchange rate", e);
    }
}
