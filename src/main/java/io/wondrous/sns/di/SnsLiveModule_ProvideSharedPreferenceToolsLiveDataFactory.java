/*
 * Dagger factory that creates a StreamerBonusLiveDataPreference by passing the injected Context to
 * SnsLiveModule.provideStreamerBonusLiveDataPreference.
 */
package io.wondrous.sns.di;

import android.content.Context;

import io.wondrous.sns.livetools.StreamerBonusLiveDataPreference;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SnsLiveModule_ProvideSharedPreferenceToolsLiveDataFactory implements Factory<StreamerBonusLiveDataPreference> {
  public final Provider<Context> contextProvider;

  public SnsLiveModule_ProvideSharedPreferenceToolsLiveDataFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public StreamerBonusLiveDataPreference get() {
    // The Context comes from the provider on each call. Should the module method return null,
    // checkNotNull throws a NullPointerException with the message given.
    return Preconditions.checkNotNull(SnsLiveModule.provideStreamerBonusLiveDataPreference(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
