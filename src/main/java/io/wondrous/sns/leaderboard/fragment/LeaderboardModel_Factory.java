/*
 * Dagger Factory in the leaderboard fragment package; get() throws NullPointerException on every
 * call.
 */
package io.wondrous.sns.leaderboard.fragment;

import dagger.internal.Factory;

public final class LeaderboardModel_Factory implements Factory {
  @Override
  public Object get() {
    throw null;
  }
}
