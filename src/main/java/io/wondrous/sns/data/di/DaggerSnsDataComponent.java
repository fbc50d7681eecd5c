/*
 * Builds an SnsDataComponent from repository objects the caller supplies and hands them back
 * through the component's accessors. A caller takes a ComponentBuilder from newBuilder(), calls
 * its setters in any order, then calls build(). build() throws if any required dependency is still
 * unset; otherwise it passes every builder field to one SnsDataComponentImpl whose fields are
 * final. Most accessors return the stored reference, so repeated calls give the same object, while
 * channelTokenManager(), tagsRepository() and useCases() produce their value on each call. The
 * use-case child component holds the parent and reads its inventory field whenever it builds a use
 * case.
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
import io.wondrous.sns.inventory.UserVipTierUseCase;
import io.wondrous.sns.tokens.ConfigurableChannelTokenManager;

import java.util.Map;
import java.util.Objects;

import sns.live.subs.data.SubscriptionsRepository;
import sns.moments.data.MomentsRepository;
import sns.tags.data.SnsTagsDataSource;
import sns.tags.data.SnsTagsRepository;
import sns.tags.data.TagsSource;

/**
 * Only a holder for the entry point; the private constructor keeps the outer class itself from
 * being instantiated.
 */
public final class DaggerSnsDataComponent {
    private DaggerSnsDataComponent() {
    }

    /**
     * Each call returns a new builder with every dependency unset, so separate components can be
     * assembled independently. Because the builder's constructor is private, this is the only way
     * shown to obtain one.
     */
    public static SnsDataComponent.Builder newBuilder() {
        return new ComponentBuilder();
    }

    /**
     * Keeps one final reference per dependency and returns it from the matching accessor. The
     * repositories are never swapped after construction; only channelTokenManager(),
     * tagsRepository() and useCases() compute something when they are called.
     */
    public static final class SnsDataComponentImpl implements SnsDataComponent {
        /**
         * Points at this same instance; useCases() passes it to each UseCasesComponentImpl so the
         * child can read this component's fields.
         */
        private final SnsDataComponentImpl self;

        private final AnnouncementRepository announcement;

        private final BattlesRepository battles;

        private final BouncerRepository bouncer;

        private final BroadcastRepository broadcast;

        private final ChallengesRepository challenges;

        /**
         * May be null. The builder neither requires nor null-checks the token manager. This field
         * is never returned directly; it only goes to the ConfigurableChannelTokenManager that
         * channelTokenManager() builds.
         */
        private final ChannelTokenManager channelTokenManager;

        /**
         * Used in two places: config() returns it, and channelTokenManager() passes it into each
         * ConfigurableChannelTokenManager it creates.
         */
        private final ConfigRepository config;

        private final ChatRepository chat;

        private final ClaimCodeRepository claimCode;

        private final ConnectRepository connect;

        private final ContestsRepository contests;

        private final EventsRepository events;

        private final FollowRepository follow;

        private final GiftsRepository gifts;

        private final GoalsRepository goals;

        /**
         * Besides inventory(), UseCasesComponentImpl reads this field directly whenever it builds
         * a UserVipTierUseCase.
         */
        private final InventoryRepository inventory;

        private final LeaderboardRepository leaderboard;

        private final LevelRepository levels;

        private final MediaRepository media;
        private final MetadataRepository metadata;

        private final MomentsRepository moments;

        private final NextDateRepository nextDate;

        private final NextGuestRepository nextGuest;

        /**
         * Filled from the builder's profile(ProfileRepository) overload and returned by
         * parseProfile(), not by profile().
         */
        private final ProfileRepository profileRepository;

        private final PaymentsRepository payments;

        private final PollsRepository polls;

        /**
         * Filled from the builder's profile(SnsProfileRepository) overload (the constructor names
         * it androidProfileRepository) and returned by profile().
         */
        private final SnsProfileRepository snsProfile;

        /**
         * Returned by the plural promotions() accessor.
         */
        private final PromotionRepository promotion;

        private final PurchaseInfoRepository purchaseInfos;

        /**
         * Returned by pushNotificationsRepository(), which keeps the longer name while the field
         * drops it.
         */
        private final PushNotificationsRepository pushNotifications;

        private final RelationsRepository relations;

        private final RewardRepository rewards;

        private final ScheduledShowsRepository scheduledShows;

        private final SearchRepository search;

        private final SettingsRepository settings;

        private final SharedChatRepository sharedChat;

        private final ShoutoutsRepository shoutouts;

        private final SnsEconomy snsEconomy;

        private final SnsLeaderboardsRepository snsLeaderboards;

        private final SpotlightsRepository spotlights;

