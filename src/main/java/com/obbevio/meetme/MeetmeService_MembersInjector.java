/*
 * Implements Dagger's MembersInjector for MeetmeService, the hook Dagger calls to inject its
 * members.
 */
package com.obbevio.meetme;

import dagger.MembersInjector;

public final class MeetmeService_MembersInjector implements MembersInjector<MeetmeService> {

  @Override
  public void injectMembers(MeetmeService instance) {
    throw null;
  }
}
