/*
 * Produces a SocketIoLogger on each get() by fetching one from the injected provider and passing
 * it through SocketIoModule.providesSocketIoLogger. It throws instead of returning null.
 */
package com.obbevio.socketio.di;

import com.obbevio.socketio.logger.SocketIoLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SocketIoModule_ProvidesSocketIoLoggerFactory implements Factory<SocketIoLogger> {
  public final Provider<SocketIoLogger> loggerProvider;

  public SocketIoModule_ProvidesSocketIoLoggerFactory(Provider<SocketIoLogger> loggerProvider) {
    this.loggerProvider = loggerProvider;
  }

  @Override
  public SocketIoLogger get() {
    // The provider is asked again on every call.
    return Preconditions.checkNotNull(SocketIoModule.providesSocketIoLogger(loggerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
