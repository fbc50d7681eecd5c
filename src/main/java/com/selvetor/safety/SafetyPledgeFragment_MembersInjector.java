/*
 * Dagger MembersInjector for SafetyPledgeFragment, called through injectMembers with an already
 * constructed fragment.
 */
package com.selvetor.safety;

import dagger.MembersInjector;

public final class SafetyPledgeFragment_MembersInjector implements MembersInjector<SafetyPledgeFragment> {
  @Override
  public void injectMembers(SafetyPledgeFragment instance) {
    throw null;
  }
}
