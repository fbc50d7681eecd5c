/*
 * Dagger factory building a new RewardsViewModel on each get call.
 */
package io.wondrous.sns.rewards;

import android.app.Application;

import io.wondrous.sns.SnsAppSpecifics;
import io.wondrous.sns.data.RewardRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class RewardsViewModel_Factory implements Factory {
    public final Provider<Application> applicationProvider;

    public final Provider<RewardRepository> rewardRepositoryProvider;

    public final Provider<SnsAppSpecifics> specificsProvider;

    /**
     * Stores the three providers without resolving any; resolution happens per get call.
     */
    public RewardsViewModel_Factory(Provider<Application> applicationProvider,
                                    Provider<RewardRepository> rewardRepositoryProvider,
                                    Provider<SnsAppSpecifics> specificsProvider) {
        this.applicationProvider = applicationProvider;
        this.rewardRepositoryProvider = rewardRepositoryProvider;
        this.specificsProvider = specificsProvider;
    }

    @Override
    public Object get() {
        // Only the reward repository and app specifics are resolved and passed, in that order.
        return new RewardsViewModel(rewardRepositoryProvider.get(), specificsProvider.get());
    }
}
