/*
 * Dagger members injector for StreamerBonusMainFragment; injectMembers casts the Object it
 * receives to that fragment type.
 */
package io.wondrous.sns.bonus;

import dagger.MembersInjector;

public final class StreamerBonusMainFragment_MembersInjector implements MembersInjector {
  public StreamerBonusMainFragment_MembersInjector() {
  }

  @Override
  public void injectMembers(Object o) {
    StreamerBonusMainFragment instance = (StreamerBonusMainFragment) o;
    throw null;
  }
}
