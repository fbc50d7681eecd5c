/*
 * Hands out one repository or service from an SnsDataComponent, chosen by the providerId fixed at
 * construction. get() switches on the id, calls the matching component method, null-checks the
 * result and returns it as Object, so callers must cast. Several ids reach the same component
 * method through shared helper methods. Nothing is cached, so each get() asks the component again.
 * Every id from 0 to 28 has its own case, and any other id, negative ones included, falls to the
 * inventory repository.
 */
package io.wondrous.sns.di;

import io.wondrous.sns.data.ConfigRepository;
import io.wondrous.sns.data.GiftsRepository;
import io.wondrous.sns.data.InventoryRepository;
import io.wondrous.sns.data.PaymentsRepository;
import io.wondrous.sns.data.SharedChatRepository;
import io.wondrous.sns.data.ShoutoutsRepository;
import io.wondrous.sns.data.SnsLeaderboardsRepository;
import io.wondrous.sns.data.SnsProfileRepository;
import io.wondrous.sns.data.SpotlightsRepository;
import io.wondrous.sns.data.StreamHistoryRepository;
import io.wondrous.sns.data.VideoCallRepository;
import io.wondrous.sns.data.VideoGuestRepository;
import io.wondrous.sns.data.VideoRepository;
import io.wondrous.sns.data.di.SnsDataComponent;
import io.wondrous.sns.data.events.EventsRepository;
import io.wondrous.sns.economy.SnsEconomy;

import javax.inject.Provider;

import sns.live.subs.data.SubscriptionsRepository;
import sns.tags.data.SnsTagsRepository;

/**
 * Provides a repository from the data component, selected by the binding id.
 */
