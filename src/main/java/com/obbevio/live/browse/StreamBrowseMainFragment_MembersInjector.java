/*
 * Dagger MembersInjector whose injectMembers takes an untyped instance and casts it to
 * StreamBrowseMainFragment.
 */
package com.obbevio.live.browse;

import dagger.MembersInjector;

public final class StreamBrowseMainFragment_MembersInjector implements MembersInjector {

  @Override
  public void injectMembers(Object instance) {
    StreamBrowseMainFragment fragment = (StreamBrowseMainFragment) instance;
    throw null;
  }
}
