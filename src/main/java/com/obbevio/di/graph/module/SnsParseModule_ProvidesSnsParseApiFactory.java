/*
 * Builds the Parse API on demand. get() reads seven providers, for context, app definition, server
 * config, token provider, client builder, asset URL and tracker. It passes their values in that
 * order to SnsParseModule.providesSnsParseApi and rejects a null result. The class is typed on
 * SnsParseApi, so get() returns it without a cast.
 */
package com.obbevio.di.graph.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.wondrous.sns.api.parse.SnsParseApi;
import io.wondrous.sns.api.parse.auth.ParseTokenProvider;
import io.wondrous.sns.api.parse.config.ParseServerConfig;
import io.wondrous.sns.tracker.SnsTracker;
import io.wondrous.sns.tracking.AppDefinition;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class SnsParseModule_ProvidesSnsParseApiFactory implements Factory<SnsParseApi> {
  public final Provider<Context> contextProvider;

  public final Provider<AppDefinition> appDefinitionProvider;

  public final Provider<ParseServerConfig> serverConfigProvider;

  /**
   * This is the Provider of the ParseTokenProvider; get() calls it to obtain the token provider
   * itself.
   */
  public final Provider<ParseTokenProvider> tokenProvider;

  /**
   * This provider is read on every get(); when the builder is bound as in Api1ReleaseModule, each
   * read yields a new builder.
   */
  public final Provider<OkHttpClient.Builder> clientBuilderProvider;

  public final Provider<String> assetUrlProvider;

  public final Provider<SnsTracker> trackerProvider;

  /**
   * Only stores the seven providers; no value is resolved until get() is called.
   */
  public SnsParseModule_ProvidesSnsParseApiFactory(Provider<Context> contextProvider,
      Provider<AppDefinition> appDefinitionProvider,
      Provider<ParseServerConfig> serverConfigProvider, Provider<ParseTokenProvider> tokenProvider,
      Provider<OkHttpClient.Builder> clientBuilderProvider, Provider<String> assetUrlProvider,
      Provider<SnsTracker> trackerProvider) {
    this.contextProvider = contextProvider;
    this.appDefinitionProvider = appDefinitionProvider;
    this.serverConfigProvider = serverConfigProvider;
    this.tokenProvider = tokenProvider;
    this.clientBuilderProvider = clientBuilderProvider;
    this.assetUrlProvider = assetUrlProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public SnsParseApi get() {
    // All seven providers are read, in parameter order, on every call, and nothing is kept between
    // calls. A null result throws NullPointerException with the given message.
    return Preconditions.checkNotNull(
        SnsParseModule.providesSnsParseApi(contextProvider.get(), appDefinitionProvider.get(),
            serverConfigProvider.get(), tokenProvider.get(), clientBuilderProvider.get(),
            assetUrlProvider.get(), trackerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