        private final StreamHistoryRepository streamHistory;

        private final SubscriptionsRepository subscriptions;

        private final StreamerBonusRepository streamerBonus;

        /**
         * May be null, because the builder neither null-checks nor requires it. The map is kept by
         * reference, not copied, and handed to SnsTagsRepositoryFactory on each tagsRepository()
         * call. That factory therefore sees the map's contents as they are at the time of the
         * call.
         */
        private final Map<TagsSource, ? extends SnsTagsDataSource> tagsDataSources;

        private final VideoRepository video;

        private final VideoCallRepository videoCall;

        private final VideoGuestRepository videoGuest;

        /**
         * Called only from build(), which passes every value by position. The parameter order
         * differs from the field order: tagsDataSource and channelTokenManager1 sit before the
         * video repositories, and streamerBonusRepository is last. Adding or moving a dependency
         * therefore means editing this list and the build() call together.
         */
        private SnsDataComponentImpl(
                AnnouncementRepository announcementRepository,
                BattlesRepository battlesRepository,
                BouncerRepository bouncerRepository,
                BroadcastRepository broadcastRepository,
                ChallengesRepository challengesRepository,
                ChatRepository chatRepository,
                ClaimCodeRepository claimCodeRepository,
                ConfigRepository configRepository,
                ConnectRepository connectRepository,
                ContestsRepository contestsRepository,
                EventsRepository eventsRepository,
                FollowRepository followRepository,
                GiftsRepository giftsRepository,
                GoalsRepository goalsRepository,
                InventoryRepository inventoryRepository,
                LeaderboardRepository leaderboardRepository,
                LevelRepository levelRepository,
                MediaRepository mediaRepository,
                MetadataRepository metadataRepository,
                MomentsRepository momentsRepository,
                NextDateRepository nextDateRepository,
                NextGuestRepository nextGuestRepository,
                PaymentsRepository paymentsRepository,
                PollsRepository pollsRepository,
                ProfileRepository profileRepository1,
                SnsProfileRepository androidProfileRepository,
                PromotionRepository promotionRepository,
                PurchaseInfoRepository purchaseInfoRepository,
                PushNotificationsRepository pushNotificationsRepository,
                RelationsRepository relationsRepository,
                RewardRepository rewardRepository,
                ScheduledShowsRepository scheduledShowsRepository,
                SearchRepository searchRepository,
                SettingsRepository settingsRepository,
                SharedChatRepository sharedChatRepository,
                ShoutoutsRepository shoutoutsRepository,
                SnsEconomy snsEconomy1,
                SnsLeaderboardsRepository snsLeaderboardsRepository,
                SpotlightsRepository spotlightsRepository,
                StreamHistoryRepository streamHistoryRepository,
                SubscriptionsRepository subscriptionsRepository,
                Map<TagsSource, ? extends SnsTagsDataSource> tagsDataSource,
                ChannelTokenManager channelTokenManager1,
                VideoRepository videoRepository,
                VideoCallRepository videoCallRepository,
                VideoGuestRepository videoGuestRepository,
                StreamerBonusRepository streamerBonusRepository) {
            // Stored so that useCases() has the finished parent reference to hand to child
            // components.
            this.self = this;
            this.announcement = announcementRepository;
            this.battles = battlesRepository;
            this.bouncer = bouncerRepository;
            this.broadcast = broadcastRepository;
            this.challenges = challengesRepository;
            this.channelTokenManager = channelTokenManager1;
            this.config = configRepository;
            this.chat = chatRepository;
            this.claimCode = claimCodeRepository;
            this.connect = connectRepository;
            this.contests = contestsRepository;
            this.events = eventsRepository;
            this.follow = followRepository;
            this.gifts = giftsRepository;
            this.goals = goalsRepository;
            this.inventory = inventoryRepository;
            this.leaderboard = leaderboardRepository;
            this.levels = levelRepository;
            this.media = mediaRepository;
            this.metadata = metadataRepository;
            this.moments = momentsRepository;
            this.nextDate = nextDateRepository;
            this.nextGuest = nextGuestRepository;
            // The ProfileRepository argument goes to profileRepository and the
            // SnsProfileRepository argument to snsProfile. The two accessors that read them,
            // parseProfile() and profile(), do not match these names one to one.
            this.profileRepository = profileRepository1;
            this.payments = paymentsRepository;
            this.polls = pollsRepository;
            this.snsProfile = androidProfileRepository;
            this.promotion = promotionRepository;
            this.purchaseInfos = purchaseInfoRepository;
            this.pushNotifications = pushNotificationsRepository;
            this.relations = relationsRepository;
            this.rewards = rewardRepository;
            this.scheduledShows = scheduledShowsRepository;
            this.search = searchRepository;
            this.settings = settingsRepository;
            this.sharedChat = sharedChatRepository;
            this.shoutouts = shoutoutsRepository;
            this.snsEconomy = snsEconomy1;
            this.snsLeaderboards = snsLeaderboardsRepository;
            this.spotlights = spotlightsRepository;
            this.streamHistory = streamHistoryRepository;
            this.subscriptions = subscriptionsRepository;
            this.streamerBonus = streamerBonusRepository;
            this.tagsDataSources = tagsDataSource;
            this.video = videoRepository;
            this.videoCall = videoCallRepository;
            this.videoGuest = videoGuestRepository;
        }

