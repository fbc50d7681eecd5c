package com.obbevio.store.credits.usecase;

import com.obbevio.store.products.usecase.CurrencyPaymentUseCase;

/**
 * The gold store's payment use case.
 */
public class GoldPaymentUseCase implements CurrencyPaymentUseCase {
}
