package com.obbevio.store.products.usecase;

import io.reactivex.Single;

/**
 * The primary user's balance in the currency a store screen sells.
 */
public interface CurrencyBalanceUseCase {
    Single<Long> balance();
}
