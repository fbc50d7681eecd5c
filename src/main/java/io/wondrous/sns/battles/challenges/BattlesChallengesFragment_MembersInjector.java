/*
 * Declares the Dagger MembersInjector for BattlesChallengesFragment, with a single injectMembers
 * entry point.
 */
package io.wondrous.sns.battles.challenges;

import dagger.MembersInjector;

public final class BattlesChallengesFragment_MembersInjector implements MembersInjector<BattlesChallengesFragment> {
  @Override
  public void injectMembers(BattlesChallengesFragment instance) {
    throw null;
  }
}
