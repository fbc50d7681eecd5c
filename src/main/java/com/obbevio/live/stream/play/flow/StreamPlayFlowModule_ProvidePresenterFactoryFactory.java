/*
 * Implements Dagger's Factory contract for the presenter factory type that StreamPlayFlowModule
 * provides.
 */
package com.obbevio.live.stream.play.flow;

import dagger.internal.Factory;

public final class StreamPlayFlowModule_ProvidePresenterFactoryFactory implements Factory<StreamPlayFlowMvp.Presenter.Factory> {
  @Override
  public StreamPlayFlowMvp.Presenter.Factory get() {
    throw new NullPointerException();
  }
}
