/*
 * A host fills the nested Builder with a repository for each feature type, the economy, a channel
 * token manager and a map of tag data sources, calls build(), and then reads each dependency back
 * through a no-argument accessor. Setter and accessor names do not line up one to one
 * (announcements and announcement, contest and contests, tokenManager and channelTokenManager), so
 * pair them by type. Tags differ from the rest: they go in as data sources keyed by source and
 * come out as a single SnsTagsRepository. Use cases are reached through the nested component
 * returned by useCases().
 */
package io.wondrous.sns.data.di;

import com.meetme.broadcast.data.tokens.ChannelTokenManager;
import io.wondrous.sns.data.AnnouncementRepository;
import io.wondrous.sns.data.BattlesRepository;
import io.wondrous.sns.data.BouncerRepository;
import io.wondrous.sns.data.BroadcastRepository;
import io.wondrous.sns.data.ChallengesRepository;
import io.wondrous.sns.data.ChatRepository;
import io.wondrous.sns.data.ClaimCodeRepository;
import io.wondrous.sns.data.ConfigRepository;
import io.wondrous.sns.data.ConnectRepository;
import io.wondrous.sns.data.ContestsRepository;
import io.wondrous.sns.data.FollowRepository;
import io.wondrous.sns.data.GiftsRepository;
import io.wondrous.sns.data.GoalsRepository;
import io.wondrous.sns.data.InventoryRepository;
import io.wondrous.sns.data.LeaderboardRepository;
import io.wondrous.sns.data.LevelRepository;
import io.wondrous.sns.data.MediaRepository;
import io.wondrous.sns.data.MetadataRepository;
import io.wondrous.sns.data.NextDateRepository;
import io.wondrous.sns.data.NextGuestRepository;
import io.wondrous.sns.data.PaymentsRepository;
import io.wondrous.sns.data.PollsRepository;
import io.wondrous.sns.data.ProfileRepository;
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
import io.wondrous.sns.data.StreamerBonusRepository;
import io.wondrous.sns.data.VideoCallRepository;
import io.wondrous.sns.data.VideoGuestRepository;
import io.wondrous.sns.data.VideoRepository;
import io.wondrous.sns.data.events.EventsRepository;
import io.wondrous.sns.economy.SnsEconomy;
import java.util.Map;
import sns.live.subs.data.SubscriptionsRepository;
import sns.moments.data.MomentsRepository;
import sns.tags.data.SnsTagsDataSource;
import sns.tags.data.SnsTagsRepository;
import sns.tags.data.TagsSource;

/**
 * The data layer: one repository per feature, handed in through its {@link Builder}.
 */
public interface SnsDataComponent {

    ChallengesRepository challenges();

    SubscriptionsRepository subscriptions();

    StreamerBonusRepository streamerBonus();

    InventoryRepository inventory();

    RelationsRepository relations();

    EventsRepository events();

    /**
     * Returns the SnsProfileRepository; the other profile type, ProfileRepository, is read through
     * parseProfile().
     */
    SnsProfileRepository profile();

    LevelRepository levels();

    /**
     * Qualified in full although imported; both spellings name the same io.wondrous.sns.data
     * types.
     */
    io.wondrous.sns.data.MediaRepository media();

    io.wondrous.sns.data.MetadataRepository metadata();

    MomentsRepository moments();

    GoalsRepository goals();

    ContestsRepository contests();

    PushNotificationsRepository pushNotificationsRepository();

    PollsRepository polls();

    BroadcastRepository broadcast();

    NextDateRepository nextDate();

    LeaderboardRepository leaderboard();

    SettingsRepository settings();

    RewardRepository rewards();

    GiftsRepository gifts();

    /**
     * Reads back the ProfileRepository given to the builder's profile(ProfileRepository) overload.
     */
    ProfileRepository parseProfile();

    ConfigRepository config();

    SearchRepository search();

    /**
     * Reads back the ChannelTokenManager given through the builder's tokenManager(...), whose name
     * differs from this accessor's.
     */
    ChannelTokenManager channelTokenManager();

    FollowRepository follow();

    BattlesRepository battles();

    BouncerRepository bouncer();

    AnnouncementRepository announcement();

    VideoRepository video();

    VideoCallRepository videoCall();

    VideoGuestRepository videoGuest();

    SharedChatRepository sharedChat();

    StreamHistoryRepository streamHistory();

    SpotlightsRepository spotlights();

    ClaimCodeRepository claimCode();

    ShoutoutsRepository shoutouts();

    ChatRepository chat();

    PromotionRepository promotions();

    NextGuestRepository nextGuest();

    ScheduledShowsRepository scheduledShows();

    /**
     * SnsEconomy is both an input, through snsEconomy(...), and an output of this component.
     */
    SnsEconomy snsEconomy();

