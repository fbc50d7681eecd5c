/*
 * Member injector for ProfileService; it casts the instance first, so any other type fails with
 * ClassCastException.
 */
package com.obbevio.profile;

import dagger.MembersInjector;

public final class ProfileService_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object instance) {
    ProfileService service = (ProfileService) instance;
    // Always ends in a NullPointerException.
    throw null;
  }
}
