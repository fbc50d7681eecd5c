/*
 * Implements Dagger's MembersInjector for MeetmeHardblockAdDialogFragment; injectMembers throws on
 * every call.
 */
package com.obbevio.meetme.game;

import dagger.MembersInjector;

public final class MeetmeHardblockAdDialogFragment_MembersInjector
        implements MembersInjector<MeetmeHardblockAdDialogFragment> {

  @Override
  public void injectMembers(MeetmeHardblockAdDialogFragment instance) {
    throw null;
  }

}