    ConnectRepository connect();

    PaymentsRepository payments();

    PurchaseInfoRepository purchaseInfos();

    /**
     * No setter takes an SnsTagsRepository; the builder receives tagsDataSource(...) instead, and
     * SnsTagsRepositoryFactory shows how such a map becomes one CompositeTagsRepository.
     */
    SnsTagsRepository tagsRepository();

    SnsLeaderboardsRepository snsLeaderboards();

    /**
     * Returns the nested SnsUseCases.Component; its vipTierUpgradeUseCase() hands out a
     * UserVipTierUseCase.
     */
    SnsUseCases.Component useCases();

    /**
     * Each setter records one dependency and returns this builder so calls can be chained; build()
     * is called last to produce the component.
     */
    interface Builder {

        /**
         * Plural here but singular on the accessor announcement(); match setters to accessors by
         * type.
         */
        Builder announcements(AnnouncementRepository announcementsrepository);

        Builder battles(BattlesRepository battlesrepository);

        Builder bouncer(BouncerRepository bouncerrepository);

        Builder broadcast(BroadcastRepository broadcastrepository);

        Builder challenges(ChallengesRepository challengesrepository);

        Builder chat(ChatRepository chatrepository);

        Builder claimCode(ClaimCodeRepository claimCodeRepository);

        Builder config(ConfigRepository configrepository);

        Builder connect(ConnectRepository connectRepository);

        /**
         * Singular here, contests() on the accessor side.
         */
        Builder contest(ContestsRepository contestsrepository);

        Builder events(EventsRepository repository);

        Builder follow(FollowRepository followrepository);

        Builder gifts(GiftsRepository giftsrepository);

        Builder goals(GoalsRepository goalsRepository);

        Builder inventory(InventoryRepository inventoryrepository);

        Builder leaderboard(LeaderboardRepository leaderboardrepository);

        Builder levels(LevelRepository levelRepository);

        Builder media(io.wondrous.sns.data.MediaRepository mediaRepository);

        Builder metadata(io.wondrous.sns.data.MetadataRepository metadata);

        Builder moments(MomentsRepository moments);

        Builder nextDate(NextDateRepository nextDateRepository);

        Builder nextGuest(NextGuestRepository nextGuestRepository);

        Builder payments(PaymentsRepository paymentsRepository);

        Builder polls(PollsRepository pollsRepository);

        /**
         * Overloaded with the next profile(...) setter; Java picks between them by the argument's
         * declared static type, so pass a ProfileRepository reference here and an
         * SnsProfileRepository one there.
         */
        Builder profile(ProfileRepository profileRepository);

        Builder profile(SnsProfileRepository snsProfileRepository);

        Builder promotion(PromotionRepository promotionRepository);

        Builder purchaseInfos(PurchaseInfoRepository purchaseInfoRepository);

        Builder pushNotificationsRepository(PushNotificationsRepository pushNotificationsRepositoryimpl);

        Builder relations(RelationsRepository relationsRepositoryimpl);

        Builder rewards(RewardRepository rewardsRepository);

        Builder scheduledShows(ScheduledShowsRepository scheduledShowsRepositoryimpl);

        Builder search(SearchRepository searchRepositoryImpl);

        Builder settings(SettingsRepository settingsRepositoryImpl);

        Builder sharedChat(SharedChatRepository sharedChatRepositoryImpl);

        Builder shoutouts(ShoutoutsRepository shoutoutsRepositoryImpl);

        Builder snsEconomy(SnsEconomy snsEconomyimpl);

        Builder snsLeaderboards(SnsLeaderboardsRepository snsLeaderboardsRepositoryImpl);

        /**
         * Named spotlightsRepository here while the accessor is spotlights().
         */
        Builder spotlightsRepository(SpotlightsRepository spotlightsRepositoryImpl);

        Builder streamHistory(StreamHistoryRepository streamHistoryRepositoryImpl);

        Builder subscriptions(SubscriptionsRepository subscriptionsRepository);

        Builder streamerBonus(StreamerBonusRepository streamerBonusRepository);

        /**
         * Keyed by TagsSource; the wildcard value type accepts a map whose values are any subtype
         * of SnsTagsDataSource without a cast.
         */
        Builder tagsDataSource(Map<TagsSource, ? extends SnsTagsDataSource> tagsDataSourceMap);

        Builder tokenManager(ChannelTokenManager channelTokenManager);

        Builder video(VideoRepository videoRepository);

        Builder videoCall(VideoCallRepository videoCallRepositoryImpl);

        Builder videoGuest(VideoGuestRepository videoGuestRepositoryImpl);

        /**
         * Finishes the chain and returns the component; the dependencies are then read through the
         * accessors above.
         */
        SnsDataComponent build();
    }
}
