package com.obbevio.store.gold.usecase;

import com.obbevio.store.products.usecase.CurrencyPaymentUseCase;

/**
 * The credits store's payment use case.
 */
public class CreditsPaymentUseCase implements CurrencyPaymentUseCase {
}