        /**
         * Like most accessors below, this returns the reference given to the builder. It is
         * non-null because the setter rejected null and build() refused to run while it was unset.
         */
        @Override
        public ChallengesRepository challenges() {
            return challenges;
        }

        @Override
        public SubscriptionsRepository subscriptions() {
            return subscriptions;
        }

        @Override
        public StreamerBonusRepository streamerBonus() {
            return streamerBonus;
        }

        @Override
        public InventoryRepository inventory() {
            return inventory;
        }

        @Override
        public RelationsRepository relations() {
            return relations;
        }

        @Override
        public EventsRepository events() {
            return events;
        }

        /**
         * Returns the SnsProfileRepository. The ProfileRepository set through the other builder
         * overload is exposed by parseProfile() instead.
         */
        @Override
        public SnsProfileRepository profile() {
            return snsProfile;
        }

        @Override
        public LevelRepository levels() {
            return levels;
        }

        @Override
        public io.wondrous.sns.data.MediaRepository media() {
            return media;
        }

        @Override
        public io.wondrous.sns.data.MetadataRepository metadata() {
            return metadata;
        }

        @Override
        public MomentsRepository moments() {
            return moments;
        }

        @Override
        public GoalsRepository goals() {
            return goals;
        }

        @Override
        public ContestsRepository contests() {
            return contests;
        }

        /**
         * Reads the pushNotifications field; the accessor name keeps the Repository suffix that
         * the field drops.
         */
        @Override
        public PushNotificationsRepository pushNotificationsRepository() {
            return pushNotifications;
        }

        @Override
        public PollsRepository polls() {
            return polls;
        }

        @Override
        public BroadcastRepository broadcast() {
            return broadcast;
        }

        @Override
        public NextDateRepository nextDate() {
            return nextDate;
        }

        @Override
        public LeaderboardRepository leaderboard() {
            return leaderboard;
        }

        @Override
        public SettingsRepository settings() {
            return settings;
        }

        @Override
        public RewardRepository rewards() {
            return rewards;
        }

        @Override
        public GiftsRepository gifts() {
            return gifts;
        }

        /**
         * Returns the ProfileRepository set through the builder's profile(ProfileRepository)
         * overload, which is a different object from the one profile() returns.
         */
        @Override
        public ProfileRepository parseProfile() {
            return profileRepository;
        }

        @Override
        public ConfigRepository config() {
            return config;
        }

        @Override
        public SearchRepository search() {
            return search;
        }

        /**
         * Not a plain getter. Each call wraps the stored token manager and the config repository
         * in a new ConfigurableChannelTokenManager, so callers cannot rely on two calls returning
         * the same object.
         */
        @Override
        public ChannelTokenManager channelTokenManager() {
            return new ConfigurableChannelTokenManager(channelTokenManager, this.config);
        }

        @Override
        public FollowRepository follow() {
            return follow;
        }

        @Override
        public BattlesRepository battles() {
            return battles;
        }

        @Override
        public BouncerRepository bouncer() {
            return bouncer;
        }

        @Override
        public AnnouncementRepository announcement() {
            return announcement;
        }

        @Override
        public VideoRepository video() {
            return video;
        }

        @Override
        public VideoCallRepository videoCall() {
            return videoCall;
        }

        @Override
        public VideoGuestRepository videoGuest() {
            return videoGuest;
        }

        @Override
        public SharedChatRepository sharedChat() {
            return sharedChat;
        }

        @Override
        public StreamHistoryRepository streamHistory() {
            return streamHistory;
        }

        @Override
        public SpotlightsRepository spotlights() {
            return spotlights;
        }

        @Override
        public ClaimCodeRepository claimCode() {
            return claimCode;
        }

        @Override
        public ShoutoutsRepository shoutouts() {
            return shoutouts;
        }

        @Override
        public ChatRepository chat() {
            return chat;
        }

