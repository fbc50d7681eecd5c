/*
 * Members injector for the browse view whose injectMembers throws a NullPointerException on every
 * call.
 */
package com.obbevio.live.browse.view;

import dagger.MembersInjector;

public final class StreamBrowseView_MembersInjector
    implements MembersInjector<StreamBrowseView> {
  @Override public void injectMembers(StreamBrowseView instance) {
    throw null;
  }

}
