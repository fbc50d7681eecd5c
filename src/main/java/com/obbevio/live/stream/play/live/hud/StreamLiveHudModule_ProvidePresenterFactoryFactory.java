/*
 * get() answers Dagger's request for a StreamLiveHudMvp.Presenter and returns null.
 */
package com.obbevio.live.stream.play.live.hud;

import dagger.internal.Factory;

public final class StreamLiveHudModule_ProvidePresenterFactoryFactory implements Factory {
  @Override
  public StreamLiveHudMvp.Presenter get() {
    return null;
  }
}
