/*
 * Yields a TmgStreamHistoryApi by giving a provided Retrofit to
 * TmgApiModule.providesStreamHistoryApi and rejecting a null return.
 */
package io.wondrous.sns.api.tmg.di;

import io.wondrous.sns.api.tmg.streamhistory.TmgStreamHistoryApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TmgApiModule_ProvidesStreamHistoryApiFactory implements Factory {
  /**
   * Nothing is resolved at construction; the Retrofit is requested only inside get().
   */
  private final Provider<Retrofit> retrofitProvider;

  public TmgApiModule_ProvidesStreamHistoryApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static TmgApiModule_ProvidesStreamHistoryApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new TmgApiModule_ProvidesStreamHistoryApiFactory(retrofitProvider);
  }

  public static TmgStreamHistoryApi providesStreamHistoryApi(Retrofit retrofit) {
    TmgStreamHistoryApi api = TmgApiModule.providesStreamHistoryApi(retrofit);
    Preconditions.checkNotNull(api);
    return api;
  }

  @Override
  public TmgStreamHistoryApi get() {
    // Every call repeats both the provider lookup and the module call, so identical instances are
    // not guaranteed by this factory.
    return providesStreamHistoryApi(retrofitProvider.get());
  }
}
