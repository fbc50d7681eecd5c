/*
 * Supplies a TaggedApi by fetching a Retrofit from retrofitProvider and passing it to
 * Api1RetrofitModule.provideTaggedApi, repeating both steps on every get() because no result is
 * kept.
 */
package com.obbevio.api.v1.di;

import com.obbevio.api.v1.TaggedApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

import dagger.internal.Preconditions;

public final class Api1RetrofitModule_ProvideTaggedApiFactory implements Provider<TaggedApi> {
  public final Provider<Retrofit> retrofitProvider;

  public Api1RetrofitModule_ProvideTaggedApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TaggedApi get() {
    return provideTaggedApi(retrofitProvider.get());
  }

  public static Api1RetrofitModule_ProvideTaggedApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new Api1RetrofitModule_ProvideTaggedApiFactory(retrofitProvider);
  }

  public static TaggedApi provideTaggedApi(Retrofit retrofit) {
    TaggedApi api = Api1RetrofitModule.provideTaggedApi(retrofit);
    // Throws NullPointerException when the module method returns null, so no null TaggedApi
    // escapes.
    Preconditions.checkNotNull(api);
    return api;
  }
}
