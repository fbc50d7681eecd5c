/*
 * Implements Dagger's MembersInjector for SnsRewardsView without assigning any of its members.
 */
package io.wondrous.sns.rewards;

import dagger.MembersInjector;

public final class SnsRewardsView_MembersInjector implements MembersInjector<SnsRewardsView> {

    @Override
    public void injectMembers(SnsRewardsView instance) {
        // Always fails with a NullPointerException
        throw null;
    }
}
