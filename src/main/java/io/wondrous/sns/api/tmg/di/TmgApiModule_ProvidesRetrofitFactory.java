/*
 * Assembles a Retrofit from an OkHttpClient and a Gson through TmgApiModule.providesRetrofit. The
 * Retrofit-typed providers taken by the API factories in this package can be backed by this
 * factory.
 */
package io.wondrous.sns.api.tmg.di;

import com.google.gson.Gson;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TmgApiModule_ProvidesRetrofitFactory implements Factory {
  /**
   * Resolved before gsonProvider in get(), because Java evaluates arguments left to right.
   */
  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Gson> gsonProvider;

  public TmgApiModule_ProvidesRetrofitFactory(Provider<OkHttpClient> clientProvider,
      Provider<Gson> gsonProvider) {
    this.clientProvider = clientProvider;
    this.gsonProvider = gsonProvider;
  }

  public static TmgApiModule_ProvidesRetrofitFactory create(Provider<OkHttpClient> clientProvider,
      Provider<Gson> gsonProvider) {
    return new TmgApiModule_ProvidesRetrofitFactory(clientProvider, gsonProvider);
  }

  /**
   * The client and the Gson go to the module untouched. checkNotNull throws NullPointerException
   * if the module yields null.
   */
  public static Retrofit providesRetrofit(OkHttpClient client, Gson gson) {
    Retrofit retrofit = TmgApiModule.providesRetrofit(client, gson);
    Preconditions.checkNotNull(retrofit);
    return retrofit;
  }

  @Override
  public Retrofit get() {
    // Nothing is cached, so every call builds its inputs anew from both providers.
    return providesRetrofit(clientProvider.get(), gsonProvider.get());
  }
}
