/*
 * Implements a Dagger Factory with no inputs that returns SocketIoModule.provideMessageLruCache's
 * result and rejects null.
 */
package com.obbevio.di.graph.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SocketIoModule_ProvideMessageLruCacheFactory implements Factory {
  @Override
  public Object get() {
    return Preconditions.checkNotNull(SocketIoModule.provideMessageLruCache(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Holds one shared instance of this stateless factory, created when the holder class is first
   * accessed.
   */
  public static final class InstanceHolder {
    public static final SocketIoModule_ProvideMessageLruCacheFactory INSTANCE = new SocketIoModule_ProvideMessageLruCacheFactory();
  }
}
