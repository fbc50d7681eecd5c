/*
 * Wires the reward API and a TimedCache.Factory into a new TmgRewardRepository on every get call.
 * Both are held as providers, so neither value is requested until get runs.
 */
package io.wondrous.sns.data;

import io.wondrous.sns.api.tmg.rewards.TmgRewardApi;
import io.wondrous.sns.repo.TimedCache;

import javax.inject.Provider;

/**
 * Builds a TmgRewardRepository from the reward API and a TimedCache.Factory, which is held in the
 * field named rewardsSourceProvider.
 */
public final class RewardRepositoryFactory implements dagger.internal.Factory {

    private final Provider<TmgRewardApi> rewardApiProvider;
    /**
     * Typed as TimedCache.Factory rather than a cache instance; its value becomes the
     * rewardsSource argument of newInstance and then of the repository constructor.
     */
    private final Provider<TimedCache.Factory> rewardsSourceProvider;

    public RewardRepositoryFactory(
            Provider<TmgRewardApi> rewardApiProvider,
            Provider<TimedCache.Factory> rewardsSourceProvider
    ) {
        this.rewardApiProvider = rewardApiProvider;
        this.rewardsSourceProvider = rewardsSourceProvider;
    }

    public static RewardRepositoryFactory create(
            Provider<TmgRewardApi> rewardApiProvider,
            Provider<TimedCache.Factory> rewardsSourceProvider
    ) {
        return new RewardRepositoryFactory(rewardApiProvider, rewardsSourceProvider);
    }

    public static TmgRewardRepository newInstance(
            TmgRewardApi rewardApi,
            TimedCache.Factory rewardsSource
    ) {
        return new TmgRewardRepository(rewardApi, rewardsSource);
    }

    @Override
    public TmgRewardRepository get() {
        // The reward API is resolved before the cache factory, and each get yields a separate
        // repository object.
        return newInstance(rewardApiProvider.get(), rewardsSourceProvider.get());
    }
}
