/*
 * Creates a TmgPaymentsApi from a Retrofit through TmgApiModule.providesPaymentApi, refusing a
 * null result.
 */
package io.wondrous.sns.api.tmg.di;

import io.wondrous.sns.api.tmg.payments.TmgPaymentsApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TmgApiModule_ProvidesPaymentApiFactory implements Factory {
  /**
   * Held unresolved so a Retrofit is requested only when a payments API is actually asked for.
   */
  private final Provider<Retrofit> retrofitProvider;

  public TmgApiModule_ProvidesPaymentApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static TmgApiModule_ProvidesPaymentApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new TmgApiModule_ProvidesPaymentApiFactory(retrofitProvider);
  }

  public static TmgPaymentsApi providesPaymentApi(Retrofit retrofit) {
    TmgPaymentsApi api = TmgApiModule.providesPaymentApi(retrofit);
    Preconditions.checkNotNull(api);
    return api;
  }

  @Override
  public TmgPaymentsApi get() {
    // Each call goes back to the provider and the module; any single shared instance has to come
    // from the provider or the module, not from here.
    return providesPaymentApi(retrofitProvider.get());
  }
}
