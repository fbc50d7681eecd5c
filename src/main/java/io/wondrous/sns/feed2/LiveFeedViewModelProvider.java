/*
 * A single Dagger factory class that builds one of four view models, chosen by kind, on each get()
 * call. The nine providers act as positional slots whose meaning depends on kind. get() pulls one
 * value from each and casts it to the type that kind's constructor needs. The field names match
 * only part of these layouts, so the casts in get() are the reference for what each slot must
 * hold.
 */
package io.wondrous.sns.feed2;

import io.wondrous.sns.SearchHelperStore;
import io.wondrous.sns.SnsAppSpecifics;
import io.wondrous.sns.data.BattlesRepository;
import io.wondrous.sns.data.ConfigRepository;
import io.wondrous.sns.data.MetadataRepository;
import io.wondrous.sns.data.NextDateRepository;
import io.wondrous.sns.data.ProfileRepository;
import io.wondrous.sns.data.SearchRepository;
import io.wondrous.sns.data.SnsProfileRepository;
import io.wondrous.sns.data.rx.RxSchedulers;
import io.wondrous.sns.followers.notifications.usecase.FavoritesPushNagCardUseCase;
import io.wondrous.sns.nextdate.streamer.StreamerBlindDateTooltipPreference;
import io.wondrous.sns.nextdate.streamer.StreamerNextDateFilterPreference;
import io.wondrous.sns.nextdate.streamer.StreamerNextDateViewModel;
import io.wondrous.sns.nextdate.streamer.StreamerPromptsPreference;
import io.wondrous.sns.util.ApplicationContextHolder;
import io.wondrous.sns.util.SnsNetworks;

import javax.inject.Provider;

public final class LiveFeedViewModelProvider implements dagger.internal.Factory {

    public final Provider configProvider;
    public final Provider profileProvider;
    public final Provider battlesProvider;
    public final Provider firstFilterProvider;
    public final Provider appSpecificsProvider;
    public final Provider liveFlagsProvider;
    public final Provider thirdProvider;
    public final Provider searchProvider;
    public final Provider useCaseProvider;
    /**
     * 0 builds DiscoverCategoryViewModel, 1 builds BroadcastStartViewModel2, 2 builds
     * LiveFeedViewModelImpl, and any other value builds StreamerNextDateViewModel.
     */
    public final int kind;

    /**
     * Wiring code must pass providers in the slot order of the chosen kind. A provider of the
     * wrong type shows up only as a ClassCastException once get() runs, not at construction.
     */
    public LiveFeedViewModelProvider(Provider configProvider, Provider profileProvider, Provider battlesProvider, Provider firstFilterProvider, Provider appSpecificsProvider, Provider liveFlagsProvider, Provider thirdProvider, Provider searchProvider, Provider useCaseProvider, int kind) {
        this.kind = kind;
        this.configProvider = configProvider;
        this.profileProvider = profileProvider;
        this.battlesProvider = battlesProvider;
        this.firstFilterProvider = firstFilterProvider;
        this.appSpecificsProvider = appSpecificsProvider;
        this.liveFlagsProvider = liveFlagsProvider;
        this.thirdProvider = thirdProvider;
        this.searchProvider = searchProvider;
        this.useCaseProvider = useCaseProvider;
    }

