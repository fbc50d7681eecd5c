/*
 * Dagger factory that produces a new SnsCreditsEconomy on each get(), passing the decimal
 * formatter first and the billing repository second, each fetched from its provider at that
 * moment.
 */
package com.obbevio.sns.economy;

import com.obbevio.data.BillingRepo;
import com.obbevio.live.text.formater.DecimalFormatter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SnsCreditsEconomy_Factory implements Factory<SnsCreditsEconomy> {
  public final Provider<DecimalFormatter> decimalFormatterProvider;

  public final Provider<BillingRepo> billingRepoProvider;

  /**
   * Neither provider is called here, so both are resolved only when get() runs.
   */
  public SnsCreditsEconomy_Factory(
      Provider<DecimalFormatter> decimalFormatterProvider,
      Provider<BillingRepo> billingRepoProvider) {
    this.decimalFormatterProvider = decimalFormatterProvider;
    this.billingRepoProvider = billingRepoProvider;
  }

  @Override
  public SnsCreditsEconomy get() {
    return new SnsCreditsEconomy(decimalFormatterProvider.get(), billingRepoProvider.get());
  }
}
