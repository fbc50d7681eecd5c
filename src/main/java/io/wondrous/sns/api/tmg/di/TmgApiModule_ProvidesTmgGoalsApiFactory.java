/*
 * Produces a TmgGoalsApi by passing a provided Retrofit to TmgApiModule.providesTmgGoalsApi, with
 * a non-null check on the result.
 */
package io.wondrous.sns.api.tmg.di;

import io.wondrous.sns.api.tmg.goals.TmgGoalsApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TmgApiModule_ProvidesTmgGoalsApiFactory implements Factory {
  /**
   * Kept unresolved until get(), so constructing the factory costs no network setup.
   */
  private final Provider<Retrofit> retrofitProvider;

  public TmgApiModule_ProvidesTmgGoalsApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static TmgApiModule_ProvidesTmgGoalsApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new TmgApiModule_ProvidesTmgGoalsApiFactory(retrofitProvider);
  }

  /**
   * Static entry for callers holding a Retrofit; a null from the module throws instead of being
   * returned.
   */
  public static TmgGoalsApi providesTmgGoalsApi(Retrofit retrofit) {
    TmgGoalsApi api = TmgApiModule.providesTmgGoalsApi(retrofit);
    Preconditions.checkNotNull(api);
    return api;
  }

  @Override
  public TmgGoalsApi get() {
    return providesTmgGoalsApi(retrofitProvider.get());
  }
}
