/*
 * Dagger members injector for BlockedUsersMainFragment; injectMembers casts the Object it receives
 * to that fragment type.
 */
package io.wondrous.sns.blockedusers;

import dagger.MembersInjector;

public final class BlockedUsersMainFragment_MembersInjector implements MembersInjector {
  public BlockedUsersMainFragment_MembersInjector() {
  }

  @Override
  public void injectMembers(Object o) {
    BlockedUsersMainFragment instance = (BlockedUsersMainFragment) o;
    throw null;
  }
}
