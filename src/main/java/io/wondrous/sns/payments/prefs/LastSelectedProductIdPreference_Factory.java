/*
 * Builds a LastSelectedProductIdPreference from two injected providers, SharedPreferences and the
 * current PaymentType, so that preference can be set up for that payment type.
 */
package io.wondrous.sns.payments.prefs;

import android.content.SharedPreferences;

import io.wondrous.sns.data.model.payments.PaymentType;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class LastSelectedProductIdPreference_Factory implements Factory {
  public final Provider<SharedPreferences> preferencesProvider;

  public final Provider<PaymentType> paymentTypeProvider;

  public LastSelectedProductIdPreference_Factory(
      Provider<SharedPreferences> preferencesProvider,
      Provider<PaymentType> paymentTypeProvider) {
    this.preferencesProvider = preferencesProvider;
    this.paymentTypeProvider = paymentTypeProvider;
  }

  @Override
  public Object get() {
    // Both providers are queried on every call, preferences first and then payment type, matching
    // the constructor's parameter order.
    return new LastSelectedProductIdPreference(preferencesProvider.get(), paymentTypeProvider.get());
  }
}
