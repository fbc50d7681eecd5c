/*
 * Implements Dagger's MembersInjector for MeetmeGameFragment; injectMembers throws on every call.
 */
package com.obbevio.meetme.game;

import dagger.MembersInjector;

public final class MeetmeGameFragment_MembersInjector implements MembersInjector<MeetmeGameFragment> {
  @Override
  public void injectMembers(MeetmeGameFragment instance) {
    throw null;
  }
}
