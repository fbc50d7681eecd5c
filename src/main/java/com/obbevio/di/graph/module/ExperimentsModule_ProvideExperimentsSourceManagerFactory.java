/*
 * Defers building the experiments source manager until get() is called. It then passes the
 * context, auth manager, experiments service, sync preference and preferences factory, read from
 * their providers, to ExperimentsModule.provideExperimentsSourceManager. The class implements the
 * raw Factory type, so get() returns Object and callers must cast the result to
 * ExperimentsSourceManager.
 */
package com.obbevio.di.graph.module;

import android.content.Context;

import com.obbevio.authentication.AuthenticationManager;
import com.obbevio.preferences.ExperimentsSyncPreference;
import com.obbevio.preferences.SharedPreferencesFactory;
import com.obbevio.service.interfaces.IExperimentsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExperimentsModule_ProvideExperimentsSourceManagerFactory implements Factory {
  /**
   * Providers are kept unread, so creating this factory builds none of the five dependencies.
   */
  public final Provider<Context> contextProvider;

  public final Provider<AuthenticationManager> authenticationManagerProvider;

  public final Provider<IExperimentsService> experimentsServiceProvider;

  public final Provider<ExperimentsSyncPreference> experimentsSyncProvider;

  public final Provider<SharedPreferencesFactory> sharedPreferencesFactoryProvider;

  public ExperimentsModule_ProvideExperimentsSourceManagerFactory(
      Provider<Context> contextProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<IExperimentsService> experimentsServiceProvider,
      Provider<ExperimentsSyncPreference> experimentsSyncProvider,
      Provider<SharedPreferencesFactory> sharedPreferencesFactoryProvider) {
    this.contextProvider = contextProvider;
    this.authenticationManagerProvider = authenticationManagerProvider;
    this.experimentsServiceProvider = experimentsServiceProvider;
    this.experimentsSyncProvider = experimentsSyncProvider;
    this.sharedPreferencesFactoryProvider = sharedPreferencesFactoryProvider;
  }

  /**
   * Each call reads every provider once and calls the provides method again; this class keeps no
   * instance between calls.
   */
  @Override
  public Object get() {
    // Arguments are read left to right, context first and preferences factory last. A null result
    // throws NullPointerException with the given message instead of reaching the caller.
    return Preconditions.checkNotNull(
        ExperimentsModule.provideExperimentsSourceManager(contextProvider.get(),
            authenticationManagerProvider.get(), experimentsServiceProvider.get(),
            experimentsSyncProvider.get(), sharedPreferencesFactoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
