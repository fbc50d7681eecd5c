/*
 * Delivers a TmgSearchApi by feeding a provided Retrofit to TmgApiModule.providesSearchApi and
 * checking that the result is non-null.
 */
package io.wondrous.sns.api.tmg.di;

import io.wondrous.sns.api.tmg.search.TmgSearchApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TmgApiModule_ProvidesSearchApiFactory implements Factory {
  /**
   * Kept unresolved until get(), so building the factory does not create a Retrofit.
   */
  private final Provider<Retrofit> retrofitProvider;

  public TmgApiModule_ProvidesSearchApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static TmgApiModule_ProvidesSearchApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new TmgApiModule_ProvidesSearchApiFactory(retrofitProvider);
  }

  public static TmgSearchApi providesSearchApi(Retrofit retrofit) {
    TmgSearchApi api = TmgApiModule.providesSearchApi(retrofit);
    Preconditions.checkNotNull(api);
    return api;
  }

  @Override
  public TmgSearchApi get() {
    // A fresh provider lookup and module call happen on every invocation; there is no caching
    // here.
    return providesSearchApi(retrofitProvider.get());
  }
}
