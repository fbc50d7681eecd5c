/*
 * Dagger Factory that builds LeaderboardsRedshiftTracker instances from a Redshift Provider.
 */
package io.wondrous.sns.leaderboard.tracking;

import io.wondrous.sns.tracking.redshift.Redshift;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class LeaderboardsRedshiftTracker_Factory implements Factory {
  public final Provider<Redshift> redshiftProvider;

  public LeaderboardsRedshiftTracker_Factory(Provider<Redshift> redshiftProvider) {
    this.redshiftProvider = redshiftProvider;
  }

  @Override
  public Object get() {
    // Builds a new tracker from the current Redshift on every call; this factory does no caching
    // itself.
    return new LeaderboardsRedshiftTracker(redshiftProvider.get());
  }
}
