/*
 * Dagger Factory in the leaderboard main package; get() throws NullPointerException on every call.
 */
package io.wondrous.sns.leaderboard.main;

import dagger.internal.Factory;

public final class LeaderboardMain_Module_ProvidesViewModelFactory implements Factory {
  @Override
  public Object get() {
    throw null;
  }
}
