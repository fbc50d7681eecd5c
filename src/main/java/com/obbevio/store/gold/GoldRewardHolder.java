package com.obbevio.store.gold;

import android.view.View;

import sns.rewards.RewardProvider;

/**
 * Holds the gold store's offer link: its container is shown once a reward provider is known.
 */
public final class GoldRewardHolder {

    public final View rewardContainer;
    public RewardProvider rewardProvider;

    public GoldRewardHolder(View rewardContainer) {
        this.rewardContainer = rewardContainer;
    }
}
