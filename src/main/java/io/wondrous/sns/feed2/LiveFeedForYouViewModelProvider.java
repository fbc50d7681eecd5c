/*
 * Dagger factory that builds a new LiveFeedForYouViewModel on each get call from ten providers
 * stored at construction. Each provider is resolved only at get time and cast to the matching
 * constructor parameter type. The constructor's assignment order therefore decides which
 * dependency lands in which slot, and a wrong pairing compiles but fails later.
 */
package io.wondrous.sns.feed2;

import io.wondrous.sns.tracker.SnsTracker;

import dagger.internal.Factory;

import io.wondrous.sns.SearchHelperStore;
import io.wondrous.sns.data.BattlesRepository;
import io.wondrous.sns.data.ConfigRepository;
import io.wondrous.sns.data.ProfileRepository;
import io.wondrous.sns.data.SearchRepository;
import io.wondrous.sns.data.SnsProfileRepository;
import io.wondrous.sns.data.rx.RxSchedulers;
import io.wondrous.sns.di.FeatureProvider;
import io.wondrous.sns.di.SnsRepositoryProvider;
import io.wondrous.sns.followers.notifications.usecase.FavoritesPushNagCardUseCase;

import javax.inject.Provider;

import com.meetme.util.time.SnsClock;

public final class LiveFeedForYouViewModelProvider implements Factory {
    private final Provider battlesRepositoryProvider;
    private final Provider configRepositoryProvider;
    private final Provider eventTrackerProvider;
    private final Provider favoritesNagProvider;
    private final Provider profileRepositoryProvider;
    private final Provider schedulerProvider;
    private final Provider searchRepositoryProvider;
    /**
     * Resolved in get and cast to SearchHelperStore.
     */
    private final Provider sessionProvider;
    private final Provider snsProfileRepositoryProvider;
    /**
     * Resolved in get and cast to SnsClock.
     */
    private final Provider uiProvider;

    /**
     * The five SnsRepositoryProvider arguments map in order to the config, profile, SNS profile,
     * search and battles repositories. The plain providers map to schedulers, clock, search helper
     * store and the favourites nag use case, and the FeatureProvider fills the tracker slot.
     * Swapping two arguments still compiles but throws ClassCastException in get.
     */
    public LiveFeedForYouViewModelProvider(SnsRepositoryProvider snsRepositoryProvider, SnsRepositoryProvider snsRepositoryProvider2, SnsRepositoryProvider snsRepositoryProvider3, SnsRepositoryProvider snsRepositoryProvider4, SnsRepositoryProvider snsRepositoryProvider5, Provider provider, Provider provider2, Provider provider3, FeatureProvider featureProvider, Provider provider4) {
        this.configRepositoryProvider = snsRepositoryProvider;
        this.profileRepositoryProvider = snsRepositoryProvider2;
        this.snsProfileRepositoryProvider = snsRepositoryProvider3;
        this.searchRepositoryProvider = snsRepositoryProvider4;
        this.battlesRepositoryProvider = snsRepositoryProvider5;
        this.schedulerProvider = provider;
        this.uiProvider = provider2;
        this.sessionProvider = provider3;
        this.eventTrackerProvider = featureProvider;
        this.favoritesNagProvider = provider4;
    }

    @Override
    public final Object get() {
        // All ten providers are resolved on every call, in the order the LiveFeedForYouViewModel
        // constructor expects.
        return new LiveFeedForYouViewModel((ConfigRepository) this.configRepositoryProvider.get(), (ProfileRepository) this.profileRepositoryProvider.get(), (SnsProfileRepository) this.snsProfileRepositoryProvider.get(), (SearchRepository) this.searchRepositoryProvider.get(), (BattlesRepository) this.battlesRepositoryProvider.get(), (RxSchedulers) this.schedulerProvider.get(), (SnsClock) this.uiProvider.get(), (SearchHelperStore) this.sessionProvider.get(), (SnsTracker) this.eventTrackerProvider.get(), (FavoritesPushNagCardUseCase) this.favoritesNagProvider.get());
    }
}
