/*
 * Gives the live feed view model an injectable constructor for the discover category screen. It
 * adds no state or behaviour of its own, so all feed logic comes from the base class.
 */
package io.wondrous.sns.feed2;

import com.meetme.util.time.SnsClock;

import io.wondrous.sns.SearchHelperStore;
import io.wondrous.sns.data.BattlesRepository;
import io.wondrous.sns.data.ConfigRepository;
import io.wondrous.sns.data.SearchRepository;
import io.wondrous.sns.data.SnsProfileRepository;
import io.wondrous.sns.data.rx.RxSchedulers;
import io.wondrous.sns.followers.notifications.usecase.FavoritesPushNagCardUseCase;
import io.wondrous.sns.tracker.SnsTracker;

import javax.inject.Inject;

/**
 * The feed of one discover category's "view all" screen.
 */
public class DiscoverCategoryViewModel extends LiveFeedViewModelImpl {

    @Inject
    public DiscoverCategoryViewModel(
            ConfigRepository configRepository,
            SnsProfileRepository profileRepository,
            BattlesRepository battlesRepository,
            RxSchedulers rxSchedulers,
            SnsClock clock,
            SearchHelperStore liveFlags,
            SnsTracker tracker,
            SearchRepository searchRepository,
            FavoritesPushNagCardUseCase favoritesPushNagCardUseCase
    ) {
        // The dependencies pass straight to the base. Its order puts the search repository before
        // the schedulers, which differs from this constructor's order.
        super(configRepository, profileRepository, battlesRepository, searchRepository, rxSchedulers, clock, liveFlags,
                tracker, favoritesPushNagCardUseCase);
    }
}
