package com.selvetor.safety;

import sns.dagger.MembersInjector;

public final class SafetyPledgeFragment_MembersInjector implements MembersInjector<SafetyPledgeFragment> {
  @Override
  public void injectMembers(SafetyPledgeFragment instance) {
    throw null;
  }
}
