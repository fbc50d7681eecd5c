/*
 * Dagger module that binds GoldBalanceUseCase as the object injected wherever this graph asks for
 * a CurrencyBalanceUseCase.
 */
package com.obbevio.store.gold;

import com.obbevio.store.gold.usecase.GoldBalanceUseCase;
import com.obbevio.store.products.usecase.CurrencyBalanceUseCase;

import dagger.Binds;
import dagger.Module;

@Module
public interface GoldProductsInject$GoldProductsModule
{
    @Binds
    CurrencyBalanceUseCase bindGoldBalance(GoldBalanceUseCase impl);

}