        /**
         * Reads the promotion field, which the builder fills through its singular promotion(...)
         * setter.
         */
        @Override
        public PromotionRepository promotions() {
            return promotion;
        }

        @Override
        public NextGuestRepository nextGuest() {
            return nextGuest;
        }

        @Override
        public ScheduledShowsRepository scheduledShows() {
            return scheduledShows;
        }

        /**
         * Returns the SnsEconomy set on the builder; build() requires it like the repositories.
         */
        @Override
        public SnsEconomy snsEconomy() {
            return snsEconomy;
        }

        @Override
        public ConnectRepository connect() {
            return connect;
        }

        @Override
        public PaymentsRepository payments() {
            return payments;
        }

        @Override
        public PurchaseInfoRepository purchaseInfos() {
            return purchaseInfos;
        }

        @Override
        public SnsTagsRepository tagsRepository() {
            // Calls SnsTagsRepositoryFactory on every call with the stored map, null included.
            // Whether repeated calls share one repository therefore depends on that factory, not
            // on this component.
            return SnsTagsRepositoryFactory.provideTagsRepository(tagsDataSources);
        }

        @Override
        public SnsLeaderboardsRepository snsLeaderboards() {
            return snsLeaderboards;
        }

        @Override
        public SnsUseCases.Component useCases() {
            // Creates a new child component on every call. The child keeps a reference to this
            // component rather than copies of its fields, so nothing is read from the parent until
            // a use case is requested.
            return new UseCasesComponentImpl(self);
        }
    }

    /**
     * Child component that builds use cases from the parent's repositories. It holds the parent
     * component and creates each use case when asked.
     */
    public static final class UseCasesComponentImpl implements SnsUseCases.Component {
        private final SnsDataComponentImpl component;

        private final UseCasesComponentImpl self;

        /**
         * Created only by SnsDataComponentImpl.useCases(), which passes the parent component in.
         */
        private UseCasesComponentImpl(SnsDataComponentImpl component) {
            this.self = this;
            this.component = component;
        }

        @Override
        public UserVipTierUseCase vipTierUpgradeUseCase() {
            // Builds a new UserVipTierUseCase on each call, passing the parent's inventory
            // repository read directly from its field rather than through inventory().
            return new UserVipTierUseCase(component.inventory);
        }
    }

    /**
     * Collects dependencies one setter at a time. Every field starts null, setters may be called
     * in any order and more than once with the last call winning, and the set is checked as a
     * whole only in build().
     */
    public static final class ComponentBuilder implements SnsDataComponent.Builder {
        /**
         * Stays null until the matching setter runs; build() treats null in any required field as
         * not set.
         */
        private AnnouncementRepository announcement;

        private BattlesRepository battles;

        private BouncerRepository bouncer;

        private BroadcastRepository broadcast;

        private ChallengesRepository challenges;

        private ChatRepository chat;

        private ClaimCodeRepository claimCode;

        private ConfigRepository config;

        private ConnectRepository connect;

        private ContestsRepository contests;

        private EventsRepository events;

        private FollowRepository follow;

        private GiftsRepository gifts;

        private GoalsRepository goals;

        private InventoryRepository inventory;

        private LeaderboardRepository leaderboard;

        private LevelRepository levels;

        private MediaRepository media;

        private MetadataRepository metadata;

        private MomentsRepository moments;

        private NextDateRepository nextDate;

        private NextGuestRepository nextGuest;

        private ProfileRepository profile;

        private PaymentsRepository payments;

        private PollsRepository polls;

        private SnsProfileRepository snsProfile;

        private PromotionRepository promotion;

        private PurchaseInfoRepository purchaseInfos;

        private PushNotificationsRepository pushNotificationsRepository;

        private RelationsRepository relations;

        private RewardRepository rewards;

        private ScheduledShowsRepository scheduledShows;

        private SearchRepository search;

        private SettingsRepository settings;

        private SharedChatRepository sharedChat;

        private ShoutoutsRepository shoutouts;

        private SnsEconomy snsEconomy;

        private SnsLeaderboardsRepository snsLeaderboards;

        private SpotlightsRepository spotlights;

        private StreamHistoryRepository streamHistory;

        private SubscriptionsRepository subscriptions;

        private StreamerBonusRepository streamerBonus;

        /**
         * Optional: its setter has no null check and build() does not require it, so it may still
         * be null when the component is created.
         */
        private Map<TagsSource, ? extends SnsTagsDataSource> tagsDataSources;

        /**
         * build() forwards this unchecked as the component's channelTokenManager field.
         */
        private ChannelTokenManager tokenManager;

        private VideoRepository video;

        private VideoCallRepository videoCall;

        private VideoGuestRepository videoGuest;

