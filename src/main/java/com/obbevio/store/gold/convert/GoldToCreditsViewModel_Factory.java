/*
 * Builds GoldToCreditsViewModel from four use cases: gold balance, credits balance,
 * gold-to-credits conversion and exchange rate. Each use case comes from its own Provider, stored
 * as given by the constructor. get() calls every provider and the view model constructor on each
 * call, so each call yields a new view model. Whether the use cases are shared depends on how
 * those providers are bound. The fragment-scoped factory uses this one when the fragment holds no
 * model yet.
 */
package com.obbevio.store.gold.convert;

import com.obbevio.store.credits.usecase.CreditsBalanceUseCase;
import com.obbevio.store.gold.convert.usecase.ConvertGoldToCreditsUseCase;
import com.obbevio.store.gold.convert.usecase.GoldToCreditsExchangeRateUseCase;
import com.obbevio.store.gold.usecase.GoldBalanceUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GoldToCreditsViewModel_Factory implements Factory<GoldToCreditsViewModel> {
  public final Provider<GoldBalanceUseCase> goldBalanceUseCaseProvider;

  public final Provider<CreditsBalanceUseCase> creditsBalanceUseCaseProvider;

  public final Provider<ConvertGoldToCreditsUseCase> convertGoldToCreditsUseCaseProvider;

  public final Provider<GoldToCreditsExchangeRateUseCase> goldToCreditsExchangeRateUseCaseProvider;

  public GoldToCreditsViewModel_Factory(Provider<GoldBalanceUseCase> goldBalanceUseCaseProvider,
      Provider<CreditsBalanceUseCase> creditsBalanceUseCaseProvider,
      Provider<ConvertGoldToCreditsUseCase> convertGoldToCreditsUseCaseProvider,
      Provider<GoldToCreditsExchangeRateUseCase> goldToCreditsExchangeRateUseCaseProvider) {
    this.goldBalanceUseCaseProvider = goldBalanceUseCaseProvider;
    this.creditsBalanceUseCaseProvider = creditsBalanceUseCaseProvider;
    this.convertGoldToCreditsUseCaseProvider = convertGoldToCreditsUseCaseProvider;
    this.goldToCreditsExchangeRateUseCaseProvider = goldToCreditsExchangeRateUseCaseProvider;
  }

  @Override
  public GoldToCreditsViewModel get() {
    // Arguments are passed in the view model constructor's parameter order; the two balance use
    // cases come first.
    return new GoldToCreditsViewModel(goldBalanceUseCaseProvider.get(), creditsBalanceUseCaseProvider.get(), convertGoldToCreditsUseCaseProvider.get(), goldToCreditsExchangeRateUseCaseProvider.get());
  }
}
