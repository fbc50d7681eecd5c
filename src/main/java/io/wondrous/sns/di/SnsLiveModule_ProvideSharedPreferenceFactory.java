package io.wondrous.sns.di;

import android.content.Context;
import android.content.SharedPreferences;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SnsLiveModule_ProvideSharedPreferenceFactory implements Factory<SharedPreferences> {
  public final Provider<Context> contextProvider;

  public SnsLiveModule_ProvideSharedPreferenceFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    // The name "PreferenceHelper" selects the file on disk, so a
    // different name starts from a file without the values stored so far.
    return Preconditions.checkNotNull(contextProvider.get().getSharedPreferences("PreferenceHelper", Context.MODE_PRIVATE), "Cannot return null from a non-@Nullable @Provides method");
  }
}
