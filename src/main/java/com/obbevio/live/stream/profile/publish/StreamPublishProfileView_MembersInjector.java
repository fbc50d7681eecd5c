/*
 * Dagger members injector for StreamPublishProfileView; injectMembers throws NullPointerException
 * for every instance.
 */
package com.obbevio.live.stream.profile.publish;

import dagger.MembersInjector;

public final class StreamPublishProfileView_MembersInjector implements MembersInjector<StreamPublishProfileView> {
  @Override public void injectMembers(StreamPublishProfileView instance) {
    throw new NullPointerException();
  }
}
