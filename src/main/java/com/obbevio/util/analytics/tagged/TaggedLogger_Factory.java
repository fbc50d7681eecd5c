/*
 * Dagger factory for TaggedLogger that keeps one Provider per constructor argument. get() calls
 * every provider and passes the results, in constructor order, to a new TaggedLogger. The static
 * create() does the same as the constructor.
 */
package com.obbevio.util.analytics.tagged;

import android.content.Context;

import com.obbevio.authentication.AuthenticationManager;
import com.obbevio.service.interfaces.ILoggerService;
import com.squareup.tape.FileObjectQueue;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory; each get() builds a new TaggedLogger from what the providers return then.
 */
public final class TaggedLogger_Factory implements Factory<TaggedLogger> {
  private final Provider<Context> contextProvider;
  private final Provider<ILoggerService> loggerServiceProvider;
  private final Provider<AuthenticationManager> authenticationManagerProvider;
  /**
   * Whatever this provider returns, null included, is passed on unchanged, and TaggedLogger falls
   * back to its cache when it is null.
   */
  private final Provider<FileObjectQueue<TaggedLogEntry>> logFileProvider;
  /**
   * userAgent and deviceId are both Provider<String> and are kept apart only by position, so
   * swapping them in the constructor or in create() still compiles but mixes up the two values.
   */
  private final Provider<String> userAgentProvider;
  private final Provider<String> deviceIdProvider;
  private final Provider<TaggedLogCache> logCacheProvider;

  public TaggedLogger_Factory(Provider<Context> contextProvider,
      Provider<ILoggerService> loggerServiceProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<FileObjectQueue<TaggedLogEntry>> logFileProvider, Provider<String> userAgentProvider,
      Provider<String> deviceIdProvider, Provider<TaggedLogCache> logCacheProvider) {
    this.contextProvider = contextProvider;
    this.loggerServiceProvider = loggerServiceProvider;
    this.authenticationManagerProvider = authenticationManagerProvider;
    this.logFileProvider = logFileProvider;
    this.userAgentProvider = userAgentProvider;
    this.deviceIdProvider = deviceIdProvider;
    this.logCacheProvider = logCacheProvider;
  }

  @Override
  public TaggedLogger get() {
    // Nothing is cached here: each get() makes a new TaggedLogger, and whether the providers
    // return shared objects depends on their own scope.
    return new TaggedLogger(contextProvider.get(), loggerServiceProvider.get(),
        authenticationManagerProvider.get(), logFileProvider.get(), userAgentProvider.get(),
        deviceIdProvider.get(), logCacheProvider.get());
  }

  public static TaggedLogger_Factory create(Provider<Context> contextProvider,
      Provider<ILoggerService> loggerServiceProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<FileObjectQueue<TaggedLogEntry>> logFileProvider, Provider<String> userAgentProvider,
      Provider<String> deviceIdProvider, Provider<TaggedLogCache> logCacheProvider) {
    return new TaggedLogger_Factory(contextProvider, loggerServiceProvider,
        authenticationManagerProvider, logFileProvider, userAgentProvider, deviceIdProvider,
        logCacheProvider);
  }
}
