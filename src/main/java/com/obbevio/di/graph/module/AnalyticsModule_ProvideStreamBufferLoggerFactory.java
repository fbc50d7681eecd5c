/*
 * Provider for AnalyticsModule.provideStreamBufferLogger: get() pulls an AnalyticsManager and a
 * NetworkManager from their providers and passes both in, rejecting a null result.
 */
package com.obbevio.di.graph.module;

import com.obbevio.net.webclient.NetworkManager;
import com.obbevio.util.analytics.AnalyticsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticsModule_ProvideStreamBufferLoggerFactory implements Factory {
  public final Provider<AnalyticsManager> analyticsManagerProvider;

  public final Provider<NetworkManager> networkManagerProvider;

  public AnalyticsModule_ProvideStreamBufferLoggerFactory(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<NetworkManager> networkManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.networkManagerProvider = networkManagerProvider;
  }

  @Override
  public Object get() {
    // The AnalyticsManager is resolved on each call, so any sharing of one manager between loggers
    // depends on how that binding is scoped.
    return Preconditions.checkNotNull(
        AnalyticsModule.provideStreamBufferLogger(analyticsManagerProvider.get(), networkManagerProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
