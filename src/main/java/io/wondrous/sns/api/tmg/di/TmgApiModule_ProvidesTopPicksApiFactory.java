/*
 * Supplies TmgTopPicksApi for injection. get fetches Retrofit from the provider and passes it to
 * the static providesTopPicksApi, which calls the module method and refuses a null result.
 */
package io.wondrous.sns.api.tmg.di;

import io.wondrous.sns.api.tmg.toppicks.TmgTopPicksApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TmgApiModule_ProvidesTopPicksApiFactory implements Factory<TmgTopPicksApi> {
  public final Provider<Retrofit> retrofitProvider;

  public TmgApiModule_ProvidesTopPicksApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TmgTopPicksApi get() {
    // The module method runs again on each get call, so a fresh API object may be built each time
    // unless the component scopes it.
    return providesTopPicksApi(retrofitProvider.get());
  }

  public static TmgApiModule_ProvidesTopPicksApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new TmgApiModule_ProvidesTopPicksApiFactory(retrofitProvider);
  }

  public static TmgTopPicksApi providesTopPicksApi(Retrofit retrofit) {
    TmgTopPicksApi instance = TmgApiModule.providesTopPicksApi(retrofit);
    // A null return triggers a NullPointerException with this message instead of being handed to
    // the caller.
    Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
    return instance;
  }
}
