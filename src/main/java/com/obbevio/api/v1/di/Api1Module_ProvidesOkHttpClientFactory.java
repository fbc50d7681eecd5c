/*
 * Passes an OkHttpClient from clientProvider through Api1Module.providesOkHttpClient and returns
 * the client that method gives back, throwing if that client is null.
 */
package com.obbevio.api.v1.di;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import dagger.internal.Preconditions;

public final class Api1Module_ProvidesOkHttpClientFactory implements Provider<OkHttpClient> {
  public final Provider<OkHttpClient> clientProvider;

  public Api1Module_ProvidesOkHttpClientFactory(Provider<OkHttpClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public OkHttpClient get() {
    // Asks clientProvider on every call and runs the module method each time; this factory keeps
    // no value between calls.
    return providesOkHttpClient(clientProvider.get());
  }

  public static Api1Module_ProvidesOkHttpClientFactory create(
      Provider<OkHttpClient> clientProvider) {
    return new Api1Module_ProvidesOkHttpClientFactory(clientProvider);
  }

  public static OkHttpClient providesOkHttpClient(OkHttpClient client) {
    OkHttpClient provided = Api1Module.providesOkHttpClient(client);
    Preconditions.checkNotNullFromProvides(provided);
    return provided;
  }
}
