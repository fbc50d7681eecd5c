/*
 * Acts as one Dagger factory for several unrelated types. The index given at construction picks
 * which object get() builds and how each provider's value is cast to fit that object's
 * constructor. Indexes 7, 9, 10, 13 and 17 are handled. Any other index throws an AssertionError
 * that carries the index, and it does so at get() time rather than at construction.
 */
package io.wondrous.sns.scheduledshows.create;

import io.wondrous.sns.EconomyManager;
import io.wondrous.sns.SnsAppSpecifics;
import io.wondrous.sns.data.ConfigRepository;
import io.wondrous.sns.data.MetadataRepository;
import io.wondrous.sns.data.PaymentsRepository;
import io.wondrous.sns.di.SnsDataRepositoryProvider;
import io.wondrous.sns.economy.SnsEconomy;
import io.wondrous.sns.logger.SnsLogger;
import io.wondrous.sns.videofeatures.VideoFeaturesViewModel;

import javax.inject.Provider;

import sns.economy.currency.CurrencyFormatter;
import sns.economy.usecase.GetBalanceInfoUseCase;
import sns.economy.usecase.GetBalanceUseCase;
import sns.payments.data.google.internal.LoadProductsPageUseCase;
import sns.payments.google.billing.SnsGoogleBillingClient;
import sns.payments.purchase.flow.google.GooglePurchaseFlowAuth;
import sns.payments.purchase.flow.google.GooglePurchaseFlowHandler;
import sns.payments.purchase.flow.google.usecase.PurchaseConfirmUseCase;

/**
 * Builds the use case or view model that index selects from three providers, read in order on
 * every get(); nothing is cached here.
 */
public final class UseCaseProvider implements dagger.internal.Factory {
  public final Provider firstProvider;

  public final Provider secondProvider;

  public final Provider thirdProvider;

  public final int index;

  /**
   * Nothing here checks the index or the providers' types, so a provider whose value does not
   * match the chosen case only fails with a ClassCastException inside get().
   */
  public UseCaseProvider(Provider firstProvider, Provider secondProvider, Provider thirdProvider, int index) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.index = index;
  }

  @Override
  public final Object get() {
    switch (index) {
      case 7:
      return new VideoFeaturesViewModel((SnsAppSpecifics) firstProvider.get(), (MetadataRepository) secondProvider.get(), (ConfigRepository) thirdProvider.get());

      case 9:
      return new GetBalanceInfoUseCase((SnsEconomy) firstProvider.get(), (EconomyManager) secondProvider.get(), (ConfigRepository) thirdProvider.get());

      case 10:
      return new GetBalanceUseCase((SnsEconomy) firstProvider.get(), (CurrencyFormatter) secondProvider.get(), (ConfigRepository) thirdProvider.get());

      case 13:
      // Besides calling firstProvider.get(), this case casts firstProvider itself to
      // SnsDataRepositoryProvider and calls gifts() on its component field, so here firstProvider
      // must be of that type.
      return new LoadProductsPageUseCase((PaymentsRepository) firstProvider.get(), (SnsGoogleBillingClient) secondProvider.get(), (SnsLogger) thirdProvider.get(), ((SnsDataRepositoryProvider) firstProvider).component.gifts());

      case 17:
      return new PurchaseConfirmUseCase((GooglePurchaseFlowAuth) firstProvider.get(), (SnsGoogleBillingClient) secondProvider.get(), (GooglePurchaseFlowHandler) thirdProvider.get());

      default:
      // Reached only for an index that no case lists, e.g. 8 or 11.
      throw new AssertionError(index);
    }
  }
}
