/*
 * Supplies a RealtimeManagerFactory to a Dagger graph: each get() pulls a config, converter and
 * logger from their providers and passes them to SocketIoModule.providesRealtimeManagerFactory.
 * The providers are asked again on every call, so whether the three inputs are shared depends on
 * how they are scoped.
 */
package com.obbevio.socketio.di;

import com.obbevio.socketio.RealtimeManagerFactory;
import com.obbevio.socketio.config.SocketIoConfig;
import com.obbevio.socketio.converter.SocketIoConverter;
import com.obbevio.socketio.logger.SocketIoLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SocketIoModule_ProvidesRealtimeManagerFactoryFactory implements Factory<RealtimeManagerFactory> {
  public final Provider<SocketIoConfig> configProvider;

  public final Provider<SocketIoConverter> converterProvider;

  public final Provider<SocketIoLogger> loggerProvider;

  public SocketIoModule_ProvidesRealtimeManagerFactoryFactory(
      Provider<SocketIoConfig> configProvider,
      Provider<SocketIoConverter> converterProvider,
      Provider<SocketIoLogger> loggerProvider) {
    this.configProvider = configProvider;
    this.converterProvider = converterProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public RealtimeManagerFactory get() {
    // Arguments are fetched in the order config, converter, logger. A null result from the module
    // method throws a NullPointerException with this message instead of being injected.
    return Preconditions.checkNotNull(SocketIoModule.providesRealtimeManagerFactory(configProvider.get(), converterProvider.get(), loggerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
