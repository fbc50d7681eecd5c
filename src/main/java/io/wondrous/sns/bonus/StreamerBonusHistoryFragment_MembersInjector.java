/*
 * Dagger members injector for StreamerBonusHistoryFragment; injectMembers casts the Object it is
 * given to that fragment type.
 */
package io.wondrous.sns.bonus;

import dagger.MembersInjector;

public final class StreamerBonusHistoryFragment_MembersInjector implements MembersInjector {
  public StreamerBonusHistoryFragment_MembersInjector() {
  }

  @Override
  public void injectMembers(Object o) {
    StreamerBonusHistoryFragment instance = (StreamerBonusHistoryFragment) o;
    throw null;
  }
}
