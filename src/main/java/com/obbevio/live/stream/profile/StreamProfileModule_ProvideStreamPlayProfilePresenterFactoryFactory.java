/*
 * Implements Dagger's Factory contract for the stream-play profile presenter factory binding, with
 * get() as its single provider entry point.
 */
package com.obbevio.live.stream.profile;

import dagger.internal.Factory;

public final class StreamProfileModule_ProvideStreamPlayProfilePresenterFactoryFactory
  implements Factory
{
  @Override
  public Object get()
  {
    throw null;
  }
}
