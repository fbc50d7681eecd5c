/*
 * Dagger subcomponent whose single method fills the injected members of a RewardMenuFragment.
 */
package io.wondrous.sns.rewards.di;

import io.wondrous.sns.rewards.RewardMenuFragment;

import dagger.Subcomponent;

@Subcomponent
public interface RewardMenuComponent {
    void inject(RewardMenuFragment fragment);
}
