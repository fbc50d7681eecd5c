/*
 * Implements Dagger's Factory interface for the summary presenter's factory type.
 */
package com.obbevio.live.stream.publish.summary;

import dagger.internal.Factory;

public final class StreamPublishSummaryModule_ProvidePublishSummaryPresenterFactoryFactory
    implements Factory<StreamPublishSummaryMvp.Presenter.Factory> {

  @Override
  public StreamPublishSummaryMvp.Presenter.Factory get() {
    throw null;
  }
}
