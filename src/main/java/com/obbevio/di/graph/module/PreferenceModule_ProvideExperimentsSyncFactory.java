/*
 * Returns the result of the static PreferenceModule.provideExperimentsSync, called with the
 * Application and a String key, each fetched from its provider when get runs.
 */
package com.obbevio.di.graph.module;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreferenceModule_ProvideExperimentsSyncFactory implements Factory {
  public final Provider<Application> applicationProvider;

  /**
   * This factory passes the key string on to the module method without inspecting it.
   */
  public final Provider<String> keyProvider;

  public PreferenceModule_ProvideExperimentsSyncFactory(
      Provider<Application> applicationProvider, Provider<String> keyProvider) {
    this.applicationProvider = applicationProvider;
    this.keyProvider = keyProvider;
  }

  @Override
  public Object get() {
    // A null result throws a NullPointerException with this message.
    return Preconditions.checkNotNull(
        PreferenceModule.provideExperimentsSync(applicationProvider.get(), keyProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
