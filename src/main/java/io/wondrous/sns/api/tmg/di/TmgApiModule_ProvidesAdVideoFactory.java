/*
 * Supplies the ad video API for injection by passing a Retrofit instance from the provider to
 * TmgApiModule.providesAdVideo. The static providesAdVideo method wraps that module call with a
 * null check.
 */
package io.wondrous.sns.api.tmg.di;

import io.wondrous.sns.api.tmg.advideo.TmgAdVideoApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TmgApiModule_ProvidesAdVideoFactory implements Factory<TmgAdVideoApi> {
  public final Provider<Retrofit> retrofitProvider;

  public TmgApiModule_ProvidesAdVideoFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TmgAdVideoApi get() {
    // Retrofit is obtained on every get call, so whether the API object is shared depends on the
    // provider and the enclosing graph.
    return providesAdVideo(retrofitProvider.get());
  }

  public static TmgApiModule_ProvidesAdVideoFactory create(Provider<Retrofit> retrofitProvider) {
    return new TmgApiModule_ProvidesAdVideoFactory(retrofitProvider);
  }

  public static TmgAdVideoApi providesAdVideo(Retrofit retrofit) {
    TmgAdVideoApi instance = TmgApiModule.providesAdVideo(retrofit);
    // A null from the module fails here with a NullPointerException carrying this message, instead
    // of reaching callers.
    Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
    return instance;
  }
}
