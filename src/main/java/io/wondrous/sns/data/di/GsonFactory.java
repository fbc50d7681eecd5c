/*
 * Dagger factory that builds the data layer's Gson. It takes a GsonBuilder from the options
 * provider and registers each TypeAdapterFactory from the contributed set. Both providers are
 * asked again on every get().
 */
package io.wondrous.sns.data.di;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapterFactory;

import java.util.Set;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Supplies the data layer's Gson: the options' builder with every contributed type adapter factory.
 */
public final class GsonFactory implements Factory<Gson> {
  private final Provider<Set<TypeAdapterFactory>> typeAdapterFactoriesProvider;
  private final Provider<GsonBuilder> optionsProvider;

  public GsonFactory(Provider<Set<TypeAdapterFactory>> typeAdapterFactoriesProvider,
      Provider<GsonBuilder> optionsProvider) {
    this.typeAdapterFactoriesProvider = typeAdapterFactoriesProvider;
    this.optionsProvider = optionsProvider;
  }

  public static GsonFactory create(Provider<Set<TypeAdapterFactory>> typeAdapterFactoriesProvider,
      Provider<GsonBuilder> optionsProvider) {
    return new GsonFactory(typeAdapterFactoriesProvider, optionsProvider);
  }

  @Override
  public Gson get() {
    GsonBuilder builder = optionsProvider.get();
    // Factories must be registered before create(), because the Gson built afterwards does not see
    // later registrations. An empty set leaves only the builder's own options.
    for (TypeAdapterFactory factory : typeAdapterFactoriesProvider.get()) {
      builder.registerTypeAdapterFactory(factory);
    }
    // Each call yields a new Gson built from the builder as it stands after registration.
    return builder.create();
  }
}
