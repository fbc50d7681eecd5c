/*
 * Supplies TmgNextGuestApi objects by handing the Retrofit from the stored provider to
 * TmgApiModule.providesNextGuestApi and checking what it returns.
 */
package io.wondrous.sns.api.tmg.di;

import io.wondrous.sns.api.tmg.nextguest.TmgNextGuestApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TmgApiModule_ProvidesNextGuestApiFactory implements Factory {
  private final Provider<Retrofit> retrofitProvider;

  public TmgApiModule_ProvidesNextGuestApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static TmgApiModule_ProvidesNextGuestApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new TmgApiModule_ProvidesNextGuestApiFactory(retrofitProvider);
  }

  public static TmgNextGuestApi providesNextGuestApi(Retrofit retrofit) {
    TmgNextGuestApi nextGuestApi = TmgApiModule.providesNextGuestApi(retrofit);
    // The check throws if the module method returns null, so callers never receive a null
    // next-guest API.
    Preconditions.checkNotNullFromProvides(nextGuestApi);
    return nextGuestApi;
  }

  @Override
  public TmgNextGuestApi get() {
    // A new Retrofit lookup and module call happen on every get(). Nothing is cached between
    // calls.
    return providesNextGuestApi(retrofitProvider.get());
  }
}
