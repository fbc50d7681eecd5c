/*
 * Defers creating the API library's component until get() is called. At that point it pulls one
 * value from each of six providers and passes them to Api1Module.providesTaggedApiComponent. The
 * providers are stored at construction and read only inside get(), so building this factory
 * resolves nothing.
 */
package com.obbevio.di.graph.module;

import com.obbevio.api.v1.auth.TaggedApiAuthManager;
import com.obbevio.api.v1.http.Endpoint;
import com.obbevio.api.v1.logger.TaggedApiLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import retrofit.ErrorHandler;

/**
 * Builds the API library's component from the endpoint, user agent, error handler, logger, HTTP
 * client and auth manager that the app's graph provides.
 */
public final class Api1Module_ProvidesTaggedApiComponentFactory implements Factory {
  /**
   * Each field is read exactly once per get() call, in the order of the module method's
   * parameters.
   */
  public final Provider<Endpoint> endpointProvider;
  public final Provider<String> userAgentProvider;
  public final Provider<ErrorHandler> errorHandlerProvider;
  public final Provider<TaggedApiLogger> loggerProvider;
  public final Provider<OkHttpClient> okHttpClientProvider;
  public final Provider<TaggedApiAuthManager> authManagerProvider;

  public Api1Module_ProvidesTaggedApiComponentFactory(Provider<Endpoint> endpointProvider,
      Provider<String> userAgentProvider, Provider<ErrorHandler> errorHandlerProvider,
      Provider<TaggedApiLogger> loggerProvider, Provider<OkHttpClient> okHttpClientProvider,
      Provider<TaggedApiAuthManager> authManagerProvider) {
    this.endpointProvider = endpointProvider;
    this.userAgentProvider = userAgentProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.loggerProvider = loggerProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.authManagerProvider = authManagerProvider;
  }

  @Override
  public Object get() {
    // Java evaluates the arguments left to right, so the endpoint provider is read first and the
    // auth manager provider last. A null result throws NullPointerException with the given
    // message. Nothing is kept here, so each get() calls the provides method again. The class
    // implements raw Factory, so callers receive Object and must cast it.
    return Preconditions.checkNotNull(
        Api1Module.providesTaggedApiComponent(endpointProvider.get(), userAgentProvider.get(),
            errorHandlerProvider.get(), loggerProvider.get(), okHttpClientProvider.get(),
            authManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
