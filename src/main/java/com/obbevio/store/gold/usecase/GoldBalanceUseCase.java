/*
 * Wraps the store service's callback lookup of the gold balance in an RxJava Single.
 */
package com.obbevio.store.gold.usecase;

import com.obbevio.api.v1.model.error.TaggedError;
import com.obbevio.caspr.callback.Callback;
import com.obbevio.service.interfaces.IStoreService;
import com.obbevio.store.products.usecase.CurrencyBalanceUseCase;

import javax.inject.Inject;

import io.reactivex.Single;

/**
 * The primary user's gold balance, asked from the store service, which also stores it on the
 * user's row.
 */
public class GoldBalanceUseCase implements CurrencyBalanceUseCase {

    public final String accountId;

    public final IStoreService storeService;

    @Inject
    public GoldBalanceUseCase(String accountId, IStoreService storeService) {
        this.accountId = accountId;
        this.storeService = storeService;
    }

    @Override
    public Single<Long> balance() {
        // Single.create starts a new lookup for each subscriber, and the same accountId fills both
        // account arguments.
        return Single.create(emitter -> storeService.getGoldBalance(accountId, accountId, new Callback<Integer>() {
            @Override
            public void onSuccess(Integer goldBalance) {
                // The Integer from the service is widened to long, as CurrencyBalanceUseCase
                // requires.
                emitter.onSuccess(goldBalance.longValue());
            }

            @Override
            public void onError(int code) {
                // The service's numeric error code is kept inside a TaggedError, so a subscriber
                // can read why the lookup failed.
                emitter.onError(new TaggedError(code, "Error getting gold balance", null));
            }
        }));
    }
}
