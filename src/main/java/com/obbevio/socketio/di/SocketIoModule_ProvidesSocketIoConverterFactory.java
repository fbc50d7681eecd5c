/*
 * Supplies SocketIoConverter values by calling SocketIoModule.providesSocketIoConverter on each
 * get(), and throws on a null result. It needs no dependencies, so a single shared instance is
 * enough.
 */
package com.obbevio.socketio.di;

import com.obbevio.socketio.converter.SocketIoConverter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SocketIoModule_ProvidesSocketIoConverterFactory implements Factory<SocketIoConverter> {
  @Override
  public SocketIoConverter get() {
    return Preconditions.checkNotNull(SocketIoModule.providesSocketIoConverter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The nested class creates INSTANCE only when it is first accessed.
   */
  public static final class InstanceHolder {
    public static final SocketIoModule_ProvidesSocketIoConverterFactory INSTANCE = new SocketIoModule_ProvidesSocketIoConverterFactory();
  }
}
