/*
 * Supplies the app update manager from ApplicationModule.provideAppUpdateManager. It is built from
 * the Application, GlobalPreferences and the version-one TaggedApi, each pulled from its provider
 * on every get().
 */
package com.obbevio.di.graph.module;

import android.app.Application;

import com.obbevio.api.v1.TaggedApi;
import com.obbevio.preferences.GlobalPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideAppUpdateManagerFactory implements Factory {
  public final Provider<Application> applicationProvider;

  public final Provider<GlobalPreferences> globalPreferencesProvider;

  public final Provider<TaggedApi> taggedApiProvider;

  public ApplicationModule_ProvideAppUpdateManagerFactory(
      Provider<Application> applicationProvider,
      Provider<GlobalPreferences> globalPreferencesProvider, Provider<TaggedApi> taggedApiProvider) {
    this.applicationProvider = applicationProvider;
    this.globalPreferencesProvider = globalPreferencesProvider;
    this.taggedApiProvider = taggedApiProvider;
  }

  @Override
  public Object get() {
    // The three providers are queried left to right, so an exception in the Application or
    // GlobalPreferences lookup prevents the TaggedApi lookup. No manager is cached, and a null
    // module result throws NullPointerException.
    return Preconditions.checkNotNull(
        ApplicationModule.provideAppUpdateManager(applicationProvider.get(), globalPreferencesProvider.get(), taggedApiProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
