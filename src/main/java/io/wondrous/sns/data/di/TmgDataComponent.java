/*
 * A Builder takes the Context, the host's ConfigSource, the SnsEconomy, the TMG API library, a TMG
 * config library and a channel token manager, and build() returns a component whose accessors hand
 * out one implementation per repository type. Its accessor types cover many inputs of
 * SnsDataComponent.Builder, but BouncerRepository, BroadcastRepository, ChatRepository,
 * FollowRepository, LeaderboardRepository, ProfileRepository and the tag data sources have no
 * accessor here.
 */
package io.wondrous.sns.data.di;

import android.content.Context;
import io.wondrous.sns.data.StreamerBonusRepository;
import com.meetme.broadcast.data.tokens.ChannelTokenManager;
import com.selvetor.config.TmgConfigLibrary;
import io.wondrous.sns.api.tmg.TmgApiLibrary;
import io.wondrous.sns.data.AnnouncementRepository;
import io.wondrous.sns.data.BattlesRepository;
import io.wondrous.sns.data.ChallengesRepository;
import io.wondrous.sns.data.ClaimCodeRepository;
import io.wondrous.sns.data.ConfigRepository;
import io.wondrous.sns.data.ConnectRepository;
import io.wondrous.sns.data.ContestsRepository;
import io.wondrous.sns.data.GiftsRepository;
import io.wondrous.sns.data.GoalsRepository;
import io.wondrous.sns.data.InventoryRepository;
import io.wondrous.sns.data.LevelRepository;
import io.wondrous.sns.data.MediaRepository;
import io.wondrous.sns.data.MetadataRepository;
import io.wondrous.sns.data.NextDateRepository;
import io.wondrous.sns.data.NextGuestRepository;
import io.wondrous.sns.data.PaymentsRepository;
import io.wondrous.sns.data.PollsRepository;
import io.wondrous.sns.data.PromotionRepository;
import io.wondrous.sns.data.PurchaseInfoRepository;
import io.wondrous.sns.data.PushNotificationsRepository;
import io.wondrous.sns.data.RelationsRepository;
import io.wondrous.sns.data.RewardRepository;
import io.wondrous.sns.data.ScheduledShowsRepository;
import io.wondrous.sns.data.SearchRepository;
import io.wondrous.sns.data.SettingsRepository;
import io.wondrous.sns.data.SharedChatRepository;
import io.wondrous.sns.data.ShoutoutsRepository;
import io.wondrous.sns.data.SnsLeaderboardsRepository;
import io.wondrous.sns.data.SnsProfileRepository;
import io.wondrous.sns.data.SpotlightsRepository;
import io.wondrous.sns.data.StreamHistoryRepository;
import io.wondrous.sns.data.VideoCallRepository;
import io.wondrous.sns.data.VideoGuestRepository;
import io.wondrous.sns.data.VideoRepository;
import io.wondrous.sns.data.config.ConfigSource;
import io.wondrous.sns.data.events.EventsRepository;
import io.wondrous.sns.economy.SnsEconomy;
import sns.live.subs.data.SubscriptionsRepository;
import sns.moments.data.MomentsRepository;

/**
 * The TMG data layer: one repository per feature over the TMG API library, built through its
 * {@link Builder}.
 */
public interface TmgDataComponent {

    AnnouncementRepository announcementRepo();

    BattlesRepository battlesRepo();

    ChallengesRepository challengesRepository();

    ClaimCodeRepository claimCodeRepository();

    ConfigRepository configRepo();

    ConnectRepository connectRepository();

    ContestsRepository contestRepo();

    EventsRepository eventsRepo();

    GiftsRepository giftsRepo();

    GoalsRepository goalsRepository();

    InventoryRepository inventoryRepository();

    LevelRepository levelRepository();

    MediaRepository mediaRepository();

    MetadataRepository metadataRepository();

    MomentsRepository momentsRepository();

    NextDateRepository nextDateRepository();

    NextGuestRepository nextGuestRepository();

    PaymentsRepository paymentsRepository();

    PollsRepository pollsRepository();

    /**
     * Returns SnsProfileRepository, the type SnsDataComponent.Builder takes in its
     * profile(SnsProfileRepository) overload.
     */
    SnsProfileRepository profileRepo();

    PromotionRepository promotionRepository();

    PurchaseInfoRepository purchaseInfoRepo();

    PushNotificationsRepository pushNotificationsRepository();

    RelationsRepository relationsRepo();

    RewardRepository rewardRepository();

    ScheduledShowsRepository scheduledShowsRepository();

    SearchRepository searchRepository();

    SettingsRepository settingsRepository();

    SharedChatRepository sharedChatRepository();

    ShoutoutsRepository shoutoutsRepo();

    /**
     * The same type goes in through snsEconomy(...) on the builder.
     */
    SnsEconomy snsEconomy();

    SnsLeaderboardsRepository snsLeaderboardsRepo();

    SpotlightsRepository spotlightsRepository();

    StreamHistoryRepository streamHistoryRepository();

    SubscriptionsRepository subscriptionsRepository();

    StreamerBonusRepository streamerBonusRepository();

    VideoCallRepository videoCallRepo();

    VideoGuestRepository videoGuestRepo();

    VideoRepository videoRepo();

    /**
     * Setters return the builder for chaining; build() comes last.
     */
    interface Builder {

        /**
         * Supplies the Context that TmgDataModule's density providers and the product-image-size
         * and shared-preferences factories take.
         */
        Builder context(Context context);

        /**
         * The host app's ConfigSource; TmgGiftsRepository, for one, takes a ConfigSource as
         * hostAppConfig.
         */
        Builder hostAppConfig(ConfigSource config);

        Builder snsEconomy(SnsEconomy snsEconomy);

        /**
         * The api library whose configApi() backs the fallback config library in
         * TmgConfigLibraryFactory.
         */
        Builder tmgApi(TmgApiLibrary tmgApi);

        /**
         * TmgConfigLibraryFactory returns this library when its provider yields one and builds its
         * own only on null.
         */
        Builder tmgConfig(TmgConfigLibrary library);

        /**
         * TokenProviderFactory swaps a null manager for NoOpTokenManager.INSTANCE.
         */
        Builder tokenManager(ChannelTokenManager manager);

        /**
         * Called after the setters; the component returned is read through the accessors above.
         */
        TmgDataComponent build();
    }
}
