package io.wondrous.sns.data;

import io.wondrous.sns.api.tmg.rewards.TmgRewardApi;
import shared.TmgBattlesSource;

import javax.inject.Provider;

/**
 * Builds a TmgRewardRepository from the reward API and a TmgBattlesSource, which is held in the
 * field named rewardsSourceProvider.
 */
public final class RewardRepositoryFactory implements dagger.internal.Factory {

    private final Provider<TmgRewardApi> rewardApiProvider;
    private final Provider<TmgBattlesSource> rewardsSourceProvider;

    public RewardRepositoryFactory(
            Provider<TmgRewardApi> rewardApiProvider,
            Provider<TmgBattlesSource> rewardsSourceProvider
    ) {
        this.rewardApiProvider = rewardApiProvider;
        this.rewardsSourceProvider = rewardsSourceProvider;
    }

    public static RewardRepositoryFactory create(
            Provider<TmgRewardApi> rewardApiProvider,
            Provider<TmgBattlesSource> rewardsSourceProvider
    ) {
        return new RewardRepositoryFactory(rewardApiProvider, rewardsSourceProvider);
    }

    public static TmgRewardRepository newInstance(
            TmgRewardApi rewardApi,
            TmgBattlesSource rewardsSource
    ) {
        return new TmgRewardRepository(rewardApi, rewardsSource);
    }

    @Override
    public TmgRewardRepository get() {
        // Each call resolves both providers and returns a new repository.
        return newInstance(rewardApiProvider.get(), rewardsSourceProvider.get());
    }
}
