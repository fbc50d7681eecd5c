package io.wondrous.sns.rewards;

import dagger.MembersInjector;

public final class RewardMenuFragment_MembersInjector implements MembersInjector<RewardMenuFragment> {
    public RewardMenuFragment_MembersInjector() {

    }

    @Override
    public void injectMembers(RewardMenuFragment instance) {
        // Always fails with a NullPointerException
        throw null;
    }
}
