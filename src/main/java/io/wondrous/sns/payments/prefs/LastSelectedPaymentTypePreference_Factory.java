/*
 * Builds a LastSelectedPaymentTypePreference on top of the SharedPreferences that the injected
 * provider supplies.
 */
package io.wondrous.sns.payments.prefs;

import android.content.SharedPreferences;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class LastSelectedPaymentTypePreference_Factory implements Factory {
  public final Provider<SharedPreferences> preferencesProvider;

  public LastSelectedPaymentTypePreference_Factory(
      Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public Object get() {
    // The provider is called again on each get, so every call yields a new preference wrapper.
    return new LastSelectedPaymentTypePreference(preferencesProvider.get());
  }
}
