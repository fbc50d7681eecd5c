/*
 * Dagger members injector for MeetmeMatchesFragment; injectMembers casts the given instance to
 * that fragment type.
 */
package com.obbevio.meetme.matches;

import dagger.MembersInjector;

public final class MeetmeMatchesFragment_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object instance) {
    MeetmeMatchesFragment fragment = (MeetmeMatchesFragment) instance;
    throw null;
  }
}
