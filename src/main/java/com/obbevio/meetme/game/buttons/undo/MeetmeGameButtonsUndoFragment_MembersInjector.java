/*
 * Declares a Dagger MembersInjector for MeetmeGameButtonsUndoFragment; its injectMembers body
 * throws on every call.
 */
package com.obbevio.meetme.game.buttons.undo;

import dagger.MembersInjector;

public final class MeetmeGameButtonsUndoFragment_MembersInjector implements MembersInjector<MeetmeGameButtonsUndoFragment> {
  @Override
  public void injectMembers(MeetmeGameButtonsUndoFragment instance) {
    throw null;
  }
}
