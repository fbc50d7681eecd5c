/*
 * Implements Dagger's MembersInjector for MeetmeMainFragment, the hook Dagger calls to inject its
 * members.
 */
package com.obbevio.meetme;

import dagger.MembersInjector;

public final class MeetmeMainFragment_MembersInjector implements MembersInjector<MeetmeMainFragment> {

  @Override
  public void injectMembers(MeetmeMainFragment instance) {
    throw null;
  }
}
