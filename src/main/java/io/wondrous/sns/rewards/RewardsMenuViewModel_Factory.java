/*
 * Dagger factory that creates a new RewardsMenuViewModel on each get call, resolving all five
 * dependencies from their providers at that time.
 */
package io.wondrous.sns.rewards;

import android.app.Application;

import com.meetme.util.time.SnsClock;

import io.wondrous.sns.SnsAppSpecifics;
import io.wondrous.sns.data.RewardRepository;
import io.wondrous.sns.rewards.rewarditem.RewardItem;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class RewardsMenuViewModel_Factory implements Factory {
    public final Provider<Application> applicationProvider;

    public final Provider<RewardRepository> rewardRepositoryProvider;

    public final Provider<SnsAppSpecifics> specificsProvider;

    public final Provider<RewardItem.Factory> rewardItemFactoryProvider;

    public final Provider<SnsClock> clockProvider;

    /**
     * Providers are only stored here; none is asked for a value until get runs.
     */
    public RewardsMenuViewModel_Factory(Provider<Application> applicationProvider,
                                        Provider<RewardRepository> rewardRepositoryProvider,
                                        Provider<SnsAppSpecifics> specificsProvider,
                                        Provider<RewardItem.Factory> rewardItemFactoryProvider,
                                        Provider<SnsClock> clockProvider) {
        this.applicationProvider = applicationProvider;
        this.rewardRepositoryProvider = rewardRepositoryProvider;
        this.specificsProvider = specificsProvider;
        this.rewardItemFactoryProvider = rewardItemFactoryProvider;
        this.clockProvider = clockProvider;
    }

    @Override
    public Object get() {
        // Argument order must match the RewardsMenuViewModel constructor; because every get
        // resolves each provider afresh, a provider that creates instances gives each view model
        // its own dependency, while a scoped provider shares one.
        return new RewardsMenuViewModel(applicationProvider.get(),
                rewardRepositoryProvider.get(),
                specificsProvider.get(),
                rewardItemFactoryProvider.get(),
                clockProvider.get());
    }
}
