/*
 * Provider for AnalyticsModule.provideFirebaseLogger: get() pulls a FirebaseAnalytics instance
 * from its provider and passes it in, rejecting a null result.
 */
package com.obbevio.di.graph.module;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticsModule_ProvideFirebaseLoggerFactory implements Factory {
  public final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  public AnalyticsModule_ProvideFirebaseLoggerFactory(
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
  }

  @Override
  public Object get() {
    // Because the FirebaseAnalytics input is resolved inside get(), its binding is only created
    // when a logger is first requested.
    return Preconditions.checkNotNull(
        AnalyticsModule.provideFirebaseLogger(firebaseAnalyticsProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
