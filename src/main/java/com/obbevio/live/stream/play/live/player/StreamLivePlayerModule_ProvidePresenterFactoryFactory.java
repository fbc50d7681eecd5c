/*
 * Dagger factory whose get never returns: throwing null raises a NullPointerException on every
 * call.
 */
package com.obbevio.live.stream.play.live.player;

import dagger.internal.Factory;

public final class StreamLivePlayerModule_ProvidePresenterFactoryFactory implements Factory {

  @Override
  public Object get() {
    throw null;
  }

}