        private ComponentBuilder() {
        }

        /**
         * Rejects null at once with NullPointerException, so a bad argument fails at the call site
         * rather than as an unset dependency in build(). The setter name is plural, while the
         * component accessor is announcement().
         */
        @Override
        public ComponentBuilder announcements(AnnouncementRepository announcementsrepository) {
            this.announcement = Objects.requireNonNull(announcementsrepository);
            return this;
        }

        /**
         * Same fail-fast null check as the other repository setters; returning this lets the calls
         * be chained up to build().
         */
        @Override
        public ComponentBuilder battles(BattlesRepository battlesrepository) {
            this.battles = Objects.requireNonNull(battlesrepository);
            return this;
        }

        @Override
        public ComponentBuilder bouncer(BouncerRepository bouncerrepository) {
            this.bouncer = Objects.requireNonNull(bouncerrepository);
            return this;
        }

        /**
         * Fills the broadcast field that the component's broadcast() returns on every call.
         */
        @Override
        public ComponentBuilder broadcast(BroadcastRepository broadcastrepository) {
            this.broadcast = Objects.requireNonNull(broadcastrepository);
            return this;
        }

        @Override
        public ComponentBuilder challenges(ChallengesRepository challengesrepository) {
            this.challenges = Objects.requireNonNull(challengesrepository);
            return this;
        }

        /**
         * Fills chat, which the component returns from chat().
         */
        @Override
        public ComponentBuilder chat(ChatRepository chatrepository) {
            this.chat = Objects.requireNonNull(chatrepository);
            return this;
        }

        /**
         * Fills claimCode, returned later by the component's claimCode() accessor.
         */
        @Override
        public ComponentBuilder claimCode(ClaimCodeRepository claimCodeRepository) {
            this.claimCode = Objects.requireNonNull(claimCodeRepository);
            return this;
        }

        /**
         * This value has two roles in the component: config() returns it, and
         * channelTokenManager() passes it into each new ConfigurableChannelTokenManager.
         */
        @Override
        public ComponentBuilder config(ConfigRepository configrepository) {
            this.config = Objects.requireNonNull(configrepository);
            return this;
        }

        @Override
        public ComponentBuilder connect(ConnectRepository connectRepository) {
            this.connect = Objects.requireNonNull(connectRepository);
            return this;
        }

        /**
         * The setter name is singular, but it fills the contests field that the component's
         * contests() returns.
         */
        @Override
        public ComponentBuilder contest(ContestsRepository contestsrepository) {
            this.contests = Objects.requireNonNull(contestsrepository);
            return this;
        }

        /**
         * Fills events; the component returns it from events().
         */
        @Override
        public ComponentBuilder events(EventsRepository repository) {
            this.events = Objects.requireNonNull(repository);
            return this;
        }

        @Override
        public ComponentBuilder follow(FollowRepository followrepository) {
            this.follow = Objects.requireNonNull(followrepository);
            return this;
        }

        @Override
        public ComponentBuilder gifts(GiftsRepository giftsrepository) {
            this.gifts = Objects.requireNonNull(giftsrepository);
            return this;
        }

        @Override
        public ComponentBuilder goals(GoalsRepository goalsRepository) {
            this.goals = Objects.requireNonNull(goalsRepository);
            return this;
        }

        /**
         * Besides inventory(), this repository goes into every UserVipTierUseCase that
         * useCases().vipTierUpgradeUseCase() creates.
         */
        @Override
        public ComponentBuilder inventory(InventoryRepository inventoryrepository) {
            this.inventory = Objects.requireNonNull(inventoryrepository);
            return this;
        }

        @Override
        public ComponentBuilder leaderboard(LeaderboardRepository leaderboardrepository) {
            this.leaderboard = Objects.requireNonNull(leaderboardrepository);
            return this;
        }

        /**
         * Fills levels, which the component returns from its levels() accessor.
         */
        @Override
        public ComponentBuilder levels(LevelRepository levelRepository) {
            this.levels = Objects.requireNonNull(levelRepository);
            return this;
        }

        /**
         * Fills media; the component's media() returns the same reference.
         */
        @Override
        public ComponentBuilder media(io.wondrous.sns.data.MediaRepository mediaRepository) {
            this.media = Objects.requireNonNull(mediaRepository);
            return this;
        }

        @Override
        public ComponentBuilder metadata(io.wondrous.sns.data.MetadataRepository metadata) {
            this.metadata = Objects.requireNonNull(metadata);
            return this;
        }

        /**
         * Fills moments; the component returns it from moments().
         */
        @Override
        public ComponentBuilder moments(MomentsRepository moments) {
            this.moments = Objects.requireNonNull(moments);
            return this;
        }

