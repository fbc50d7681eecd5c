/*
 * Dagger members injector for MeetMeImprovedMatchesFragment; injectMembers casts the given
 * instance to that fragment type.
 */
package com.obbevio.meetme.matches;

import dagger.MembersInjector;

public final class MeetMeImprovedMatchesFragment_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object instance) {
    MeetMeImprovedMatchesFragment fragment = (MeetMeImprovedMatchesFragment) instance;
    throw null;
  }
}
