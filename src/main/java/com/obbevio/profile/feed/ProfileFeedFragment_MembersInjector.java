/*
 * Member injector for ProfileFeedFragment; it casts the instance first, so any other type fails
 * with ClassCastException.
 */
package com.obbevio.profile.feed;

import dagger.MembersInjector;

public final class ProfileFeedFragment_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object instance) {
    ProfileFeedFragment fragment = (ProfileFeedFragment) instance;
    // Always ends in a NullPointerException.
    throw null;
  }
}