public final class SnsDataRepositoryProvider
        implements Provider {
    /**
     * The mapping get() applies is: 0 shoutouts; 1, 24 and 27 economy; 2 leaderboards; 3
     * spotlights; 4 stream history; 5 and 17 subscriptions; 6 tags; 7 video call; 8 video guest; 9
     * and 12 video; 10, 13, 18, 19, 21, 23, 25 and 28 config; 11 events; 14 and every id outside
     * 0–28 inventory; 15 profile; 16 shared chat; 20 gifts; 22 and 26 payments.
     */
    public final int providerId;

    public final SnsDataComponent component;

    public SnsDataRepositoryProvider(SnsDataComponent component, int providerId) {
        this.providerId = providerId;
        this.component = component;
    }

    /**
     * Every branch, default included, calls component.config() and null-checks it, so the result
     * does not depend on providerId. The labeled cases match ids that get() sends here; 28 arrives
     * through default.
     */
    public final ConfigRepository configRepository() {
        switch (providerId) {
            case 10: {
                ConfigRepository repository = component.config();
                dagger.internal.Preconditions.checkNotNullFromComponent(repository);
                return repository;
            }
            case 13: {
                ConfigRepository repository = component.config();
                dagger.internal.Preconditions.checkNotNullFromComponent(repository);
                return repository;
            }
            case 18: {
                ConfigRepository repository = component.config();
                dagger.internal.Preconditions.checkNotNullFromComponent(repository);
                return repository;
            }
            case 19: {
                ConfigRepository repository = component.config();
                dagger.internal.Preconditions.checkNotNullFromComponent(repository);
                return repository;
            }
            case 21: {
                ConfigRepository repository = component.config();
                dagger.internal.Preconditions.checkNotNullFromComponent(repository);
                return repository;
            }
            case 23: {
                ConfigRepository repository = component.config();
                dagger.internal.Preconditions.checkNotNullFromComponent(repository);
                return repository;
            }
            case 25: {
                ConfigRepository repository = component.config();
                dagger.internal.Preconditions.checkNotNullFromComponent(repository);
                return repository;
            }
            default: {
                ConfigRepository repository = component.config();
                dagger.internal.Preconditions.checkNotNullFromComponent(repository);
                return repository;
            }
        }
    }

    /**
     * Both branches return component.inventory(). get() reaches this for id 14, and through its
     * own default for any id outside 0–28.
     */
    public final InventoryRepository inventoryRepository() {
        switch (providerId) {
            case 14: {
                InventoryRepository repository = component.inventory();
                dagger.internal.Preconditions.checkNotNullFromComponent(repository);
                return repository;
            }
            default: {
                InventoryRepository repository = component.inventory();
                dagger.internal.Preconditions.checkNotNullFromComponent(repository);
                return repository;
            }
        }
    }

    /**
     * Both branches return component.payments(). get() routes ids 22 and 26 here, with 26 taking
     * the default branch.
     */
    public final PaymentsRepository paymentsRepository() {
        switch (providerId) {
            case 22: {
                PaymentsRepository repository = component.payments();
                dagger.internal.Preconditions.checkNotNullFromComponent(repository);
                return repository;
            }
            default: {
                PaymentsRepository repository = component.payments();
                dagger.internal.Preconditions.checkNotNullFromComponent(repository);
                return repository;
            }
        }
    }

    /**
     * Both branches return component.video(). get() routes ids 9 and 12 here, with 12 taking the
     * default branch.
     */
    public final VideoRepository videoRepository() {
        switch (providerId) {
            case 9: {
                VideoRepository repository = component.video();
                dagger.internal.Preconditions.checkNotNullFromComponent(repository);
                return repository;
            }
            default: {
                VideoRepository repository = component.video();
                dagger.internal.Preconditions.checkNotNullFromComponent(repository);
                return repository;
            }
        }
    }

    /**
     * All three branches return component.snsEconomy(). get() routes ids 1, 24 and 27 here, with
     * 27 taking the default branch.
     */
    public final SnsEconomy snsEconomy() {
        switch (providerId) {
            case 1: {
                SnsEconomy economy = component.snsEconomy();
                dagger.internal.Preconditions.checkNotNullFromComponent(economy);
                return economy;
            }
            case 24: {
                SnsEconomy economy = component.snsEconomy();
                dagger.internal.Preconditions.checkNotNullFromComponent(economy);
                return economy;
            }
            default: {
                SnsEconomy economy = component.snsEconomy();
                dagger.internal.Preconditions.checkNotNullFromComponent(economy);
                return economy;
            }
        }
    }

    /**
     * Both branches return component.subscriptions(). get() routes ids 5 and 17 here, with 17
     * taking the default branch.
     */
    public final SubscriptionsRepository subscriptionsRepository() {
        switch (providerId) {
            case 5: {
                SubscriptionsRepository repository = component.subscriptions();
                dagger.internal.Preconditions.checkNotNullFromComponent(repository);
                return repository;
            }
            default: {
                SubscriptionsRepository repository = component.subscriptions();
                dagger.internal.Preconditions.checkNotNullFromComponent(repository);
                return repository;
            }
        }
    }

    /**
     * Worked example: with providerId 5, get() takes case 5 and calls subscriptionsRepository(),
     * which hits its own case 5 and returns component.subscriptions() after the null check. With
     * providerId 29, no case matches and default returns inventoryRepository(). A null from any
     * component method throws NullPointerException instead of being returned.
     */
    @Override
    public Object get() {
        switch (providerId) {
            // Ids that map to a single component method call it inline. Ids shared with another id
            // go through the helper methods above.
            case 0: {
                ShoutoutsRepository repository = component.shoutouts();
                dagger.internal.Preconditions.checkNotNullFromComponent(repository);
                return repository;
            }
            case 1:
                return snsEconomy();
            case 2: {
                SnsLeaderboardsRepository repository = component.snsLeaderboards();
                dagger.internal.Preconditions.checkNotNullFromComponent(repository);
                return repository;
            }
            case 3: {
                SpotlightsRepository repository = component.spotlights();
                dagger.internal.Preconditions.checkNotNullFromComponent(repository);
                return repository;
            }
            case 4: {
                StreamHistoryRepository repository = component.streamHistory();
                dagger.internal.Preconditions.checkNotNullFromComponent(repository);
                return repository;
            }
            case 5:
                return subscriptionsRepository();
            case 6: {
                SnsTagsRepository repository = component.tagsRepository();
                dagger.internal.Preconditions.checkNotNullFromComponent(repository);
                return repository;
            }
            case 7: {
                VideoCallRepository repository = component.videoCall();
                dagger.internal.Preconditions.checkNotNullFromComponent(repository);
                return repository;
            }
            case 8: {
                VideoGuestRepository repository = component.videoGuest();
                dagger.internal.Preconditions.checkNotNullFromComponent(repository);
                return repository;
            }
            case 9:
                return videoRepository();
            case 10:
                return configRepository();
            case 11: {
                EventsRepository repository = component.events();
                dagger.internal.Preconditions.checkNotNullFromComponent(repository);
                return repository;
            }
            // Id 12 goes to the same helper as id 9, and so to the same component.video() call.
            case 12:
                return videoRepository();
            case 13:
                return configRepository();
            case 14:
                return inventoryRepository();
            case 15: {
                SnsProfileRepository repository = component.profile();
                dagger.internal.Preconditions.checkNotNullFromComponent(repository);
                return repository;
            }
            case 16: {
                SharedChatRepository repository = component.sharedChat();
                dagger.internal.Preconditions.checkNotNullFromComponent(repository);
                return repository;
            }
            case 17:
                return subscriptionsRepository();
            case 18:
                return configRepository();
            case 19:
                return configRepository();
            case 20: {
                GiftsRepository repository = component.gifts();
                dagger.internal.Preconditions.checkNotNullFromComponent(repository);
                return repository;
            }
            case 21:
                return configRepository();
            case 22:
                return paymentsRepository();
            case 23:
                return configRepository();
            case 24:
                return snsEconomy();
            case 25:
                return configRepository();
            case 26:
                return paymentsRepository();
            case 27:
                return snsEconomy();
            case 28:
                return configRepository();
            // Catches every id outside 0–28, including negative values, and returns the inventory
            // repository rather than failing.
            default:
                return inventoryRepository();
        }
    }
}
