/*
 * Gives the stream experiments object by handing an ExperimentsManager from the stored provider to
 * the static ExperimentsModule.provideStreamExperiments on each get call.
 */
package com.obbevio.di.graph.module;

import com.obbevio.experiments.ExperimentsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExperimentsModule_ProvideStreamExperimentsFactory implements Factory {
  public final Provider<ExperimentsManager> experimentsManagerProvider;

  public ExperimentsModule_ProvideStreamExperimentsFactory(
      Provider<ExperimentsManager> experimentsManagerProvider) {
    this.experimentsManagerProvider = experimentsManagerProvider;
  }

  @Override
  public Object get() {
    // The manager is looked up per call rather than held, and a null result throws a
    // NullPointerException with this text.
    return Preconditions.checkNotNull(
        ExperimentsModule.provideStreamExperiments(experimentsManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
