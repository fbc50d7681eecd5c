/*
 * Assembles the ExperimentsManager from an ExperimentsSourceManager, an AuthenticationManager and
 * an IExperimentsService, each drawn from its provider and passed to the static
 * ExperimentsModule.provideExperimentsManager on every get call.
 */
package com.obbevio.di.graph.module;

import com.obbevio.authentication.AuthenticationManager;
import com.obbevio.experiments.source.ExperimentsSourceManager;
import com.obbevio.service.interfaces.IExperimentsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Providers are stored rather than instances, so the constructor resolves none of the three
 * dependencies; that happens only inside get.
 */
public final class ExperimentsModule_ProvideExperimentsManagerFactory implements Factory {
  public final Provider<ExperimentsSourceManager> experimentsSourceManagerProvider;

  public final Provider<AuthenticationManager> authenticationManagerProvider;

  public final Provider<IExperimentsService> experimentsServiceProvider;

  public ExperimentsModule_ProvideExperimentsManagerFactory(
      Provider<ExperimentsSourceManager> experimentsSourceManagerProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<IExperimentsService> experimentsServiceProvider) {
    this.experimentsSourceManagerProvider = experimentsSourceManagerProvider;
    this.authenticationManagerProvider = authenticationManagerProvider;
    this.experimentsServiceProvider = experimentsServiceProvider;
  }

  @Override
  public Object get() {
    // Arguments are fetched in the order source manager, authentication manager, service; a null
    // manager throws a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        ExperimentsModule.provideExperimentsManager(experimentsSourceManagerProvider.get(), authenticationManagerProvider.get(), experimentsServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
