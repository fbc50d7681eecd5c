/*
 * Builds MiniProfileViewModel instances for Dagger from nineteen providers, one for each
 * constructor argument. The constructor only stores the providers, so no dependency is fetched
 * until get is called. Each get call asks every provider for a value, casts it to the matching
 * parameter type and passes the results to a new MiniProfileViewModel. Callers therefore get a
 * fresh view model per call, while each provider decides whether its own dependency is shared.
 */
package io.wondrous.sns.miniprofile;

import com.selvetor.sns.features.SnsFeatures;

import io.wondrous.sns.SnsAppSpecifics;
import io.wondrous.sns.broadcast.ReportBroadcasterUseCase;
import io.wondrous.sns.data.BouncerRepository;
import io.wondrous.sns.data.ConfigRepository;
import io.wondrous.sns.data.InventoryRepository;
import io.wondrous.sns.data.LevelRepository;
import io.wondrous.sns.data.NextDateRepository;
import io.wondrous.sns.data.NextGuestRepository;
import io.wondrous.sns.data.ProfileRepository;
import io.wondrous.sns.data.RelationsRepository;
import io.wondrous.sns.data.SnsLeaderboardsRepository;
import io.wondrous.sns.data.SnsProfileRepository;
import io.wondrous.sns.data.VideoRepository;
import io.wondrous.sns.data.rx.RxSchedulers;
import io.wondrous.sns.streamersubscription.IsUserSubscribedToCurrentUserUseCase;

import javax.inject.Provider;

import qu.e_2;

import sns.live.subs.data.SubscriptionsRepository;

/**
 * Implements the raw dagger.internal.Factory, so get returns Object and the result has to be cast
 * to MiniProfileViewModel by whoever uses it.
 */
public final class MiniProfileViewModelFactory implements dagger.internal.Factory {
    /**
     * All nineteen fields are raw Provider types, so nothing checks at compile time that each one
     * supplies the type get casts it to; a mismatch shows up only as a ClassCastException inside
     * get.
     */
    public final Provider profileRepositoryProvider;
    public final Provider bouncerRepositoryProvider;
    public final Provider videoRepositoryProvider;
    public final Provider snsProfileRepositoryProvider;
    public final Provider rxHelperProvider;
    public final Provider snsAppSpecificsProvider;
    public final Provider uiHelperProvider;
    public final Provider configRepositoryProvider;
    public final Provider leaderboardsRepositoryProvider;
    public final Provider levelRepositoryProvider;
    public final Provider nextDateRepositoryProvider;
    public final Provider nextGuestRepositoryProvider;
    public final Provider relationsRepositoryProvider;
    public final Provider featuresProvider;
    public final Provider reportBroadcasterUseCaseProvider;
    public final Provider isUserSubscribedUseCaseProvider;
    public final Provider subscriptionHelperProvider;
    public final Provider subscriptionsRepositoryProvider;
    public final Provider inventoryRepositoryProvider;

    /**
     * Each provider is wired to one argument position of the MiniProfileViewModel constructor call
     * in get. Swapping two providers of different types still compiles but fails when get runs.
     */
    public MiniProfileViewModelFactory(final Provider profileRepositoryProvider, final Provider bouncerRepositoryProvider, final Provider videoRepositoryProvider, final Provider snsProfileRepositoryProvider, final Provider rxHelperProvider, final Provider snsAppSpecificsProvider, final Provider uiHelperProvider, final Provider configRepositoryProvider, final Provider leaderboardsRepositoryProvider, final Provider levelRepositoryProvider, final Provider nextDateRepositoryProvider, final Provider nextGuestRepositoryProvider, final Provider relationsRepositoryProvider, final Provider featuresProvider, final Provider reportBroadcasterUseCaseProvider, final Provider isUserSubscribedUseCaseProvider, final Provider subscriptionHelperProvider, final Provider subscriptionsRepositoryProvider, final Provider inventoryRepositoryProvider) {
        this.profileRepositoryProvider = profileRepositoryProvider;
        this.bouncerRepositoryProvider = bouncerRepositoryProvider;
        this.videoRepositoryProvider = videoRepositoryProvider;
        this.snsProfileRepositoryProvider = snsProfileRepositoryProvider;
        this.rxHelperProvider = rxHelperProvider;
        this.snsAppSpecificsProvider = snsAppSpecificsProvider;
        this.uiHelperProvider = uiHelperProvider;
        this.configRepositoryProvider = configRepositoryProvider;
        this.leaderboardsRepositoryProvider = leaderboardsRepositoryProvider;
        this.levelRepositoryProvider = levelRepositoryProvider;
        this.nextDateRepositoryProvider = nextDateRepositoryProvider;
        this.nextGuestRepositoryProvider = nextGuestRepositoryProvider;
        this.relationsRepositoryProvider = relationsRepositoryProvider;
        this.featuresProvider = featuresProvider;
        this.reportBroadcasterUseCaseProvider = reportBroadcasterUseCaseProvider;
        this.isUserSubscribedUseCaseProvider = isUserSubscribedUseCaseProvider;
        this.subscriptionHelperProvider = subscriptionHelperProvider;
        this.subscriptionsRepositoryProvider = subscriptionsRepositoryProvider;
        this.inventoryRepositoryProvider = inventoryRepositoryProvider;
    }

    @Override
    public final Object get() {
        // A new MiniProfileViewModel is created on every call, and no instance is cached. The
        // uiHelperProvider value is cast to ui.a_2 and the subscriptionHelperProvider value to
        // e_2.
        return new MiniProfileViewModel((ProfileRepository) this.profileRepositoryProvider.get(), (BouncerRepository) this.bouncerRepositoryProvider.get(), (VideoRepository) this.videoRepositoryProvider.get(), (SnsProfileRepository) this.snsProfileRepositoryProvider.get(), (RxSchedulers) this.rxHelperProvider.get(), (SnsAppSpecifics) this.snsAppSpecificsProvider.get(), (ui.a_2) this.uiHelperProvider.get(), (ConfigRepository) this.configRepositoryProvider.get(), (SnsLeaderboardsRepository) this.leaderboardsRepositoryProvider.get(), (LevelRepository) this.levelRepositoryProvider.get(), (NextDateRepository) this.nextDateRepositoryProvider.get(), (NextGuestRepository) this.nextGuestRepositoryProvider.get(), (RelationsRepository) this.relationsRepositoryProvider.get(), (SnsFeatures) this.featuresProvider.get(), (ReportBroadcasterUseCase) this.reportBroadcasterUseCaseProvider.get(), (IsUserSubscribedToCurrentUserUseCase) this.isUserSubscribedUseCaseProvider.get(), (e_2) this.subscriptionHelperProvider.get(), (SubscriptionsRepository) this.subscriptionsRepositoryProvider.get(), (InventoryRepository) this.inventoryRepositoryProvider.get());
    }
}
