/*
 * Supplies the tagged error handler to a Dagger graph. Each get() pulls a Context, a
 * NetworkManager and an AnalyticsManager from the three providers held in the fields and passes
 * them, in that order, to Api1Module.providesTaggedErrorHandler.
 */
package com.obbevio.di.graph.module;

import android.content.Context;

import com.obbevio.net.webclient.NetworkManager;
import com.obbevio.util.analytics.AnalyticsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class Api1Module_ProvidesTaggedErrorHandlerFactory implements Factory {
  public final Provider<Context> contextProvider;

  public final Provider<NetworkManager> networkManagerProvider;

  public final Provider<AnalyticsManager> analyticsManagerProvider;

  public Api1Module_ProvidesTaggedErrorHandlerFactory(Provider<Context> contextProvider,
      Provider<NetworkManager> networkManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.contextProvider = contextProvider;
    this.networkManagerProvider = networkManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public Object get() {
    // Nothing is cached, so every call queries all three providers again, left to right. If the
    // module returns null, Preconditions throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        Api1Module.providesTaggedErrorHandler(contextProvider.get(), networkManagerProvider.get(), analyticsManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
