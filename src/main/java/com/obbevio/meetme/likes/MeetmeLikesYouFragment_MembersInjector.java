/*
 * Dagger members injector for MeetmeLikesYouFragment; injectMembers casts the given instance to
 * that fragment type.
 */
package com.obbevio.meetme.likes;

import dagger.MembersInjector;

public final class MeetmeLikesYouFragment_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object instance) {
    MeetmeLikesYouFragment fragment = (MeetmeLikesYouFragment) instance;
    throw null;
  }
}