        @Override
        public ComponentBuilder nextDate(NextDateRepository nextDateRepository) {
            this.nextDate = Objects.requireNonNull(nextDateRepository);
            return this;
        }

        @Override
        public ComponentBuilder nextGuest(NextGuestRepository nextGuestRepository) {
            this.nextGuest = Objects.requireNonNull(nextGuestRepository);
            return this;
        }

        /**
         * Fills payments, returned by the component's payments() accessor.
         */
        @Override
        public ComponentBuilder payments(PaymentsRepository paymentsRepository) {
            this.payments = Objects.requireNonNull(paymentsRepository);
            return this;
        }

        @Override
        public ComponentBuilder polls(PollsRepository pollsRepository) {
            this.polls = Objects.requireNonNull(pollsRepository);
            return this;
        }

        /**
         * Overloaded with profile(SnsProfileRepository); Java chooses between them by the
         * argument's static type. This one fills the profile field, which the component exposes
         * through parseProfile(), not profile().
         */
        @Override
        public ComponentBuilder profile(ProfileRepository profileRepository) {
            this.profile = Objects.requireNonNull(profileRepository);
            return this;
        }

        /**
         * Fills snsProfile, which reaches the constructor as androidProfileRepository and comes
         * back from the component's profile() accessor.
         */
        @Override
        public ComponentBuilder profile(SnsProfileRepository snsProfileRepository) {
            this.snsProfile = Objects.requireNonNull(snsProfileRepository);
            return this;
        }

        /**
         * The component exposes this value under the plural promotions().
         */
        @Override
        public ComponentBuilder promotion(PromotionRepository promotionRepository) {
            this.promotion = Objects.requireNonNull(promotionRepository);
            return this;
        }

        /**
         * Fills purchaseInfos, returned by the component's purchaseInfos() accessor.
         */
        @Override
        public ComponentBuilder purchaseInfos(PurchaseInfoRepository purchaseInfoRepository) {
            this.purchaseInfos = Objects.requireNonNull(purchaseInfoRepository);
            return this;
        }

        /**
         * The builder field keeps the setter's name, the component stores the value as
         * pushNotifications, and the accessor is again pushNotificationsRepository().
         */
        @Override
        public ComponentBuilder pushNotificationsRepository(PushNotificationsRepository pushNotificationsRepositoryimpl) {
            this.pushNotificationsRepository = Objects.requireNonNull(pushNotificationsRepositoryimpl);
            return this;
        }

        @Override
        public ComponentBuilder relations(RelationsRepository relationsRepositoryimpl) {
            this.relations = Objects.requireNonNull(relationsRepositoryimpl);
            return this;
        }

        /**
         * Fills rewards, which the component returns from rewards().
         */
        @Override
        public ComponentBuilder rewards(RewardRepository rewardsRepository) {
            this.rewards = Objects.requireNonNull(rewardsRepository);
            return this;
        }

        /**
         * Fills scheduledShows; the component returns it from scheduledShows().
         */
        @Override
        public ComponentBuilder scheduledShows(
                ScheduledShowsRepository scheduledShowsRepositoryimpl) {
            this.scheduledShows = Objects.requireNonNull(scheduledShowsRepositoryimpl);
            return this;
        }

        @Override
        public ComponentBuilder search(SearchRepository searchRepositoryImpl) {
            this.search = Objects.requireNonNull(searchRepositoryImpl);
            return this;
        }

        @Override
        public ComponentBuilder settings(SettingsRepository settingsRepositoryImpl) {
            this.settings = Objects.requireNonNull(settingsRepositoryImpl);
            return this;
        }

        @Override
        public ComponentBuilder sharedChat(SharedChatRepository sharedChatRepositoryImpl) {
            this.sharedChat = Objects.requireNonNull(sharedChatRepositoryImpl);
            return this;
        }

        @Override
        public ComponentBuilder shoutouts(ShoutoutsRepository shoutoutsRepositoryImpl) {
            this.shoutouts = Objects.requireNonNull(shoutoutsRepositoryImpl);
            return this;
        }

        /**
         * Fills snsEconomy, which build() checks and the component returns from snsEconomy().
         */
        @Override
        public ComponentBuilder snsEconomy(SnsEconomy snsEconomyimpl) {
            this.snsEconomy = Objects.requireNonNull(snsEconomyimpl);
            return this;
        }

        /**
         * Fills snsLeaderboards, separate from the leaderboard field that leaderboard(...) sets.
         */
        @Override
        public ComponentBuilder snsLeaderboards(
                SnsLeaderboardsRepository snsLeaderboardsRepositoryImpl) {
            this.snsLeaderboards = Objects.requireNonNull(snsLeaderboardsRepositoryImpl);
            return this;
        }

