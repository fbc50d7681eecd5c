/*
 * Implements Dagger's MembersInjector interface for the summary view; injectMembers receives the
 * view instance.
 */
package com.obbevio.live.stream.publish.summary;

import dagger.MembersInjector;

public final class StreamPublishSummaryView_MembersInjector
    implements MembersInjector<StreamPublishSummaryView> {

  @Override
  public void injectMembers(StreamPublishSummaryView instance) {
    throw null;
  }
}
