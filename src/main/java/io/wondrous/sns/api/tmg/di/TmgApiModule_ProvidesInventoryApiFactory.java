/*
 * Supplies TmgInventoryApi objects by passing a Retrofit from the stored provider to
 * TmgApiModule.providesInventoryApi and checking the result.
 */
package io.wondrous.sns.api.tmg.di;

import io.wondrous.sns.api.tmg.inventory.TmgInventoryApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TmgApiModule_ProvidesInventoryApiFactory implements Factory {
  private final Provider<Retrofit> retrofitProvider;

  public TmgApiModule_ProvidesInventoryApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static TmgApiModule_ProvidesInventoryApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new TmgApiModule_ProvidesInventoryApiFactory(retrofitProvider);
  }

  public static TmgInventoryApi providesInventoryApi(Retrofit retrofit) {
    TmgInventoryApi inventoryApi = TmgApiModule.providesInventoryApi(retrofit);
    // The check throws if the module method gives back null, so a null inventory API never reaches
    // callers.
    Preconditions.checkNotNullFromProvides(inventoryApi);
    return inventoryApi;
  }

  @Override
  public TmgInventoryApi get() {
    // The provider and the module method run again on every call. The factory holds no earlier
    // instance.
    return providesInventoryApi(retrofitProvider.get());
  }
}