        /**
         * The setter name ends in Repository, but the value goes into spotlights and comes back
         * from spotlights().
         */
        @Override
        public ComponentBuilder spotlightsRepository(
                SpotlightsRepository spotlightsRepositoryImpl) {
            this.spotlights = Objects.requireNonNull(spotlightsRepositoryImpl);
            return this;
        }

        @Override
        public ComponentBuilder streamHistory(StreamHistoryRepository streamHistoryRepositoryImpl) {
            this.streamHistory = Objects.requireNonNull(streamHistoryRepositoryImpl);
            return this;
        }

        /**
         * Fills subscriptions; the component returns it from subscriptions().
         */
        @Override
        public ComponentBuilder subscriptions(SubscriptionsRepository subscriptionsRepository) {
            this.subscriptions = Objects.requireNonNull(subscriptionsRepository);
            return this;
        }

        /**
         * Checked in build() like the others, but passed as the last constructor argument, after
         * videoGuest. Keep that position if the build() call changes.
         */
        @Override
        public ComponentBuilder streamerBonus(StreamerBonusRepository streamerBonusRepository) {
            this.streamerBonus = Objects.requireNonNull(streamerBonusRepository);
            return this;
        }

        /**
         * Unlike the repository setters, this accepts null and build() does not require it. The
         * map is stored as given, not copied, and later reaches SnsTagsRepositoryFactory through
         * tagsRepository().
         */
        @Override
        public ComponentBuilder tagsDataSource(
                Map<TagsSource, ? extends SnsTagsDataSource> tagsDataSourceMap) {
            this.tagsDataSources = tagsDataSourceMap;
            return this;
        }

        /**
         * Optional as well. A null token manager is stored and passed on to the component, where
         * channelTokenManager() wraps it in a ConfigurableChannelTokenManager.
         */
        @Override
        public ComponentBuilder tokenManager(ChannelTokenManager channelTokenManager) {
            this.tokenManager = channelTokenManager;
            return this;
        }

        /**
         * Fills video; the component's video() returns it.
         */
        @Override
        public ComponentBuilder video(VideoRepository videoRepository) {
            this.video = Objects.requireNonNull(videoRepository);
            return this;
        }

        /**
         * Fills videoCall, separate from video and videoGuest, and returned by videoCall().
         */
        @Override
        public ComponentBuilder videoCall(VideoCallRepository videoCallRepositoryImpl) {
            this.videoCall = Objects.requireNonNull(videoCallRepositoryImpl);
            return this;
        }

        /**
         * Fills videoGuest; the component returns it from videoGuest().
         */
        @Override
        public ComponentBuilder videoGuest(VideoGuestRepository videoGuestRepositoryImpl) {
            this.videoGuest = Objects.requireNonNull(videoGuestRepositoryImpl);
            return this;
        }

