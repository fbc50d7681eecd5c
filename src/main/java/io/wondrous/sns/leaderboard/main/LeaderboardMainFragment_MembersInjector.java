/*
 * Dagger MembersInjector that casts its argument to LeaderboardMainFragment and then always throws
 * NullPointerException.
 */
package io.wondrous.sns.leaderboard.main;

import dagger.MembersInjector;

public final class LeaderboardMainFragment_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object instance) {
    LeaderboardMainFragment fragment = (LeaderboardMainFragment) instance;
    throw null;
  }
}