    @Override
    public final Object get() {
        // Every call fetches a value from all nine providers and constructs a new view model; this
        // factory keeps no instance between calls.
        switch (kind) {
            case 0: {
                // Kind 0 slot order: config, profile, battles, schedulers, the ui.a_2 value, live
                // flags, the qu.e_2 value, search repository, then the push nag use case.
                ConfigRepository configRepository = (ConfigRepository) configProvider.get();
                SnsProfileRepository profileRepository = (SnsProfileRepository) profileProvider.get();
                BattlesRepository battlesRepository = (BattlesRepository) battlesProvider.get();
                RxSchedulers rxSchedulers = (RxSchedulers) firstFilterProvider.get();
                ui.a_2 clock = (ui.a_2) appSpecificsProvider.get();
                SearchHelperStore liveFlags = (SearchHelperStore) liveFlagsProvider.get();
                qu.e_2 tracker = (qu.e_2) thirdProvider.get();
                SearchRepository searchRepository = (SearchRepository) searchProvider.get();
                FavoritesPushNagCardUseCase pushNagCardUseCase = (FavoritesPushNagCardUseCase) useCaseProvider.get();
                return new DiscoverCategoryViewModel(configRepository, profileRepository, battlesRepository, rxSchedulers, clock, liveFlags, tracker, searchRepository,
                        pushNagCardUseCase);
            }
            // Kind 1 builds BroadcastStartViewModel2. Slot one holds app specifics and slot nine the
            // clock, unlike every other kind.
            case 1: {
                SnsAppSpecifics appSpecifics = (SnsAppSpecifics) configProvider.get();
                // Slots two to four hold the application context holder, SnsNetworks and
                // ConnectionAlertNagPreference, types that no other kind takes.
                ApplicationContextHolder contextHolder = (ApplicationContextHolder) profileProvider.get();
                SnsNetworks networks = (SnsNetworks) battlesProvider.get();
                ConnectionAlertNagPreference feedPreference = (ConnectionAlertNagPreference) firstFilterProvider.get();
                ConfigRepository configRepository = (ConfigRepository) appSpecificsProvider.get();
                SnsProfileRepository profileRepository = (SnsProfileRepository) liveFlagsProvider.get();
                SearchRepository searchRepository = (SearchRepository) thirdProvider.get();
                MetadataRepository metadataRepository = (MetadataRepository) searchProvider.get();
                ui.a_2 clock = (ui.a_2) useCaseProvider.get();
                return new BroadcastStartViewModel2(appSpecifics, contextHolder, networks, feedPreference, configRepository, profileRepository, searchRepository, metadataRepository, clock);
            }
            case 2: {
                // Kind 2 takes the same nine types as kind 0 in another order. The search
                // repository sits in slot four, and schedulers, the ui.a_2 value, live flags and
                // the qu.e_2 value each move one slot later.
                ConfigRepository configRepository = (ConfigRepository) configProvider.get();
                SnsProfileRepository profileRepository = (SnsProfileRepository) profileProvider.get();
                BattlesRepository battlesRepository = (BattlesRepository) battlesProvider.get();
                SearchRepository searchRepository = (SearchRepository) firstFilterProvider.get();
                RxSchedulers rxSchedulers = (RxSchedulers) appSpecificsProvider.get();
                ui.a_2 clock = (ui.a_2) liveFlagsProvider.get();
                SearchHelperStore liveFlags = (SearchHelperStore) thirdProvider.get();
                qu.e_2 tracker = (qu.e_2) searchProvider.get();
                FavoritesPushNagCardUseCase pushNagCardUseCase = (FavoritesPushNagCardUseCase) useCaseProvider.get();
                return new LiveFeedViewModelImpl(configRepository, profileRepository, battlesRepository, searchRepository,
                        rxSchedulers, clock, liveFlags, tracker, pushNagCardUseCase);
            }
            default: {
                // This branch covers every kind other than 0, 1 and 2. Slot one holds a
                // NextDateRepository and slot three a ProfileRepository rather than an
                // SnsProfileRepository, and the last three slots hold streamer next-date
                // preferences.
                NextDateRepository nextDateRepository = (NextDateRepository) configProvider.get();
                ConfigRepository configRepository = (ConfigRepository) profileProvider.get();
                ProfileRepository profileRepository = (ProfileRepository) battlesProvider.get();
                RxSchedulers rxSchedulers = (RxSchedulers) firstFilterProvider.get();
                SnsAppSpecifics appSpecifics = (SnsAppSpecifics) appSpecificsProvider.get();
                ui.a_2 clock = (ui.a_2) liveFlagsProvider.get();
                StreamerNextDateFilterPreference filterPreference = (StreamerNextDateFilterPreference) thirdProvider.get();
                StreamerPromptsPreference promptsPreference = (StreamerPromptsPreference) searchProvider.get();
                StreamerBlindDateTooltipPreference tooltipPreference = (StreamerBlindDateTooltipPreference) useCaseProvider.get();
                return new StreamerNextDateViewModel(nextDateRepository, configRepository, profileRepository, rxSchedulers, appSpecifics,
                        clock, filterPreference, promptsPreference, tooltipPreference);
            }
        }
    }
}
