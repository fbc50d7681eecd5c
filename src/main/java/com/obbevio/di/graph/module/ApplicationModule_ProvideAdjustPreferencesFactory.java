/*
 * Supplies AdjustPreferences by passing the Context from contextProvider to
 * ApplicationModule.provideAdjustPreferences.
 */
package com.obbevio.di.graph.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideAdjustPreferencesFactory implements Factory {
  public final Provider<Context> contextProvider;

  public ApplicationModule_ProvideAdjustPreferencesFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    // The factory keeps no result, so each get() yields whatever the module returns, and a null
    // return causes NullPointerException.
    return Preconditions.checkNotNull(
        ApplicationModule.provideAdjustPreferences(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
