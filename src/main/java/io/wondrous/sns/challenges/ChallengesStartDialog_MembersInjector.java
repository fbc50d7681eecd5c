/*
 * Dagger calls injectMembers with each ChallengesStartDialog instance through this
 * MembersInjector.
 */
package io.wondrous.sns.challenges;

import dagger.MembersInjector;

public final class ChallengesStartDialog_MembersInjector implements MembersInjector<ChallengesStartDialog> {
  @Override
  public void injectMembers(ChallengesStartDialog instance) {
    throw null;
  }
}