        /**
         * Checks each required field in turn and throws IllegalStateException naming the first
         * unset type, so a partial builder never yields a component. tagsDataSources and
         * tokenManager are left out of these checks. The builder is not reset afterwards, so a
         * second build() returns another component that shares the same objects.
         */
        @Override
        public SnsDataComponent build() {
            // Because every checked setter already rejects null, a check can fail only for a
            // setter that was never called. For example, skipping bouncer(...) makes the third
            // check throw, after the first two pass.
            dagger.internal.Preconditions.checkBuilderRequirement(this.announcement, AnnouncementRepository.class);
            dagger.internal.Preconditions.checkBuilderRequirement(this.battles, BattlesRepository.class);
            dagger.internal.Preconditions.checkBuilderRequirement(this.bouncer, BouncerRepository.class);
            dagger.internal.Preconditions.checkBuilderRequirement(this.broadcast, BroadcastRepository.class);
            dagger.internal.Preconditions.checkBuilderRequirement(this.challenges, ChallengesRepository.class);
            dagger.internal.Preconditions.checkBuilderRequirement(this.chat, ChatRepository.class);
            dagger.internal.Preconditions.checkBuilderRequirement(this.claimCode, ClaimCodeRepository.class);
            dagger.internal.Preconditions.checkBuilderRequirement(this.config, ConfigRepository.class);
            dagger.internal.Preconditions.checkBuilderRequirement(this.connect, ConnectRepository.class);
            dagger.internal.Preconditions.checkBuilderRequirement(this.contests, ContestsRepository.class);
            dagger.internal.Preconditions.checkBuilderRequirement(this.events, EventsRepository.class);
            dagger.internal.Preconditions.checkBuilderRequirement(this.follow, FollowRepository.class);
            dagger.internal.Preconditions.checkBuilderRequirement(this.gifts, GiftsRepository.class);
            dagger.internal.Preconditions.checkBuilderRequirement(this.goals, GoalsRepository.class);
            dagger.internal.Preconditions.checkBuilderRequirement(this.inventory, InventoryRepository.class);
            dagger.internal.Preconditions.checkBuilderRequirement(this.leaderboard, LeaderboardRepository.class);
            dagger.internal.Preconditions.checkBuilderRequirement(this.levels, LevelRepository.class);
            dagger.internal.Preconditions.checkBuilderRequirement(this.media, MediaRepository.class);
            dagger.internal.Preconditions.checkBuilderRequirement(this.metadata, MetadataRepository.class);
            dagger.internal.Preconditions.checkBuilderRequirement(this.moments, MomentsRepository.class);
            dagger.internal.Preconditions.checkBuilderRequirement(this.nextDate, NextDateRepository.class);
            dagger.internal.Preconditions.checkBuilderRequirement(this.nextGuest, NextGuestRepository.class);
            dagger.internal.Preconditions.checkBuilderRequirement(this.payments, PaymentsRepository.class);
            dagger.internal.Preconditions.checkBuilderRequirement(this.polls, PollsRepository.class);
            // The two profile checks guard different fields: ProfileRepository here and
            // SnsProfileRepository on the next line, each filled by its own profile overload.
            dagger.internal.Preconditions.checkBuilderRequirement(this.profile, ProfileRepository.class);
            dagger.internal.Preconditions.checkBuilderRequirement(this.snsProfile, SnsProfileRepository.class);
            dagger.internal.Preconditions.checkBuilderRequirement(this.promotion, PromotionRepository.class);
            dagger.internal.Preconditions.checkBuilderRequirement(this.purchaseInfos, PurchaseInfoRepository.class);
            dagger.internal.Preconditions.checkBuilderRequirement(this.pushNotificationsRepository, PushNotificationsRepository.class);
            dagger.internal.Preconditions.checkBuilderRequirement(this.relations, RelationsRepository.class);
            dagger.internal.Preconditions.checkBuilderRequirement(this.rewards, RewardRepository.class);
            dagger.internal.Preconditions.checkBuilderRequirement(this.scheduledShows, ScheduledShowsRepository.class);
            dagger.internal.Preconditions.checkBuilderRequirement(this.search, SearchRepository.class);
            dagger.internal.Preconditions.checkBuilderRequirement(this.settings, SettingsRepository.class);
            dagger.internal.Preconditions.checkBuilderRequirement(this.sharedChat, SharedChatRepository.class);
            dagger.internal.Preconditions.checkBuilderRequirement(this.shoutouts, ShoutoutsRepository.class);
            dagger.internal.Preconditions.checkBuilderRequirement(this.snsEconomy, SnsEconomy.class);
            dagger.internal.Preconditions.checkBuilderRequirement(this.snsLeaderboards, SnsLeaderboardsRepository.class);
            dagger.internal.Preconditions.checkBuilderRequirement(this.spotlights, SpotlightsRepository.class);
            dagger.internal.Preconditions.checkBuilderRequirement(this.streamHistory, StreamHistoryRepository.class);
            dagger.internal.Preconditions.checkBuilderRequirement(this.subscriptions, SubscriptionsRepository.class);
            dagger.internal.Preconditions.checkBuilderRequirement(this.streamerBonus, StreamerBonusRepository.class);
            dagger.internal.Preconditions.checkBuilderRequirement(this.video, VideoRepository.class);
            dagger.internal.Preconditions.checkBuilderRequirement(this.videoCall, VideoCallRepository.class);
            dagger.internal.Preconditions.checkBuilderRequirement(this.videoGuest, VideoGuestRepository.class);
            // Arguments follow the constructor's parameter order, not the order of the checks
            // above: profile comes before snsProfile, tagsDataSources and tokenManager come before
            // video, and streamerBonus is last.
            return new SnsDataComponentImpl(announcement, battles, bouncer, broadcast, challenges, chat, claimCode, config, connect, contests, events, follow, gifts, goals, inventory, leaderboard, levels, media, metadata, moments, nextDate, nextGuest, payments, polls, profile, snsProfile, promotion, purchaseInfos, pushNotificationsRepository, relations, rewards, scheduledShows, search, settings, sharedChat, shoutouts, snsEconomy, snsLeaderboards, spotlights, streamHistory, subscriptions, tagsDataSources, tokenManager, video, videoCall, videoGuest, streamerBonus);
        }
    }
}
