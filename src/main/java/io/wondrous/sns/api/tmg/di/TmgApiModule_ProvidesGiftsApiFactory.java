/*
 * Supplies TmgGiftsApi objects by passing the Retrofit from the stored provider to
 * TmgApiModule.providesGiftsApi.
 */
package io.wondrous.sns.api.tmg.di;

import io.wondrous.sns.api.tmg.gifts.TmgGiftsApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TmgApiModule_ProvidesGiftsApiFactory implements Factory {
  private final Provider<Retrofit> retrofitProvider;

  public TmgApiModule_ProvidesGiftsApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static TmgApiModule_ProvidesGiftsApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new TmgApiModule_ProvidesGiftsApiFactory(retrofitProvider);
  }

  public static TmgGiftsApi providesGiftsApi(Retrofit retrofit) {
    TmgGiftsApi giftsApi = TmgApiModule.providesGiftsApi(retrofit);
    // The check rejects a null gifts API from the module method before any caller gets it.
    Preconditions.checkNotNullFromProvides(giftsApi);
    return giftsApi;
  }

  @Override
  public TmgGiftsApi get() {
    // The factory caches nothing, so each call repeats the provider lookup and the module call.
    return providesGiftsApi(retrofitProvider.get());
  }
}
