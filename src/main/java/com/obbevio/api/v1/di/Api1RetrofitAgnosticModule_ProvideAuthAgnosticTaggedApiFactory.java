/*
 * Obtains a TaggedAuthAgnosticApi from a Retrofit via
 * Api1RetrofitAgnosticModule.provideAuthAgnosticTaggedApi, with a null check on the result.
 */
package com.obbevio.api.v1.di;

import com.obbevio.api.v1.TaggedAuthAgnosticApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

import dagger.internal.Preconditions;

public final class Api1RetrofitAgnosticModule_ProvideAuthAgnosticTaggedApiFactory implements Provider<TaggedAuthAgnosticApi> {
  public final Provider<Retrofit> retrofitProvider;

  public Api1RetrofitAgnosticModule_ProvideAuthAgnosticTaggedApiFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TaggedAuthAgnosticApi get() {
    // retrofitProvider is read on every call, so the result follows whatever Retrofit that
    // provider supplies at that moment.
    return provideAuthAgnosticTaggedApi(retrofitProvider.get());
  }

  public static Api1RetrofitAgnosticModule_ProvideAuthAgnosticTaggedApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new Api1RetrofitAgnosticModule_ProvideAuthAgnosticTaggedApiFactory(retrofitProvider);
  }

  public static TaggedAuthAgnosticApi provideAuthAgnosticTaggedApi(Retrofit retrofit) {
    TaggedAuthAgnosticApi api = Api1RetrofitAgnosticModule.provideAuthAgnosticTaggedApi(retrofit);
    // A null from the module method becomes a NullPointerException here instead of a null handed
    // to callers.
    Preconditions.checkNotNullFromProvides(api);
    return api;
  }
}
