/*
 * Dagger Factory that creates a new RechargeAccountViewModel on each get call. It uses three
 * providers stored by the constructor: the config repository, the last selected payment type
 * preference and the app specifics.
 */
package io.wondrous.sns.payments;

import io.wondrous.sns.SnsAppSpecifics;
import io.wondrous.sns.data.ConfigRepository;
import io.wondrous.sns.payments.prefs.LastSelectedPaymentTypePreference;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class RechargeAccountViewModel_Factory implements Factory {
  public final Provider<ConfigRepository> configRepository;

  public final Provider<LastSelectedPaymentTypePreference> lastSelectedPaymentTypePreference;

  public final Provider<SnsAppSpecifics> snsAppSpecifics;

  public RechargeAccountViewModel_Factory(Provider<ConfigRepository> configRepository,
      Provider<LastSelectedPaymentTypePreference> lastSelectedPaymentTypePreference,
      Provider<SnsAppSpecifics> snsAppSpecifics) {
    this.configRepository = configRepository;
    this.lastSelectedPaymentTypePreference = lastSelectedPaymentTypePreference;
    this.snsAppSpecifics = snsAppSpecifics;
  }

  @Override
  public Object get() {
    // Providers are resolved in constructor parameter order, so a failing config provider stops
    // the call before the other two are asked.
    return new RechargeAccountViewModel(configRepository.get(), lastSelectedPaymentTypePreference.get(), snsAppSpecifics.get());
  }
}
