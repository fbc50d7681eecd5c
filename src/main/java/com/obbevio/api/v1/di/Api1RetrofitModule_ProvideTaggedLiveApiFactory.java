/*
 * A Dagger Factory that yields a TaggedLiveApi built from a RestAdapter. Each get reads the
 * adapter from its provider and calls Api1RetrofitModule.provideTaggedLiveApi with it.
 */
package com.obbevio.api.v1.di;

import com.obbevio.api.v1.TaggedLiveApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit.RestAdapter;

/**
 * Creates the implementation of the {@link TaggedLiveApi}
 */

public final class Api1RetrofitModule_ProvideTaggedLiveApiFactory
    implements Factory<TaggedLiveApi> {
  public final Provider<RestAdapter> restAdapterProvider;

  public Api1RetrofitModule_ProvideTaggedLiveApiFactory(Provider<RestAdapter> restAdapterProvider) {
    this.restAdapterProvider = restAdapterProvider;
  }

  @Override
  public TaggedLiveApi get() {
    return provideTaggedLiveApi(restAdapterProvider.get());
  }

  public static Api1RetrofitModule_ProvideTaggedLiveApiFactory create(
      Provider<RestAdapter> restAdapterProvider) {
    return new Api1RetrofitModule_ProvideTaggedLiveApiFactory(restAdapterProvider);
  }

  public static TaggedLiveApi provideTaggedLiveApi(RestAdapter restAdapter) {
    // A null from the module method becomes a NullPointerException with the given message, instead
    // of being returned.
    return Preconditions.checkNotNull( Api1RetrofitModule.provideTaggedLiveApi(restAdapter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
