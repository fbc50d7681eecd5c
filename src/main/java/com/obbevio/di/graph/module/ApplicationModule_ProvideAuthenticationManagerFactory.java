/*
 * Supplies the authentication manager from ApplicationModule.provideAuthenticationManager, which
 * receives the Application and GlobalPreferences.
 */
package com.obbevio.di.graph.module;

import android.app.Application;

import com.obbevio.preferences.GlobalPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideAuthenticationManagerFactory implements Factory {
  public final Provider<Application> applicationProvider;

  public final Provider<GlobalPreferences> globalPreferencesProvider;

  public ApplicationModule_ProvideAuthenticationManagerFactory(
      Provider<Application> applicationProvider,
      Provider<GlobalPreferences> globalPreferencesProvider) {
    this.applicationProvider = applicationProvider;
    this.globalPreferencesProvider = globalPreferencesProvider;
  }

  @Override
  public Object get() {
    // The Application is resolved before GlobalPreferences, and both lookups happen on every call
    // because the factory stores no manager. A null return from the module is rejected with
    // NullPointerException.
    return Preconditions.checkNotNull(
        ApplicationModule.provideAuthenticationManager(applicationProvider.get(), globalPreferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
