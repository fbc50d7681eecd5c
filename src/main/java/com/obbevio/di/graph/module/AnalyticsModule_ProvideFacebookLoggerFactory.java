/*
 * Provider for AnalyticsModule.provideFacebookLogger: get() pulls a Context and the
 * GlobalFacebookDrivenInstallationPref from their providers, passes both in, and rejects a null
 * result.
 */
package com.obbevio.di.graph.module;

import android.content.Context;

import com.obbevio.preferences.global.GlobalFacebookDrivenInstallationPref;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticsModule_ProvideFacebookLoggerFactory implements Factory {
  public final Provider<Context> contextProvider;

  public final Provider<GlobalFacebookDrivenInstallationPref> installationPrefProvider;

  public AnalyticsModule_ProvideFacebookLoggerFactory(Provider<Context> contextProvider,
      Provider<GlobalFacebookDrivenInstallationPref> installationPrefProvider) {
    this.contextProvider = contextProvider;
    this.installationPrefProvider = installationPrefProvider;
  }

  @Override
  public Object get() {
    // The preference object is fetched afresh on each call, so the module method sees whatever
    // instance the preference binding currently yields.
    return Preconditions.checkNotNull(
        AnalyticsModule.provideFacebookLogger(contextProvider.get(), installationPrefProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
