/*
 * Builds an OkHttpClient from a base OkHttpClient plus a TaggedApiAuthManager, a TaggedApiLogger
 * and a TaggedApiConverter, delegating to Api1RetrofitModule.provideHttpClientTagged. Each
 * dependency has its own provider field. get() reads all four and passes them to the static
 * method, which rejects a null client.
 */
package com.obbevio.api.v1.di;

import com.obbevio.api.v1.auth.TaggedApiAuthManager;
import com.obbevio.api.v1.gson.TaggedApiConverter;
import com.obbevio.api.v1.logger.TaggedApiLogger;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import dagger.internal.Preconditions;

public final class Api1RetrofitModule_ProvideHttpClientTaggedFactory implements Provider<OkHttpClient> {
  /**
   * This is an input client of the same type this factory provides. It has to come from another
   * provider, since wiring this factory to itself would make get() recurse without end.
   */
  public final Provider<OkHttpClient> clientProvider;

  public final Provider<TaggedApiAuthManager> managerProvider;

  public final Provider<TaggedApiLogger> loggerProvider;

  public final Provider<TaggedApiConverter> converterProvider;

  public Api1RetrofitModule_ProvideHttpClientTaggedFactory(Provider<OkHttpClient> clientProvider,
      Provider<TaggedApiAuthManager> managerProvider, Provider<TaggedApiLogger> loggerProvider,
      Provider<TaggedApiConverter> converterProvider) {
    this.clientProvider = clientProvider;
    this.managerProvider = managerProvider;
    this.loggerProvider = loggerProvider;
    this.converterProvider = converterProvider;
  }

  @Override
  public OkHttpClient get() {
    // Providers are asked in parameter order: client, manager, logger, converter. An exception
    // from an earlier one means the later ones are not called.
    return provideHttpClientTagged(clientProvider.get(), managerProvider.get(), loggerProvider.get(), converterProvider.get());
  }

  public static Api1RetrofitModule_ProvideHttpClientTaggedFactory create(
      Provider<OkHttpClient> clientProvider, Provider<TaggedApiAuthManager> managerProvider,
      Provider<TaggedApiLogger> loggerProvider, Provider<TaggedApiConverter> converterProvider) {
    return new Api1RetrofitModule_ProvideHttpClientTaggedFactory(clientProvider, managerProvider, loggerProvider, converterProvider);
  }

  public static OkHttpClient provideHttpClientTagged(OkHttpClient client,
      TaggedApiAuthManager manager, TaggedApiLogger logger, TaggedApiConverter converter) {
    OkHttpClient provided = Api1RetrofitModule.provideHttpClientTagged(client, manager, logger, converter);
    Preconditions.checkNotNullFromProvides(provided);
    return provided;
  }
}
