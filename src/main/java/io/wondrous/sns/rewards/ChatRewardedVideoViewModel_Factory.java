/*
 * Dagger factory that builds a new ChatRewardedVideoViewModel on every get call, pulling each
 * dependency from its Provider at that moment rather than when the factory is constructed.
 */
package io.wondrous.sns.rewards;

import android.app.Application;

import com.meetme.util.time.SnsClock;

import io.wondrous.sns.SnsAppSpecifics;
import io.wondrous.sns.data.GiftsRepository;
import io.wondrous.sns.data.PurchaseInfoRepository;
import io.wondrous.sns.data.RewardRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ChatRewardedVideoViewModel_Factory implements Factory {
    public final Provider<Application> applicationProvider;

    public final Provider<RewardRepository> rewardRepositoryProvider;

    public final Provider<GiftsRepository> giftsRepositoryProvider;

    public final Provider<PurchaseInfoRepository> purchaseInfoRepositoryProvider;

    public final Provider<SnsAppSpecifics> specificsProvider;

    public final Provider<SnsClock> clockProvider;

    /**
     * The constructor only stores the providers and resolves none of them, so whether a dependency
     * is shared or fresh is decided by each provider's own binding.
     */
    public ChatRewardedVideoViewModel_Factory(Provider<Application> applicationProvider,
                                              Provider<RewardRepository> rewardRepositoryProvider,
                                              Provider<GiftsRepository> giftsRepositoryProvider,
                                              Provider<PurchaseInfoRepository> purchaseInfoRepositoryProvider,
                                              Provider<SnsAppSpecifics> specificsProvider,
                                              Provider<SnsClock> clockProvider) {
        this.applicationProvider = applicationProvider;
        this.rewardRepositoryProvider = rewardRepositoryProvider;
        this.giftsRepositoryProvider = giftsRepositoryProvider;
        this.purchaseInfoRepositoryProvider = purchaseInfoRepositoryProvider;
        this.specificsProvider = specificsProvider;
        this.clockProvider = clockProvider;
    }

    @Override
    public Object get() {
        // Arguments follow the parameter order of the ChatRewardedVideoViewModel constructor, so
        // any reordering must match it; every get asks all six providers again, which means a
        // provider that creates instances gives each view model its own dependency.
        return new ChatRewardedVideoViewModel(applicationProvider.get(),
                rewardRepositoryProvider.get(),
                giftsRepositoryProvider.get(),
                purchaseInfoRepositoryProvider.get(),
                specificsProvider.get(),
                clockProvider.get());
    }
}
