/*
 * Dagger factory that builds the bonus payout request preference from a Context taken from its
 * provider on each get. A null result from SnsLiveModule fails Dagger's non-null check.
 */
package io.wondrous.sns.di;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SnsLiveModule_ProvideBonusPayoutRequestInfoPreferenceFactory implements Factory {
  public final Provider<Context> contextProvider;

  public SnsLiveModule_ProvideBonusPayoutRequestInfoPreferenceFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    return Preconditions.checkNotNull(SnsLiveModule.provideBonusPayoutRequestInfoPreference(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
