/*
 * Provider for AnalyticsModule.providePromptExperimentsMap: get() pulls a Context, the
 * AppRatingHelper and the RelaxPrivacyHelper from their providers and passes all three to that
 * method.
 */
package com.obbevio.di.graph.module;

import android.content.Context;

import com.obbevio.prompt.AppRatingHelper;
import com.obbevio.prompt.RelaxPrivacyHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticsModule_ProvidePromptExperimentsMapFactory implements Factory {
  public final Provider<Context> contextProvider;

  public final Provider<AppRatingHelper> appRatingHelperProvider;

  /**
   * Both helper inputs must be bound in the graph; a missing binding stops the graph from
   * building.
   */
  public final Provider<RelaxPrivacyHelper> relaxPrivacyHelperProvider;

  public AnalyticsModule_ProvidePromptExperimentsMapFactory(Provider<Context> contextProvider,
      Provider<AppRatingHelper> appRatingHelperProvider,
      Provider<RelaxPrivacyHelper> relaxPrivacyHelperProvider) {
    this.contextProvider = contextProvider;
    this.appRatingHelperProvider = appRatingHelperProvider;
    this.relaxPrivacyHelperProvider = relaxPrivacyHelperProvider;
  }

  @Override
  public Object get() {
    // A null from the module method throws a NullPointerException with the shown message;
    // otherwise the result is returned as a plain Object with no caching.
    return Preconditions.checkNotNull(
        AnalyticsModule.providePromptExperimentsMap(contextProvider.get(), appRatingHelperProvider.get(), relaxPrivacyHelperProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
