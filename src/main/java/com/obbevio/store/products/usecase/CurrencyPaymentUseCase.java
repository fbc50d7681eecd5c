package com.obbevio.store.products.usecase;

/**
 * The payment side of a store screen: gold and credits each bind their own.
 */
public interface CurrencyPaymentUseCase {
}
