/*
 * Declares a Dagger MembersInjector for MeetmeMessageDialog; its injectMembers body throws on
 * every call.
 */
package com.obbevio.meetme.game.dialog;

import dagger.MembersInjector;

public final class MeetmeMessageDialog_MembersInjector implements MembersInjector<MeetmeMessageDialog> {
  @Override
  public void injectMembers(MeetmeMessageDialog instance) {
    throw null;
  }
}
