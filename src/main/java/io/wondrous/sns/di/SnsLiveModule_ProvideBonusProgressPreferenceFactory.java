/*
 * Dagger factory that calls SnsLiveModule.provideStreamerBonusProgressPreference with the
 * provider's Context on every get. Reusing a single instance depends on the component's scoping
 * around it.
 */
package io.wondrous.sns.di;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SnsLiveModule_ProvideBonusProgressPreferenceFactory implements Factory {
  public final Provider<Context> contextProvider;

  public SnsLiveModule_ProvideBonusProgressPreferenceFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    return Preconditions.checkNotNull(SnsLiveModule.provideStreamerBonusProgressPreference(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
