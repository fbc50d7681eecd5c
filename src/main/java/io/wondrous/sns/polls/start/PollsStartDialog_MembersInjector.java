/*
 * Implements Dagger's MembersInjector; injectMembers first casts its argument to PollsStartDialog.
 */
package io.wondrous.sns.polls.start;

import dagger.MembersInjector;

public final class PollsStartDialog_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object o) {
    PollsStartDialog instance = (PollsStartDialog) o;
    throw null;
  }
}
