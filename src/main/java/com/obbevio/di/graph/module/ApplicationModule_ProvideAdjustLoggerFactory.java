/*
 * Supplies the Adjust logger from ApplicationModule.provideAdjustLogger. Three inputs are resolved
 * eagerly on each get(): Context, ExperimentsManager and the prod-environment pref.
 * AdjustPreferences is handed over only as a Lazy wrapper.
 */
package com.obbevio.di.graph.module;

import android.content.Context;

import com.obbevio.experiments.ExperimentsManager;
import com.obbevio.preferences.global.GlobalAdjustProdEnvironmentPref;
import com.obbevio.util.analytics.loggers.adjust.AdjustPreferences;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideAdjustLoggerFactory implements Factory {
  public final Provider<Context> contextProvider;

  public final Provider<ExperimentsManager> experimentsManagerProvider;

  public final Provider<GlobalAdjustProdEnvironmentPref> adjustProdEnvironmentPrefProvider;

  public final Provider<AdjustPreferences> adjustPreferencesProvider;

  public ApplicationModule_ProvideAdjustLoggerFactory(Provider<Context> contextProvider,
      Provider<ExperimentsManager> experimentsManagerProvider,
      Provider<GlobalAdjustProdEnvironmentPref> adjustProdEnvironmentPrefProvider,
      Provider<AdjustPreferences> adjustPreferencesProvider) {
    this.contextProvider = contextProvider;
    this.experimentsManagerProvider = experimentsManagerProvider;
    this.adjustProdEnvironmentPrefProvider = adjustProdEnvironmentPrefProvider;
    this.adjustPreferencesProvider = adjustPreferencesProvider;
  }

  @Override
  public Object get() {
    // DoubleCheck.lazy wraps the provider without calling it, so AdjustPreferences is resolved
    // only when the logger calls get() on the Lazy, and then at most once per Lazy. Each factory
    // call creates a new Lazy, so two loggers built here never share one resolved instance.
    return Preconditions.checkNotNull(
        ApplicationModule.provideAdjustLogger(contextProvider.get(), experimentsManagerProvider.get(), adjustProdEnvironmentPrefProvider.get(), DoubleCheck.lazy(adjustPreferencesProvider)),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
