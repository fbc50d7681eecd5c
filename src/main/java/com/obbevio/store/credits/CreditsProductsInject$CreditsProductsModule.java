/*
 * Dagger module that binds CreditsBalanceUseCase as the object injected wherever this graph asks
 * for a CurrencyBalanceUseCase.
 */
package com.obbevio.store.credits;

import com.obbevio.store.credits.usecase.CreditsBalanceUseCase;
import com.obbevio.store.products.usecase.CurrencyBalanceUseCase;

import dagger.Binds;
import dagger.Module;

@Module
public interface CreditsProductsInject$CreditsProductsModule
{
    @Binds
    CurrencyBalanceUseCase bindCreditsBalance(CreditsBalanceUseCase impl);

}
