/*
 * Dagger factory that builds SnsLoggerConfigContainerCallbacks from an injected logger provider.
 * It asks the provider on each get() call rather than at construction.
 */
package io.wondrous.sns.data.config.internal;

import io.wondrous.sns.logger.SnsLogger;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class SnsLoggerConfigContainerCallbacks_Factory implements Factory {
  /**
   * Only the Provider is stored, so no logger is resolved until get() runs.
   */
  public final Provider<SnsLogger> loggerProvider;

  public SnsLoggerConfigContainerCallbacks_Factory(Provider<SnsLogger> loggerProvider) {
    this.loggerProvider = loggerProvider;
  }

  @Override
  public Object get() {
    return new SnsLoggerConfigContainerCallbacks(loggerProvider.get());
  }
}
