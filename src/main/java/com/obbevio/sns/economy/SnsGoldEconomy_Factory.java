/*
 * Dagger factory for SnsGoldEconomy. It stores the formatter, authentication manager and store
 * service providers, and on each get() it fetches one value from each, in that order, to build a
 * new instance.
 */
package com.obbevio.sns.economy;

import com.obbevio.authentication.AuthenticationManager;
import com.obbevio.live.text.formater.DecimalFormatter;
import com.obbevio.service.interfaces.IStoreService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SnsGoldEconomy_Factory implements Factory<SnsGoldEconomy> {
  public final Provider<DecimalFormatter> decimalFormatterProvider;

  public final Provider<AuthenticationManager> authenticationManagerProvider;

  public final Provider<IStoreService> storeServiceProvider;

  public SnsGoldEconomy_Factory(
      Provider<DecimalFormatter> decimalFormatterProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<IStoreService> storeServiceProvider) {
    this.decimalFormatterProvider = decimalFormatterProvider;
    this.authenticationManagerProvider = authenticationManagerProvider;
    this.storeServiceProvider = storeServiceProvider;
  }

  /**
   * Provider calls happen in argument order, so if the authentication manager provider throws, the
   * store service is never requested.
   */
  @Override
  public SnsGoldEconomy get() {
    return new SnsGoldEconomy(decimalFormatterProvider.get(), authenticationManagerProvider.get(), storeServiceProvider.get());
  }
}
