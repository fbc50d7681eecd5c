/*
 * Dagger factory that keeps one provider for each LiveBonusViewModel constructor argument. On each
 * get() it pulls the transformer, the promotion repository, the config repository and the host
 * economy, and passes them in that order to a new view model.
 */
package io.wondrous.sns.livebonus;

import io.wondrous.sns.data.ConfigRepository;
import io.wondrous.sns.data.PromotionRepository;
import io.wondrous.sns.data.economy.SnsHostEconomy;
import io.wondrous.sns.data.rx.RxTransformer;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class LiveBonusViewModel_Factory implements Factory<LiveBonusViewModel> {
  public final Provider<RxTransformer> transformerProvider;

  public final Provider<PromotionRepository> promotionRepositoryProvider;

  public final Provider<ConfigRepository> configRepositoryProvider;

  public final Provider<SnsHostEconomy> economyProvider;

  public LiveBonusViewModel_Factory(Provider<RxTransformer> transformerProvider,
      Provider<PromotionRepository> promotionRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<SnsHostEconomy> economyProvider) {
    this.transformerProvider = transformerProvider;
    this.promotionRepositoryProvider = promotionRepositoryProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.economyProvider = economyProvider;
  }

  @Override
  public LiveBonusViewModel get() {
    // Providers are asked at every get(), not at construction, so each new view model receives
    // whatever instance each provider's own scoping yields.
    return new LiveBonusViewModel(transformerProvider.get(), promotionRepositoryProvider.get(), configRepositoryProvider.get(), economyProvider.get());
  }
}
