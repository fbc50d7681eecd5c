/*
 * Implements a Dagger Factory that builds a SharedPreferencesFactory on each get call by passing
 * the Application from its injected provider to PreferenceModule.provideSharedPreferencesFactory.
 */
package com.obbevio.di.graph.module;

import android.app.Application;

import com.obbevio.preferences.SharedPreferencesFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreferenceModule_ProvideSharedPreferencesFactoryFactory implements Factory {
  public final Provider<Application> applicationProvider;

  public PreferenceModule_ProvideSharedPreferencesFactoryFactory(
      Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Object get() {
    SharedPreferencesFactory factory = PreferenceModule.provideSharedPreferencesFactory(applicationProvider.get());
    // A null result from the module method fails here with the given message instead of reaching
    // the consumer.
    return Preconditions.checkNotNull(factory, "Cannot return null from a non-@Nullable @Provides method");
  }
}
