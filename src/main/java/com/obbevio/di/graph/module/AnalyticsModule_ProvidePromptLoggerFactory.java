/*
 * Provider for AnalyticsModule.providePromptLogger: get() pulls the ExperimentsManager and a
 * PromptExperimentsMap from their providers and passes both in, rejecting a null result.
 */
package com.obbevio.di.graph.module;

import com.obbevio.experiments.ExperimentsManager;
import com.obbevio.prompt.PromptExperimentsMap;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticsModule_ProvidePromptLoggerFactory implements Factory {
  public final Provider<ExperimentsManager> experimentsManagerProvider;

  /**
   * The PromptExperimentsMap is requested on every call, so an unscoped binding for it is rebuilt
   * each time this factory runs.
   */
  public final Provider<PromptExperimentsMap> promptExperimentsMapProvider;

  public AnalyticsModule_ProvidePromptLoggerFactory(
      Provider<ExperimentsManager> experimentsManagerProvider,
      Provider<PromptExperimentsMap> promptExperimentsMapProvider) {
    this.experimentsManagerProvider = experimentsManagerProvider;
    this.promptExperimentsMapProvider = promptExperimentsMapProvider;
  }

  @Override
  public Object get() {
    return Preconditions.checkNotNull(
        AnalyticsModule.providePromptLogger(experimentsManagerProvider.get(), promptExperimentsMapProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
