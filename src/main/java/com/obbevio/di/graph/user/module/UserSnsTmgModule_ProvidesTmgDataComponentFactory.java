/*
 * Supplies a TmgDataComponent to the graph by reading the context, API library, app specifics,
 * economy manager and experiments from their providers and passing them to
 * UserSnsTmgModule.providesTmgDataComponent. It keeps nothing between calls, and it rejects a null
 * result.
 */
package com.obbevio.di.graph.user.module;

import android.content.Context;

import com.obbevio.experiments.AppExperiments;
import com.obbevio.sns.SnsAppSpecificsTagged;
import com.obbevio.sns.SnsEconomyManagerTagged;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.wondrous.sns.api.tmg.TmgApiLibrary;
import io.wondrous.sns.data.di.TmgDataComponent;

import javax.inject.Provider;

/**
 * Each get() reads its five providers in order and calls the module method again.
 */
public final class UserSnsTmgModule_ProvidesTmgDataComponentFactory implements Factory<TmgDataComponent> {
  public final Provider<Context> contextProvider;

  public final Provider<TmgApiLibrary> apiLibraryProvider;

  public final Provider<SnsAppSpecificsTagged> appSpecificsProvider;

  public final Provider<SnsEconomyManagerTagged> economyManagerProvider;

  public final Provider<AppExperiments> appExperimentsProvider;

  /**
   * Only stores the providers, so building the factory resolves none of the inputs.
   */
  public UserSnsTmgModule_ProvidesTmgDataComponentFactory(Provider<Context> contextProvider, Provider<TmgApiLibrary> apiLibraryProvider, Provider<SnsAppSpecificsTagged> appSpecificsProvider, Provider<SnsEconomyManagerTagged> economyManagerProvider, Provider<AppExperiments> appExperimentsProvider) {
    this.contextProvider = contextProvider;
    this.apiLibraryProvider = apiLibraryProvider;
    this.appSpecificsProvider = appSpecificsProvider;
    this.economyManagerProvider = economyManagerProvider;
    this.appExperimentsProvider = appExperimentsProvider;
  }

  @Override
  public TmgDataComponent get() {
    // Arguments are evaluated in parameter order before the module method runs. A null from the
    // module method makes checkNotNull throw a NullPointerException with the message below, so
    // dependents never receive null.
    return Preconditions.checkNotNull(UserSnsTmgModule.providesTmgDataComponent(contextProvider.get(), apiLibraryProvider.get(), appSpecificsProvider.get(), economyManagerProvider.get(), appExperimentsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
