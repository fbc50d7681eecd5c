/*
 * Produces an OkHttpClient by handing a base OkHttpClient, three interceptors and a TmgApiConfig
 * to TmgApiModule.providesOkHttpClient. The factory only stores five providers and resolves none
 * of them until get(). get() then pulls each dependency and passes them on in a fixed order. A
 * null result from the module is rejected before it can be injected.
 */
package io.wondrous.sns.api.tmg.di;

import io.wondrous.sns.api.tmg.TmgApiConfig;
import io.wondrous.sns.api.tmg.internal.LanguageHeaderInterceptor;
import io.wondrous.sns.api.tmg.internal.ServerDateInterceptor;
import io.wondrous.sns.api.tmg.internal.UserAgentInterceptor;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TmgApiModule_ProvidesOkHttpClientFactory implements Factory {
  /**
   * Has the same type as this factory's output, so the provider passed here must not resolve back
   * to this factory, or get() would call itself without end.
   */
  private final Provider<OkHttpClient> clientProvider;

  private final Provider<UserAgentInterceptor> userAgentInterceptorProvider;

  private final Provider<LanguageHeaderInterceptor> languageInterceptorProvider;

  private final Provider<ServerDateInterceptor> serverDateInterceptorProvider;

  /**
   * Passed to the module together with the interceptors; how it affects the client is decided
   * there.
   */
  private final Provider<TmgApiConfig> configProvider;

  public TmgApiModule_ProvidesOkHttpClientFactory(Provider<OkHttpClient> clientProvider,
      Provider<UserAgentInterceptor> userAgentInterceptorProvider,
      Provider<LanguageHeaderInterceptor> languageInterceptorProvider,
      Provider<ServerDateInterceptor> serverDateInterceptorProvider,
      Provider<TmgApiConfig> configProvider) {
    this.clientProvider = clientProvider;
    this.userAgentInterceptorProvider = userAgentInterceptorProvider;
    this.languageInterceptorProvider = languageInterceptorProvider;
    this.serverDateInterceptorProvider = serverDateInterceptorProvider;
    this.configProvider = configProvider;
  }

  public static TmgApiModule_ProvidesOkHttpClientFactory create(
      Provider<OkHttpClient> clientProvider,
      Provider<UserAgentInterceptor> userAgentInterceptorProvider,
      Provider<LanguageHeaderInterceptor> languageInterceptorProvider,
      Provider<ServerDateInterceptor> serverDateInterceptorProvider,
      Provider<TmgApiConfig> configProvider) {
    return new TmgApiModule_ProvidesOkHttpClientFactory(clientProvider, userAgentInterceptorProvider, languageInterceptorProvider, serverDateInterceptorProvider, configProvider);
  }

  /**
   * Static entry point for callers that already hold all five values. It adds nothing beyond the
   * module call and the non-null check.
   */
  public static OkHttpClient providesOkHttpClient(OkHttpClient client,
      UserAgentInterceptor userAgentInterceptor,
      LanguageHeaderInterceptor languageInterceptor,
      ServerDateInterceptor serverDateInterceptor, TmgApiConfig config) {
    OkHttpClient providedClient = TmgApiModule.providesOkHttpClient(client, userAgentInterceptor, languageInterceptor, serverDateInterceptor, config);
    Preconditions.checkNotNull(providedClient);
    return providedClient;
  }

  @Override
  public OkHttpClient get() {
    // Java evaluates these arguments left to right, so the providers are queried from client first
    // to config last. A provider that throws stops the ones after it from being called, and the
    // module is never reached.
    return providesOkHttpClient(clientProvider.get(), userAgentInterceptorProvider.get(), languageInterceptorProvider.get(), serverDateInterceptorProvider.get(), configProvider.get());
  }
}
