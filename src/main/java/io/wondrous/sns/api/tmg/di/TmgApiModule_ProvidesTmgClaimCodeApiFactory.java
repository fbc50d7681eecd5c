/*
 * Creates a TmgClaimCodeApi by handing a provided Retrofit to TmgApiModule.providesTmgClaimCodeApi
 * and checking that the result is non-null.
 */
package io.wondrous.sns.api.tmg.di;

import io.wondrous.sns.api.tmg.claimcode.TmgClaimCodeApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TmgApiModule_ProvidesTmgClaimCodeApiFactory implements Factory {
  /**
   * Resolved on demand in get(); the factory caches neither the Retrofit nor the API.
   */
  private final Provider<Retrofit> retrofitProvider;

  public TmgApiModule_ProvidesTmgClaimCodeApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static TmgApiModule_ProvidesTmgClaimCodeApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new TmgApiModule_ProvidesTmgClaimCodeApiFactory(retrofitProvider);
  }

  /**
   * Same path as get() minus the provider lookup; a null module result is turned into a
   * NullPointerException.
   */
  public static TmgClaimCodeApi providesTmgClaimCodeApi(Retrofit retrofit) {
    TmgClaimCodeApi api = TmgApiModule.providesTmgClaimCodeApi(retrofit);
    Preconditions.checkNotNull(api);
    return api;
  }

  @Override
  public TmgClaimCodeApi get() {
    return providesTmgClaimCodeApi(retrofitProvider.get());
  }
}
