package com.obbevio.live.stream.play.live.summary;

import dagger.MembersInjector;

public final class StreamLiveSummaryView_MembersInjector implements MembersInjector<StreamLiveSummaryView> {
  @Override
  public void injectMembers(StreamLiveSummaryView instance) {
    throw null;
  }
}
