/*
 * Supplies ProviderIdentifierApi for injection by handing a Retrofit instance from the provider to
 * TmgApiModule.providesIdentifierApi. The static method of the same name wraps that call so a null
 * result cannot escape.
 */
package io.wondrous.sns.api.tmg.di;

import io.wondrous.sns.api.tmg.user.ProviderIdentifierApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TmgApiModule_ProvidesIdentifierApiFactory implements Factory<ProviderIdentifierApi> {
  public final Provider<Retrofit> retrofitProvider;

  public TmgApiModule_ProvidesIdentifierApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ProviderIdentifierApi get() {
    // The factory keeps only the provider, so a new Retrofit lookup and module call happen on each
    // request.
    return providesIdentifierApi(retrofitProvider.get());
  }

  public static TmgApiModule_ProvidesIdentifierApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new TmgApiModule_ProvidesIdentifierApiFactory(retrofitProvider);
  }

  public static ProviderIdentifierApi providesIdentifierApi(Retrofit retrofit) {
    ProviderIdentifierApi instance = TmgApiModule.providesIdentifierApi(retrofit);
    // Throws NullPointerException with this message if the module method returned null.
    Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
    return instance;
  }
}
