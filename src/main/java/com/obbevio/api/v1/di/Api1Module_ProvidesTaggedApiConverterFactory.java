/*
 * Builds a TaggedApiConverter from a Gson obtained through gsonProvider, using
 * Api1Module.providesTaggedApiConverter and rejecting a null result.
 */
package com.obbevio.api.v1.di;

import com.google.gson.Gson;
import com.obbevio.api.v1.gson.TaggedApiConverter;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class Api1Module_ProvidesTaggedApiConverterFactory implements Provider<TaggedApiConverter> {
  public final Provider<Gson> gsonProvider;

  public Api1Module_ProvidesTaggedApiConverterFactory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public TaggedApiConverter get() {
    // Fetches Gson and calls the module method again on every get(). This factory caches nothing,
    // so each call can yield a distinct converter.
    return providesTaggedApiConverter(gsonProvider.get());
  }

  public static Api1Module_ProvidesTaggedApiConverterFactory create(Provider<Gson> gsonProvider) {
    return new Api1Module_ProvidesTaggedApiConverterFactory(gsonProvider);
  }

  public static TaggedApiConverter providesTaggedApiConverter(Gson gson) {
    TaggedApiConverter converter = Api1Module.providesTaggedApiConverter(gson);
    Preconditions.checkNotNullFromProvides(converter);
    return converter;
  }
}
