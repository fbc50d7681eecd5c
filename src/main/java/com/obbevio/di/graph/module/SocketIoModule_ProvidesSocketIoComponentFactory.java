/*
 * Implements a Dagger Factory that creates the SocketIoComponent from a SocketIoConfig, which it
 * fetches from its provider on each get call.
 */
package com.obbevio.di.graph.module;

import com.obbevio.socketio.config.SocketIoConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SocketIoModule_ProvidesSocketIoComponentFactory implements Factory {
  public final Provider<SocketIoConfig> configProvider;

  public SocketIoModule_ProvidesSocketIoComponentFactory(Provider<SocketIoConfig> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public Object get() {
    // A null component from SocketIoModule.providesSocketIoComponent is rejected here with the
    // given message.
    return Preconditions.checkNotNull(SocketIoModule.providesSocketIoComponent(configProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
