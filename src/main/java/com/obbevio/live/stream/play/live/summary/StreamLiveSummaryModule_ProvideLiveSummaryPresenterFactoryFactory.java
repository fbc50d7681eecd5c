/*
 * Implements Dagger's Factory contract for StreamLiveSummaryMvp.Presenter.Factory, the type
 * StreamLiveSummaryView injects to build its presenter.
 */
package com.obbevio.live.stream.play.live.summary;

import dagger.internal.Factory;

public final class StreamLiveSummaryModule_ProvideLiveSummaryPresenterFactoryFactory implements Factory<StreamLiveSummaryMvp.Presenter.Factory> {
  @Override
  public StreamLiveSummaryMvp.Presenter.Factory get() {
    throw null;
  }
}
