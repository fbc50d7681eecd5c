/*
 * Supplies TmgLevelsApi objects from two inputs, a Retrofit and a Gson, each taken from its own
 * stored provider and passed to TmgApiModule.providesLevelsApi. The factory keeps only the two
 * providers and no result.
 */
package io.wondrous.sns.api.tmg.di;

import com.google.gson.Gson;

import io.wondrous.sns.api.tmg.levels.TmgLevelsApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TmgApiModule_ProvidesLevelsApiFactory implements Factory {
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<Gson> gsonProvider;

  public TmgApiModule_ProvidesLevelsApiFactory(
      Provider<Retrofit> retrofitProvider, Provider<Gson> gsonProvider) {
    this.retrofitProvider = retrofitProvider;
    this.gsonProvider = gsonProvider;
  }

  public static TmgApiModule_ProvidesLevelsApiFactory create(
      Provider<Retrofit> retrofitProvider, Provider<Gson> gsonProvider) {
    return new TmgApiModule_ProvidesLevelsApiFactory(retrofitProvider, gsonProvider);
  }

  public static TmgLevelsApi providesLevelsApi(Retrofit retrofit, Gson gson) {
    TmgLevelsApi levelsApi = TmgApiModule.providesLevelsApi(retrofit, gson);
    // The check throws when the module method returns null, so a null levels API never reaches
    // callers.
    Preconditions.checkNotNullFromProvides(levelsApi);
    return levelsApi;
  }

  @Override
  public TmgLevelsApi get() {
    // Both providers are queried on every call, Retrofit before Gson because Java evaluates
    // arguments left to right.
    return providesLevelsApi(retrofitProvider.get(), gsonProvider.get());
  }
}
