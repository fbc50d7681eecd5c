/*
 * Dagger factory whose get never returns a value: throw null raises a NullPointerException.
 */
package com.obbevio.live.stream.viewers;

import dagger.internal.Factory;

public final class StreamViewersModule_ProvidePresenterFactoryFactory implements Factory {
  @Override
  public Object get() {
    throw null;
  }
}
