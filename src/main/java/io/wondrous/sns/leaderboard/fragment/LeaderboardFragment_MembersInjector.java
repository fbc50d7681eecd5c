/*
 * Dagger MembersInjector that casts its argument to LeaderboardFragment and then always throws
 * NullPointerException.
 */
package io.wondrous.sns.leaderboard.fragment;

import dagger.MembersInjector;

public final class LeaderboardFragment_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object instance) {
    LeaderboardFragment fragment = (LeaderboardFragment) instance;
    throw null;
  }
}
