/*
 * Dagger members injector whose injectMembers always throws a NullPointerException via throw null.
 */
package com.obbevio.live.stream.viewers;

import dagger.MembersInjector;

public final class StreamViewersView_MembersInjector implements MembersInjector<StreamViewersView> {
  @Override
  public void injectMembers(StreamViewersView instance) {
    throw null;
  }
}
