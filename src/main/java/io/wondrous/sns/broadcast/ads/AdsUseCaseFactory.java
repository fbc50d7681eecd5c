/*
 * Dependency injection holds this factory and calls get() to build an object from the stored
 * providers, switching on the index fixed at construction. Index 6 casts each of the first five
 * providers' results to the matching parameter type of the Google purchase flow view model's
 * constructor; any other index fails.
 */
package io.wondrous.sns.broadcast.ads;

import io.wondrous.sns.logger.SnsLogger;

import javax.inject.Provider;

import sns.economy.usecase.GetBalanceUseCase;
import sns.payments.google.billing.SnsGoogleBilling;
import sns.payments.purchase.flow.google.GooglePurchaseFlowAuth;
import sns.payments.purchase.flow.google.internal.GooglePurchaseFlowViewModel;
import sns.payments.purchase.flow.google.usecase.PurchaseUpdatesUseCase;

/**
 * Builds the view model that index selects from its providers, read on every get(); nothing is
 * cached here. The Google purchase flow's view model (index 6) reads the first five.
 */
public final class AdsUseCaseFactory implements dagger.internal.Factory {
  public final Provider firstProvider;

  public final Provider secondProvider;

  public final Provider thirdProvider;

  public final Provider fourthProvider;

  public final Provider fifthProvider;

  public final Provider sixthProvider;

  public final Provider seventhProvider;

  /**
   * Final and set once, so every get() on one instance takes the same branch.
   */
  public final int index;

  public AdsUseCaseFactory(Provider firstProvider, Provider secondProvider, Provider thirdProvider, Provider fourthProvider,
      Provider fifthProvider, Provider sixthProvider, Provider seventhProvider, int index) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
    this.fifthProvider = fifthProvider;
    this.sixthProvider = sixthProvider;
    this.seventhProvider = seventhProvider;
    this.index = index;
  }

  @Override
  public final Object get() {
    switch (index) {
      case 6:
      // Provider order must follow the constructor's parameter order; a provider in the wrong slot
      // surfaces only as a ClassCastException here.
      return new GooglePurchaseFlowViewModel((GooglePurchaseFlowAuth) firstProvider.get(), (SnsLogger) secondProvider.get(),
          (SnsGoogleBilling) thirdProvider.get(), (PurchaseUpdatesUseCase) fourthProvider.get(), (GetBalanceUseCase) fifthProvider.get());

      default:
      // The AssertionError carries the unmatched index, so a wrongly wired factory shows which
      // index it held.
      throw new AssertionError(index);
    }
  }
}
