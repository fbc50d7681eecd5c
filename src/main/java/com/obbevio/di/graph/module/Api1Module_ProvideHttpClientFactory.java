/*
 * Provider for Api1Module.provideHttpClient: get() pulls an OkHttpClient.Builder from its provider
 * and passes it in, rejecting a null result.
 */
package com.obbevio.di.graph.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class Api1Module_ProvideHttpClientFactory implements Factory {
  public final Provider<OkHttpClient.Builder> clientBuilderProvider;

  public Api1Module_ProvideHttpClientFactory(Provider<OkHttpClient.Builder> clientBuilderProvider) {
    this.clientBuilderProvider = clientBuilderProvider;
  }

  @Override
  public Object get() {
    // The builder is fetched on each call, so an unscoped builder binding yields a separate
    // builder per client.
    return Preconditions.checkNotNull(
        Api1Module.provideHttpClient(clientBuilderProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
