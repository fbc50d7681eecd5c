/*
 * Builds a PaymentsViewModel from the LastSelectedProductIdPreference supplied by the injected
 * provider.
 */
package io.wondrous.sns.payments.nativeimpl;

import io.wondrous.sns.payments.prefs.LastSelectedProductIdPreference;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class PaymentsViewModel_Factory implements Factory {
  public final Provider<LastSelectedProductIdPreference> preferenceProvider;

  public PaymentsViewModel_Factory(Provider<LastSelectedProductIdPreference> preferenceProvider) {
    this.preferenceProvider = preferenceProvider;
  }

  @Override
  public Object get() {
    // Calls the provider on every get, so each call creates a new view model around whatever
    // preference the provider hands back.
    return new PaymentsViewModel(preferenceProvider.get());
  }
}
