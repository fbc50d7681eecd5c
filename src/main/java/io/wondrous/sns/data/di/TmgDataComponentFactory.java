/*
 * Assembles the data layer's repositories from a few caller-supplied inputs: an API library, an
 * Android Context, a host app config source, an economy object, and two optional inputs (a config
 * library and a channel token manager). A fluent builder collects these inputs, checks that the
 * four required ones are present, and constructs the component. The component's constructor wires
 * the dependencies as javax.inject.Provider objects in two passes, initialize and then
 * initializeRemaining. Nearly every repository and shared helper is wrapped in Dagger's
 * DoubleCheck, so it is created on first request and reused afterwards. The small nested providers
 * ask the library for one API on every call and reject a null result. The public accessors just
 * return a provider's value, so repositories are built lazily, the first time someone asks for
 * them.
 */
package io.wondrous.sns.data.di;

import android.content.Context;
import android.content.SharedPreferences;

import com.meetme.util.time.SnsClock;

import com.google.gson.Gson;
import com.google.gson.TypeAdapterFactory;
import com.meetme.broadcast.data.tokens.ChannelTokenManager;
import com.selvetor.config.ConfigService;
import com.selvetor.config.TmgConfigLibrary;

import io.wondrous.sns.api.tmg.TmgApiLibrary;
import io.wondrous.sns.api.tmg.announcement.TmgAnnouncementApi;
import io.wondrous.sns.api.tmg.battles.TmgBattlesApi;
import io.wondrous.sns.api.tmg.challenges.TmgChallengesApi;
import io.wondrous.sns.api.tmg.chat.TmgChatApi;
import io.wondrous.sns.api.tmg.claimcode.TmgClaimCodeApi;
import io.wondrous.sns.api.tmg.common.TmgDpiResolver;
import io.wondrous.sns.api.tmg.connect.TmgConnectApi;
import io.wondrous.sns.api.tmg.contests.TmgContestApi;
import io.wondrous.sns.api.tmg.di.ServerDelayManager;
import io.wondrous.sns.api.tmg.economy.TmgEconomyApi;
import io.wondrous.sns.api.tmg.economy.config.TmgEconomyConfig;
import io.wondrous.sns.api.tmg.economy.model.TmgProductImageSize;
import io.wondrous.sns.api.tmg.events.TmgEventsApi;
import io.wondrous.sns.api.tmg.gifts.TmgGiftsApi;
import io.wondrous.sns.api.tmg.goals.TmgGoalsApi;
import io.wondrous.sns.api.tmg.inventory.TmgInventoryApi;
import io.wondrous.sns.api.tmg.leaderboards.TmgLeaderboardsApi;
import io.wondrous.sns.api.tmg.levels.TmgLevelsApi;
import io.wondrous.sns.api.tmg.live.TmgLiveApi;
import io.wondrous.sns.api.tmg.media.TmgMediaApi;
import io.wondrous.sns.api.tmg.media.TmgMediaUploadApi;
import io.wondrous.sns.api.tmg.metadata.TmgMetadataApi;
import io.wondrous.sns.api.tmg.nextdate.TmgNextDateApi;
import io.wondrous.sns.api.tmg.nextguest.TmgNextGuestApi;
import io.wondrous.sns.api.tmg.notifications.TmgNotificationsApi;
import io.wondrous.sns.api.tmg.onboarding.TmgOnboardingApi;
import io.wondrous.sns.api.tmg.payments.TmgPaymentsApi;
import io.wondrous.sns.api.tmg.polls.TmgPollsApi;
import io.wondrous.sns.api.tmg.profile.TmgProfileApi;
import io.wondrous.sns.api.tmg.promotion.TmgPromotionApi;
import io.wondrous.sns.api.tmg.realtime.TmgRealtimeApi;
import io.wondrous.sns.api.tmg.relations.TmgRelationsApi;
import io.wondrous.sns.api.tmg.rewards.TmgRewardApi;
import io.wondrous.sns.api.tmg.scheduledshows.TmgScheduledShowsApi;
import io.wondrous.sns.api.tmg.search.TmgSearchApi;
import io.wondrous.sns.api.tmg.sharedchat.TmgSharedChatApi;
import io.wondrous.sns.api.tmg.shoutouts.TmgShoutoutApi;
import io.wondrous.sns.api.tmg.spotlight.TmgSpotlightsApi;
import io.wondrous.sns.api.tmg.streamhistory.TmgStreamHistoryApi;
import io.wondrous.sns.api.tmg.subscriptions.TmgSubscriptionsApi;
import io.wondrous.sns.api.tmg.user.TmgUserApi;
import io.wondrous.sns.api.tmg.videocall.TmgVideoCallApi;
import io.wondrous.sns.api.tmg.videofeatures.TmgVideoFeaturesApi;
import io.wondrous.sns.api.tmg.web.TmgWebApi;
import io.wondrous.sns.data.AnnouncementRepository;
import io.wondrous.sns.data.BattlesRepository;
import io.wondrous.sns.data.ChallengesRepository;
import io.wondrous.sns.data.ClaimCodeRepository;
import io.wondrous.sns.data.ConfigRepository;
import io.wondrous.sns.data.ConfigRepositoryFactory;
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
import io.wondrous.sns.data.SettingsRepositoryFactory;
import io.wondrous.sns.data.SharedChatRepository;
import io.wondrous.sns.data.ShoutoutsRepository;
import io.wondrous.sns.data.SnsLeaderboardsRepository;
import io.wondrous.sns.data.SnsProfileRepository;
import io.wondrous.sns.data.SpotlightsRepository;
import io.wondrous.sns.data.StreamHistoryRepository;
import io.wondrous.sns.data.TmgAnnouncementRepository;
import io.wondrous.sns.data.TmgAnnouncementRepositoryFactory;
import io.wondrous.sns.data.TmgBattlesRepository;
import io.wondrous.sns.data.TmgBattlesRepositoryFactory;
import io.wondrous.sns.data.TmgClaimCodeRepository;
import io.wondrous.sns.data.ClaimCodeRepositoryFactory;
import io.wondrous.sns.data.TmgConfigRepository;
import io.wondrous.sns.data.TmgConnectRepository;
import io.wondrous.sns.data.TmgConnectRepositoryFactory;
import io.wondrous.sns.data.TmgContestsRepository;
import io.wondrous.sns.data.TmgContestsRepositoryFactory;
import io.wondrous.sns.data.TmgGoalsRepository;
import io.wondrous.sns.data.TmgLeaderboardsRepository;
import io.wondrous.sns.data.TmgMediaRepository;
import io.wondrous.sns.data.TmgMetadataRepository;
import io.wondrous.sns.data.TmgPaymentsRepository;
import io.wondrous.sns.data.TmgPaymentsRepositoryFactory;
import io.wondrous.sns.data.tmg.TmgPollsRepository;
import io.wondrous.sns.data.TmgPollsRepositoryFactory;
import io.wondrous.sns.data.TmgProfileRepository;
import io.wondrous.sns.data.TmgProfileRepositoryFactory;
import io.wondrous.sns.data.TmgPromotionRepository;
import io.wondrous.sns.data.PromotionRepositoryFactory;
import io.wondrous.sns.data.TmgRelationsRepository;
import io.wondrous.sns.data.RelationsRepositoryFactory;
import io.wondrous.sns.data.TmgRewardRepository;
import io.wondrous.sns.data.RewardRepositoryFactory;
import io.wondrous.sns.data.TmgScheduledShowsRepository;
import io.wondrous.sns.data.ScheduledShowsRepositoryFactory;
import io.wondrous.sns.data.TmgSearchRepository;
import io.wondrous.sns.data.SearchRepositoryFactory;
import io.wondrous.sns.data.TmgSettingsRepository;
import io.wondrous.sns.data.TmgSpotlightsRepository;
import io.wondrous.sns.data.SpotlightsRepositoryFactory;
import io.wondrous.sns.data.StreamerBonusRepository;
import io.wondrous.sns.data.TmgStreamHistoryRepository;
import io.wondrous.sns.data.TmgStreamerBonusRepository;
import io.wondrous.sns.data.TmgStreamHistoryRepositoryFactory;
import io.wondrous.sns.data.TmgSubscriptionsRepository;
import io.wondrous.sns.data.TmgVideoCallRepository;
import io.wondrous.sns.data.VideoCallRepository;
import io.wondrous.sns.data.VideoGuestRepository;
import io.wondrous.sns.data.VideoRepository;
import io.wondrous.sns.data.tmg.TmgVideoGuestRepository;
import io.wondrous.sns.data.tmg.TmgVideoRepository;
import io.wondrous.sns.data.tmg.converter.TmgVideoConverter;
import io.wondrous.sns.broadcast.BroadcastHeartsVisibilityPreference;
import io.wondrous.sns.data.TmgChallengesRepository;
import io.wondrous.sns.data.common.TmgProfileStorage;
import io.wondrous.sns.data.common.TmgProfileStorageFactory;
import io.wondrous.sns.data.config.ConfigSource;
import io.wondrous.sns.data.economy.TmgGiftsManager;
import io.wondrous.sns.data.economy.TmgGiftsManager_Factory;
import io.wondrous.sns.data.economy.TmgGiftsRepository;
import io.wondrous.sns.data.economy.TmgGiftsRepositoryFactory;
import io.wondrous.sns.data.economy.TmgGiftsSortHelper;
import io.wondrous.sns.data.economy.TmgGiftsSortHelper_Factory;
import io.wondrous.sns.data.economy.TmgPaymentProductsCacheInvalidation;
import io.wondrous.sns.data.economy.TmgPaymentProductsCacheInvalidationFactory;
import io.wondrous.sns.data.economy.TmgShoutoutsRepository;
import io.wondrous.sns.data.economy.purchases.TmgLocalPurchaseInfoRepository;
import io.wondrous.sns.data.economy.purchases.TmgLocalPurchaseInfoRepository_Factory;
import io.wondrous.sns.data.economy.purchases.TmgLocalPurchasePersistenceLayerFileImpl;
import io.wondrous.sns.data.economy.purchases.TmgLocalPurchasePersistenceLayerFileImpl_Factory;
import io.wondrous.sns.data.events.EventsRepository;
import io.wondrous.sns.data.events.TmgEventsRepoModel;
import io.wondrous.sns.data.events.TmgEventsRepoModel_Factory;
import io.wondrous.sns.data.events.TmgEventsRepository;
import io.wondrous.sns.data.events.TmgEventsRepository_Factory;
import io.wondrous.sns.data.inventory.TmgInventoryRepository;
import io.wondrous.sns.data.inventory.TmgInventoryRepository_Factory;
import io.wondrous.sns.data.levels.TmgLevelRepository;
import io.wondrous.sns.data.levels.TmgLevelRepository_Factory;
import io.wondrous.sns.data.TmgNextDateRepository;
import io.wondrous.sns.data.nextguest.TmgNextGuestRepository;
import io.wondrous.sns.data.nextguest.TmgNextGuestRepositoryFactory;
import io.wondrous.sns.data.payment.TmgPaymentSaleUpdates;
import io.wondrous.sns.data.push_notifications.TmgPushNotificationsRepository;
import io.wondrous.sns.data.realtime.TmgContestRealtime;
import io.wondrous.sns.data.realtime.TmgContestRealtime_Factory;
import io.wondrous.sns.data.search.LiveFiltersPreference;
import io.wondrous.sns.data.search.LiveFiltersPreferenceFactory;
import io.wondrous.sns.data.search.LiveFiltersSource;
import io.wondrous.sns.data.search.LiveFiltersSourceFactory;
import io.wondrous.sns.data.sharedchat.TmgSharedChatRepository;
import io.wondrous.sns.data.tmg.TmgFullyQualifiedProductUrl;
import io.wondrous.sns.data.tmg.converter.TmgConverter;
import io.wondrous.sns.data.tmg.converter.TmgConverterFactory;
import io.wondrous.sns.data.tmg.converter.TmgLiveSearchConverter;
import io.wondrous.sns.data.tmg.converter.TmgLiveSearchConverterFactory;
import io.wondrous.sns.economy.ProductUrl;
import io.wondrous.sns.economy.SnsEconomy;
import io.wondrous.sns.logger.SnsLogger;
import io.wondrous.sns.repo.TimedCache;
import io.wondrous.sns.util.SnsProviderFactory;

import java.util.List;
import java.util.Set;

import javax.inject.Provider;

import prefs.BroadcastHeartsVisibilityPreferenceFactory;

import sns.data.db.SnsDatabaseComponent;
import sns.data.db.events.TmgEventsDataStore;
import sns.data.db.moments.MomentsDao;
import sns.data.db.profile.ProfileDao;
import sns.data.db.sharedchat.SharedChatDao;
import sns.data.db.sharedchat.TmgSharedChatLocalStorage;
import sns.data.db.subs.SubscriptionsDao;
import sns.live.subs.data.SubscriptionsRepository;
import sns.moments.api.tmg.TmgMomentsApi;
import sns.moments.data.MomentsRepository;
import sns.moments.data.tmg.TmgMomentsRepository;

import sources.TmgAnnouncementSource;
import sources.TmgPromotionSource;
import sources.TmgPromotionSourceFactory;

/**
 * Holder that cannot be instantiated. Its private constructor leaves newBuilder as the only entry
 * point, and the builder's build() returns a TmgDataComponentImpl typed as TmgDataComponent.
 */
public final class TmgDataComponentFactory {

    private TmgDataComponentFactory() {
    }

    /**
     * Passes 0 to the public builder constructor, which discards it and delegates to the private
     * no-argument one. Each call therefore returns a fresh builder with every input still null,
     * and no state is shared between builders.
     */
    public static TmgDataComponent.Builder newBuilder() {
        return new TmgDataComponentBuilder(0);
    }

    /**
     * Collects the six component inputs. Each setter stores its argument and returns this, so
     * calls can be chained in any order. Calling a setter again overwrites the earlier value, and
     * nothing is validated until build().
     */
    public static final class TmgDataComponentBuilder implements TmgDataComponent.Builder {
        /**
         * Required input. All of the nested API providers, and streamerBonusRepository, read their
         * APIs from this object.
         */
        private TmgApiLibrary tmgApi;
        private Context context;
        /**
         * Required input. It is handed unchanged to the config, gifts and polls repositories
         * through hostAppConfigProvider.
         */
        private ConfigSource hostAppConfig;
        private SnsEconomy snsEconomy;
        /**
         * Optional input. It may stay null through build(), because neither its setter nor build()
         * checks it.
         */
        private TmgConfigLibrary tmgConfig;
        /**
         * Optional input, with the same null handling as tmgConfig.
         */
        private ChannelTokenManager tokenManager;

        /**
         * The int argument is ignored. This constructor only forwards to the private no-argument
         * constructor, which leaves every field at null.
         */
        public TmgDataComponentBuilder(int ignored) {
            this();
        }

        @Override
        public TmgDataComponentBuilder context(Context context) {
            // Calling getClass() on the argument throws NullPointerException at once when context
            // is null. The error therefore appears at the setter call instead of later, and the
            // field never holds an explicit null.
            context.getClass();
            this.context = context;
            return this;
        }

        @Override
        public TmgDataComponentBuilder hostAppConfig(ConfigSource config) {
            // Same early null check as in context(). A null config fails here with
            // NullPointerException before it is stored.
            config.getClass();
            this.hostAppConfig = config;
            return this;
        }

        @Override
        public TmgDataComponent build() {
            // Each checkBuilderRequirement throws IllegalStateException naming the class when its
            // field is still null. The checks run in this order, so if both tmgApi and context are
            // missing, tmgApi is the one reported. tmgConfig and tokenManager are not checked, so
            // build() succeeds without them.
            dagger.internal.Preconditions.checkBuilderRequirement(tmgApi, TmgApiLibrary.class);
            dagger.internal.Preconditions.checkBuilderRequirement(context, Context.class);
            dagger.internal.Preconditions.checkBuilderRequirement(hostAppConfig, ConfigSource.class);
            dagger.internal.Preconditions.checkBuilderRequirement(snsEconomy, SnsEconomy.class);
            // Every call constructs a new, independent component, so building twice yields two
            // separate sets of memoized repositories and two Gson instances. The trailing 0
            // selects the public constructor, which discards it.
            return new TmgDataComponentImpl(tmgApi, context, hostAppConfig, snsEconomy, tmgConfig, tokenManager, 0);
        }

        @Override
        public TmgDataComponentBuilder snsEconomy(SnsEconomy snsEconomy) {
            // Rejects a null economy immediately with NullPointerException, so the later build()
            // check only catches the case where this setter was never called.
            snsEconomy.getClass();
            this.snsEconomy = snsEconomy;
            return this;
        }

        @Override
        public TmgDataComponentBuilder tmgApi(TmgApiLibrary tmgApi) {
            // Same early null rejection for the API library, which every API provider in the
            // component depends on.
            tmgApi.getClass();
            this.tmgApi = tmgApi;
            return this;
        }

        @Override
        public TmgDataComponentBuilder tmgConfig(TmgConfigLibrary library) {
            // Unlike the required setters, this has no null check. Passing null, or never calling
            // it, leaves tmgConfig null, and build() still succeeds.
            tmgConfig = library;
            return this;
        }

        @Override
        public TmgDataComponentBuilder tokenManager(ChannelTokenManager manager) {
            // No null check here either. A null manager is stored as is and later reaches the
            // token provider wiring as a nullable instance.
            tokenManager = manager;
            return this;
        }

        /**
         * The no-argument constructor, reached only through the int overload, leaves all six
         * inputs null until the setters fill them.
         */
        private TmgDataComponentBuilder() {
        }
    }

    /**
     * Holds the full dependency graph for one build() call. The constructor fills the provider
     * fields, and each accessor then hands out a repository from its provider. Because providers
     * passed as factory arguments are captured when the factory is created, field assignment order
     * in initialize and initializeRemaining matters. Lambda-based providers, by contrast, read the
     * fields only when first asked for a value.
     */
    public static final class TmgDataComponentImpl implements TmgDataComponent {
        /**
         * One TmgGiftsManager, built from the config repository and memoized. The battles,
         * inventory and gifts repositories all receive this provider, so they share the same
         * manager instance.
         */
        private Provider<TmgGiftsManager> giftsManagerProvider;
        private Provider<TmgNextDateApi> nextDateApiProvider;
        /**
         * Wraps the builder's token manager as given, which may be null. It is consumed only by
         * the token provider factory that fills tokenManagerProvider.
         */
        private Provider<ChannelTokenManager> tokenManagerInstanceProvider;
        private Provider<TmgNextDateRepository> nextDateRepositoryProvider;
        /**
         * Memoized result of TokenProviderFactory over the nullable raw instance. The battles and
         * metadata repositories take this provider rather than the raw one.
         */
        private Provider<ChannelTokenManager> tokenManagerProvider;
        private Provider<TmgNextGuestApi> nextGuestApiProvider;
        private Provider<TmgEventsApi> eventsApiProvider;
        private Provider<TmgNextGuestRepository> nextGuestRepositoryProvider;
        /**
         * One SnsDatabaseComponent per component, derived from the context. The events data store,
         * profile, moments, subscriptions and shared chat providers each read through it. Those
         * providers are not memoized here, but the database component they draw from is.
         */
        private Provider<SnsDatabaseComponent> databaseComponentProvider;
        private Provider<TmgPaymentsApi> paymentsApiProvider;
        private Provider<TmgEventsDataStore> eventsDataStoreProvider;
        private Provider<TmgPaymentProductsCacheInvalidation> paymentProductsCacheInvalidationProvider;
        private Provider<TmgUserApi> userApiProvider;
        /**
         * One TmgPaymentSaleUpdates instance, memoized and handed to both the payments and the
         * subscriptions repositories, so both work with the same object.
         */
        private Provider<TmgPaymentSaleUpdates> paymentSaleUpdatesProvider;
        private Provider<TmgEventsRepoModel> eventsRepoModelProvider;
        private Provider<TmgPaymentsRepository> paymentsRepositoryProvider;
        private Provider<TmgEventsRepository> eventsRepositoryProvider;
        private Provider<TmgPollsApi> pollsApiProvider;
        private Provider<TmgProfileApi> profileApiProvider;
        private Provider<TmgPollsRepository> pollsRepositoryProvider;
        /**
         * Not memoized here. It feeds the hearts visibility preference, the settings repository
         * and the live filters preference, each of which obtains preferences through this same
         * provider.
         */
        private Provider<SharedPreferences> sharedPreferencesProvider;
        private Provider<TmgPromotionApi> promotionApiProvider;
        private Provider<BroadcastHeartsVisibilityPreference> heartsVisibilityPreferenceProvider;
        private Provider<TmgPromotionSource> promotionSourceProvider;
        private Provider<TmgSettingsRepository> settingsRepositoryProvider;
        private Provider<TmgPromotionRepository> promotionRepositoryProvider;
        private Provider<ProfileDao> profileDaoProvider;
        private Provider<TmgLocalPurchasePersistenceLayerFileImpl> localPurchasePersistenceProvider;
        private Provider<TmgProfileStorage> profileStorageProvider;
        private Provider<TmgLocalPurchaseInfoRepository> localPurchaseInfoRepositoryProvider;
        private Provider<TmgProfileRepository> profileRepositoryProvider;
        private Provider<TmgNotificationsApi> notificationsApiProvider;
        private Provider<TmgBattlesRepository> battlesRepositoryProvider;
        private Provider<TmgPushNotificationsRepository> pushNotificationsRepositoryProvider;
        private Provider<TmgChallengesApi> challengesApiProvider;
        private Provider<TmgRelationsApi> relationsApiProvider;
        private Provider<TmgRealtimeApi> realtimeApiProvider;
        private Provider<TmgRelationsRepository> relationsRepositoryProvider;
        private Provider<TmgOnboardingApi> onboardingApiProvider;
        private Provider<TmgRewardApi> rewardApiProvider;
        private Provider<TmgChallengesRepository> challengesRepositoryProvider;
        private Provider<TmgRewardRepository> rewardRepositoryProvider;
        private Provider<TmgClaimCodeApi> claimCodeApiProvider;
        private Provider<TmgScheduledShowsApi> scheduledShowsApiProvider;
        private Provider<TmgClaimCodeRepository> claimCodeRepositoryProvider;
        private Provider<TmgScheduledShowsRepository> scheduledShowsRepositoryProvider;
        private Provider<TmgConnectApi> connectApiProvider;
        private Provider<TmgSearchApi> searchApiProvider;
        private Provider<TmgConnectRepository> connectRepositoryProvider;
        private Provider<TmgLiveSearchConverter> liveSearchConverterProvider;
        private Provider<TmgContestApi> contestApiProvider;
        private Provider<LiveFiltersPreference> liveFiltersPreferenceProvider;
        private Provider<TmgContestRealtime> contestRealtimeProvider;
        private Provider<LiveFiltersSource> liveFiltersSourceProvider;
        private Provider<TmgMetadataApi> metadataApiProvider;
        private Provider<TmgSearchRepository> searchRepositoryProvider;
        private Provider<TmgAnnouncementApi> announcementApiProvider;
        private Provider<TmgContestsRepository> contestsRepositoryProvider;
        private Provider<TmgSharedChatApi> sharedChatApiProvider;
        private Provider<SnsLogger> loggerProvider;
        private Provider<TmgChatApi> chatApiProvider;
        private Provider<SharedChatDao> sharedChatDaoProvider;
        private Provider<ServerDelayManager> delayManagerProvider;
        private Provider<TmgLiveApi> liveApiProvider;
        private Provider<TmgSharedChatLocalStorage> sharedChatLocalStorageProvider;
        private Provider<Context> contextProvider;
        private Provider<TmgGiftsApi> giftsApiProvider;
        private Provider<TmgSharedChatRepository> sharedChatRepositoryProvider;
        private Provider<TmgDpiResolver> dpiResolverProvider;
        private Provider<TmgEconomyApi> economyApiProvider;
        private Provider<TmgShoutoutApi> shoutoutApiProvider;
        /**
         * Built by SetFactory from exactly two single-value contributions. It is read when the
         * Gson provider first builds its instance.
         */
        private Provider<Set<TypeAdapterFactory>> typeAdapterFactoriesProvider;
        private Provider<TmgVideoCallApi> videoCallApiProvider;
        private Provider<TmgShoutoutsRepository> shoutoutsRepositoryProvider;
        /**
         * The single Gson instance of this component. The converter, challenges, contest realtime,
         * inventory, goals, levels, metadata, promotion, shared chat, subscriptions and video call
         * wiring all draw on it.
         */
        private Provider<Gson> gsonProvider;
        private Provider<TmgInventoryApi> inventoryApiProvider;
        private Provider<TmgLeaderboardsApi> leaderboardsApiProvider;
        private Provider<SnsClock> clockProvider;
        private Provider<TmgLeaderboardsRepository> leaderboardsRepositoryProvider;
        private Provider<TmgEconomyConfig> economyConfigProvider;
        private Provider<TmgInventoryRepository> inventoryRepositoryProvider;
        private Provider<TmgSpotlightsApi> spotlightsApiProvider;
        private Provider<TmgProductImageSize> productImageSizeProvider;
        private Provider<TmgGiftsSortHelper> giftsSortHelperProvider;
        private Provider<TmgSpotlightsRepository> spotlightsRepositoryProvider;
        /**
         * Not memoized. Each get() builds a new TmgFullyQualifiedProductUrl from the current gift
         * base URL and the memoized image size. Both the converter and the gifts repository
         * receive this provider.
         */
        private Provider<ProductUrl> productUrlProvider;
        private Provider<TmgGiftsRepository> giftsRepositoryProvider;
        private Provider<TmgStreamHistoryApi> streamHistoryApiProvider;
        /**
         * The central converter. It is memoized, and almost every repository below takes it, so
         * they all share one converter built from the logger, delay manager, DPI resolver, Gson,
         * clock and product URL provider.
         */
        private Provider<TmgConverter> converterProvider;
        private Provider<TmgGoalsApi> goalsApiProvider;
        private Provider<TmgStreamHistoryRepository> streamHistoryRepositoryProvider;
        /**
         * Wraps the builder's possibly null config library. It is read only by the factory that
         * produces tmgConfigProvider.
         */
        private Provider<TmgConfigLibrary> tmgConfigInstanceProvider;
        private Provider<TmgGoalsRepository> goalsRepositoryProvider;
        private Provider<TmgSubscriptionsApi> subscriptionsApiProvider;
        private Provider<TmgApiLibrary> apiLibraryProvider;
        private Provider<TmgLevelsApi> levelsApiProvider;
        private Provider<TmgSubscriptionsRepository> subscriptionsRepositoryProvider;
        /**
         * Memoized result of combining the nullable config library, the API library and the
         * logger. It backs configServiceProvider.
         */
        private Provider<TmgConfigLibrary> tmgConfigProvider;
        private Provider<TmgLevelRepository> levelRepositoryProvider;
        private Provider<TmgVideoCallRepository> videoCallRepositoryProvider;
        private Provider<TmgVideoConverter> videoConverterProvider;
        private Provider<TmgVideoGuestRepository> videoGuestRepositoryProvider;
        private Provider<TmgVideoRepository> videoRepositoryProvider;
        private Provider<ConfigService> configServiceProvider;
        private Provider<TmgMediaApi> mediaApiProvider;
        private Provider<ConfigSource> hostAppConfigProvider;
        private Provider<TmgMediaUploadApi> mediaUploadApiProvider;
        private Provider<TmgWebApi> webApiProvider;
        private Provider<TmgMediaRepository> mediaRepositoryProvider;
        /**
         * The memoized config repository. Most repositories take it, often through a raw cast, so
         * they all see the same configuration object that configRepo() returns.
         */
        private Provider<TmgConfigRepository> configRepositoryProvider;
        private Provider<TmgVideoFeaturesApi> videoFeaturesApiProvider;
        private Provider<TmgAnnouncementSource> announcementSourceProvider;
        private Provider<SubscriptionsDao> subscriptionsDaoProvider;
        private Provider<TmgAnnouncementRepository> announcementRepositoryProvider;
        private Provider<TmgMetadataRepository> metadataRepositoryProvider;
        private Provider<TmgBattlesApi> battlesApiProvider;
        private Provider<TmgMomentsApi> momentsApiProvider;
        /**
         * Despite its name, this holds the single memoized TimedCache.Factory, built from the
         * clock. The battles, inventory, level, reward and shoutouts repositories all receive it,
         * so they share one cache factory.
         */
        private Provider<TimedCache.Factory> battlesSourceProvider;
        private Provider<MomentsDao> momentsDaoProvider;
        private Provider<SnsEconomy> snsEconomyProvider;
        private Provider<TmgMomentsRepository> momentsRepositoryProvider;
        /**
         * A reference to this component, fixed at construction.
         */
        private final TmgDataComponentImpl tmgDataComponentImpl = this;
        /**
         * Kept directly so that snsEconomy() can return the builder's object without going through
         * snsEconomyProvider.
         */
        private final SnsEconomy snsEconomy;
        /**
         * Kept so that streamerBonusRepository can read its API straight from the library, outside
         * the provider graph.
         */
        private final TmgApiLibrary library;

        /**
         * The trailing int is ignored. This constructor only gives the builder a public path to
         * the private constructor, which does the wiring.
         */
        public TmgDataComponentImpl(TmgApiLibrary library, Context context, ConfigSource hostAppConfig,
                SnsEconomy economy, TmgConfigLibrary tmgConfigLibrary, ChannelTokenManager tokenManager,
                int ignored) {
            this(library, context, hostAppConfig, economy, tmgConfigLibrary, tokenManager);
        }

        /**
         * First wiring pass. Factory-created providers capture their argument providers at
         * creation, so any provider passed as an argument must be assigned earlier in this method.
         * For example, converterProvider needs gsonProvider, clockProvider and productUrlProvider
         * set beforehand, or it would capture null. Lambda providers read fields only when get()
         * is first called, which happens after construction.
         */
        private void initialize(TmgApiLibrary library, Context context, ConfigSource hostAppConfig,
                SnsEconomy economy, TmgConfigLibrary tmgConfigLibrary, ChannelTokenManager tokenManager) {
            // The announcement, logger and delay manager providers are created first because the
            // converter and config wiring below capture them as arguments.
            announcementApiProvider = new AnnouncementApiProvider(library);
            loggerProvider = new LoggerProvider(library);
            delayManagerProvider = new DelayManagerProvider(library);
            // Assigns contextProvider inline through InstanceFactory.create, which would throw on
            // null, although build() has already ensured a context. Later lines reuse this field
            // for the image size, database, preferences, media, gifts and purchase persistence
            // wiring, so this line must stay ahead of them.
            dpiResolverProvider = dagger.internal.DoubleCheck.provider(DpiResolverFactory.create(contextProvider = dagger.internal.InstanceFactory.create(context)));
            // Set of Gson type adapter factories, filled from two contributions
            dagger.internal.SetFactory.Builder<TypeAdapterFactory> setBuilder = dagger.internal.SetFactory.builder(2, 0);
            // The 2 and 0 passed to the set builder above are the counts of single-value and
            // collection contributions. They match the two addProvider calls here.
            PrimaryTypeAdaptersFactory primaryAdapters = PrimaryTypeAdaptersFactory.create();
            setBuilder.addProvider(primaryAdapters);
            setBuilder.addProvider(SecondaryTypeAdaptersFactory.create());
            // typeAdapterFactoriesProvider is assigned inside this call. The resulting Gson is
            // memoized, so both adapter contributions and the options are applied once, when Gson
            // is first requested.
            gsonProvider = dagger.internal.DoubleCheck.provider(GsonFactory.create(typeAdapterFactoriesProvider = setBuilder.build(),
                    GsonOptionsFactory.create()));
            // The clock comes from a shared static INSTANCE and is memoized. The converter,
            // announcement source, contest repository and cache factory all read time through it.
            clockProvider = dagger.internal.DoubleCheck.provider(TmgDataModule_ProvidesSnsClockFactory.InstanceHolder.INSTANCE);
            economyConfigProvider = new EconomyConfigProvider(library);
            // The image size is memoized on the context. The raw local alias exists so the product
            // URL lambda below can reach it, which is why that lambda casts the value back to
            // TmgProductImageSize.
            Provider imageSizeProvider = productImageSizeProvider = dagger.internal.DoubleCheck.provider(ProductImageSizeFactory.create(contextProvider));
            // Each call reads economyConfigProvider afresh, which in turn calls
            // library.economyConfig(). A change in the gift base URL is therefore picked up by the
            // next product URL built.
            Provider<ProductUrl> productUrlFactory = productUrlProvider = () -> new TmgFullyQualifiedProductUrl(
                    economyConfigProvider.get().getGiftBaseUrl(), (TmgProductImageSize) imageSizeProvider.get());
            // The converter takes six providers that must all be assigned above. Moving this line
            // higher would hand the factory a null provider, which fails only when the converter
            // is first built.
            converterProvider = dagger.internal.DoubleCheck.provider(TmgConverterFactory.create(loggerProvider, delayManagerProvider,
                    dpiResolverProvider, gsonProvider, clockProvider, productUrlFactory));
            // tmgConfigLibrary and tokenManager are the two inputs the builder allows to be null.
            // Both are wrapped with InstanceFactory.createNullable, while library, context,
            // hostAppConfig and economy go through InstanceFactory.create.
            tmgConfigInstanceProvider = dagger.internal.InstanceFactory.createNullable(tmgConfigLibrary);
            // apiLibraryProvider wraps the non-null library. The cast to InstanceFactory matches
            // the parameter type the config library factory below expects.
            dagger.internal.InstanceFactory libraryInstance = (dagger.internal.InstanceFactory) (apiLibraryProvider = dagger.internal.InstanceFactory.create(library));
            // Two memoized layers: tmgConfigProvider combines the nullable config library, the API
            // library and the logger, and the config service is built once on top of it.
            configServiceProvider = dagger.internal.DoubleCheck.provider(new TmgDataModule_ProvidesTmgConfigServiceFactory(tmgConfigProvider = dagger.internal.DoubleCheck.provider(
                    TmgConfigLibraryFactory.create(tmgConfigInstanceProvider, libraryInstance, loggerProvider))));
            // Created with InstanceFactory.create, so it requires a non-null config. The builder
            // has already guaranteed one.
            hostAppConfigProvider = dagger.internal.InstanceFactory.create(hostAppConfig);
            WebApiProvider webApi = (WebApiProvider) (webApiProvider = new WebApiProvider(library));
            // The config repository combines seven providers: converter, config service, host
            // config, economy config, web API, DPI resolver and image size. It is memoized, so
            // every repository that reads configuration shares this one instance.
            configRepositoryProvider = dagger.internal.DoubleCheck.provider(ConfigRepositoryFactory.create(converterProvider, configServiceProvider,
                    hostAppConfigProvider, economyConfigProvider, webApi, dpiResolverProvider, productImageSizeProvider));
            // The announcement source provider is not memoized. It only needs the clock, and the
            // announcement repository captures it here.
            TmgAnnouncementSourceFactory announcementSource = (TmgAnnouncementSourceFactory) (announcementSourceProvider = TmgAnnouncementSourceFactory.create(clockProvider));
            // The raw cast lets the memoized config repository provider be passed where the
            // factory declares a provider of the config interface type. The generic types are not
            // checked at this point.
            announcementRepositoryProvider = dagger.internal.DoubleCheck.provider(TmgAnnouncementRepositoryFactory.create(announcementApiProvider,
                    converterProvider, (Provider) configRepositoryProvider, announcementSource));
            battlesApiProvider = new BattlesApiProvider(library);
            // The cache factory is built once from the clock and then shared by five repositories,
            // as noted on its field.
            battlesSourceProvider = dagger.internal.DoubleCheck.provider(new TmgDataModule_ProvidesCacheFactoryFactory(clockProvider));
            // Uses InstanceFactory.create, so the economy must be non-null. It is the same object
            // that the snsEconomy field holds.
            snsEconomyProvider = dagger.internal.InstanceFactory.create(economy);
            // The gifts manager depends only on the config repository, which is why it can be
            // created this early and captured by the battles, inventory and gifts repositories.
            giftsManagerProvider = dagger.internal.DoubleCheck.provider(new TmgGiftsManager_Factory((Provider) configRepositoryProvider));
            // tokenManagerInstanceProvider is assigned inline with createNullable, and the
            // memoized token provider is built over it. Any handling of a null manager lies inside
            // TokenProviderFactory.
            tokenManagerProvider = dagger.internal.DoubleCheck.provider(TokenProviderFactory.create(tokenManagerInstanceProvider = dagger.internal.InstanceFactory.createNullable(tokenManager)));
            eventsApiProvider = new EventsApiProvider(library);
            Provider<Context> contextSource = contextProvider;
            // The database component is memoized over the context. Every later SnsProviderFactory
            // that takes databaseComponentProvider draws from this single instance.
            Provider databaseComponent = databaseComponentProvider = dagger.internal.DoubleCheck.provider(new SnsProviderFactory(contextSource, 9));
            // The events data store is obtained through the shared database component and is not
            // memoized here. The events repo model captures it.
            eventsDataStoreProvider = new SnsProviderFactory(databaseComponent, 10);
            UserApiProvider userApi = (UserApiProvider) (userApiProvider = new UserApiProvider(library));
            // The events repo model combines the data store, config repository and user API, and
            // is memoized. The events repository below captures it as an argument.
            Provider eventsRepoModel = eventsRepoModelProvider = dagger.internal.DoubleCheck.provider(new TmgEventsRepoModel_Factory(
                    eventsDataStoreProvider, (Provider) configRepositoryProvider, userApi));
            // Besides the events API and repo model, the events repository receives a lifecycle
            // owner from a static INSTANCE holder. It is memoized and shared with the battles and
            // gifts repositories.
            eventsRepositoryProvider = dagger.internal.DoubleCheck.provider(new TmgEventsRepository_Factory(eventsApiProvider, eventsRepoModel,
                    TmgDataModule_ProvidesApplicationLifecycleOwnerFactory.InstanceHolder.INSTANCE));
            profileApiProvider = new ProfileApiProvider(library);
            // sharedPreferencesProvider is assigned inline from the context. The hearts visibility
            // preference provider is not memoized, but the settings repository captures it.
            BroadcastHeartsVisibilityPreferenceFactory heartsVisibility = (BroadcastHeartsVisibilityPreferenceFactory) (heartsVisibilityPreferenceProvider = BroadcastHeartsVisibilityPreferenceFactory.create(
                    sharedPreferencesProvider = SharedPreferencesFactory.create(contextProvider)));
            // The settings repository is memoized and later passed to the profile repository, so
            // it has to be created before it.
            settingsRepositoryProvider = dagger.internal.DoubleCheck.provider(SettingsRepositoryFactory.create(sharedPreferencesProvider,
                    heartsVisibility, configRepositoryProvider));
            Provider<SnsDatabaseComponent> profileDatabase = databaseComponentProvider;
            // The profile DAO is read from the database component, and profile storage combines it
            // with the converter. Neither is memoized here. The profile repository, contests and
            // leaderboards capture this storage provider.
            TmgProfileStorageFactory profileStorage = (TmgProfileStorageFactory) (profileStorageProvider = TmgProfileStorageFactory.create(
                    profileDaoProvider = new SnsProviderFactory(profileDatabase, 12), converterProvider));
            // The profile repository takes six providers, including the settings repository just
            // created. It is memoized and later captured by battles, live filters and metadata.
            Provider profileRepository = profileRepositoryProvider = dagger.internal.DoubleCheck.provider(TmgProfileRepositoryFactory.create(
                    profileApiProvider, userApiProvider, converterProvider, (Provider) configRepositoryProvider,
                    (Provider) settingsRepositoryProvider, profileStorage));
            // The battles repository has ten dependencies. The events, config and profile
            // repository providers must already be assigned, because the factory captures them
            // here rather than reading the fields later.
            battlesRepositoryProvider = dagger.internal.DoubleCheck.provider(TmgBattlesRepositoryFactory.create(battlesApiProvider,
                    battlesSourceProvider, converterProvider, delayManagerProvider, snsEconomyProvider,
                    giftsManagerProvider, tokenManagerProvider, (Provider) eventsRepositoryProvider,
                    (Provider) configRepositoryProvider, profileRepository));
            challengesApiProvider = new ChallengesApiProvider(library);
            realtimeApiProvider = new RealtimeApiProvider(library);
            OnboardingApiProvider onboardingApi = (OnboardingApiProvider) (onboardingApiProvider = new OnboardingApiProvider(library));
            // Lambda provider: the converter, challenges API, realtime API and Gson fields are
            // read when the repository is first requested, and memoization keeps that first
            // instance.
            challengesRepositoryProvider = dagger.internal.DoubleCheck.provider((Provider<TmgChallengesRepository>) () -> new TmgChallengesRepository(
                    converterProvider.get(), challengesApiProvider.get(), realtimeApiProvider.get(), gsonProvider.get()));
            ClaimCodeApiProvider claimCodeApi = (ClaimCodeApiProvider) (claimCodeApiProvider = new ClaimCodeApiProvider(library));
            // The claim code repository is built from the converter, the claim code API and the
            // config repository, and is memoized.
            claimCodeRepositoryProvider = dagger.internal.DoubleCheck.provider(ClaimCodeRepositoryFactory.create(converterProvider, claimCodeApi,
                    (Provider) configRepositoryProvider));
            // connectApiProvider is assigned inline. The connect repository needs nothing but that
            // API.
            connectRepositoryProvider = dagger.internal.DoubleCheck.provider(TmgConnectRepositoryFactory.create(connectApiProvider = new ConnectApiProvider(library)));
            contestApiProvider = new ContestApiProvider(library);
            // The contest realtime provider is not memoized. It combines the realtime API and
            // Gson, and the contests repository captures it through a raw cast.
            contestRealtimeProvider = new TmgContestRealtime_Factory(realtimeApiProvider, gsonProvider);
            MetadataApiProvider metadataApi = (MetadataApiProvider) (metadataApiProvider = new MetadataApiProvider(library));
            // Contests captures seven providers, including profile storage and the clock, all
            // assigned above.
            contestsRepositoryProvider = dagger.internal.DoubleCheck.provider(TmgContestsRepositoryFactory.create(contestApiProvider,
                    (Provider) contestRealtimeProvider, converterProvider, metadataApi, clockProvider,
                    (Provider) configRepositoryProvider, profileStorageProvider));
            chatApiProvider = new ChatApiProvider(library);
            liveApiProvider = new LiveApiProvider(library);
            giftsApiProvider = new GiftsApiProvider(library);
            economyApiProvider = new EconomyApiProvider(library);
            videoCallApiProvider = new VideoCallApiProvider(library);
            inventoryApiProvider = new InventoryApiProvider(library);
            // The inventory repository is memoized and shares the gifts manager and cache factory
            // with the other repositories. The sort helper, gifts, payments and subscriptions
            // wiring below all take it.
            Provider inventoryRepository = inventoryRepositoryProvider = dagger.internal.DoubleCheck.provider(new TmgInventoryRepository_Factory(
                    inventoryApiProvider, gsonProvider, converterProvider, giftsManagerProvider, realtimeApiProvider,
                    battlesSourceProvider));
            Provider giftsSortHelper;
            // The gifts sort helper is memoized over the config and inventory repositories. It is
            // assigned through a local so the gifts repository can capture it directly.
            giftsSortHelperProvider = giftsSortHelper = dagger.internal.DoubleCheck.provider(new TmgGiftsSortHelper_Factory(
                    (Provider) configRepositoryProvider, inventoryRepository));
            // The gifts repository captures seventeen providers, covering chat, live, gifts,
            // economy, user, battles and video call APIs plus shared singletons. Each must already
            // be assigned, which is why it comes after the inventory, events and sort helper
            // wiring.
            giftsRepositoryProvider = dagger.internal.DoubleCheck.provider(TmgGiftsRepositoryFactory.create(contextProvider, chatApiProvider,
                    liveApiProvider, giftsApiProvider, economyApiProvider, userApiProvider, battlesApiProvider,
                    converterProvider, hostAppConfigProvider, videoCallApiProvider, snsEconomyProvider,
                    giftsManagerProvider, (Provider) inventoryRepositoryProvider, (Provider) eventsRepositoryProvider,
                    productUrlProvider, giftsSortHelper, (Provider) configRepositoryProvider));
            GoalsApiProvider goalsApi = (GoalsApiProvider) (goalsApiProvider = new GoalsApiProvider(library));
            // Lambda provider, like challenges: the goals API, converter, realtime API and Gson
            // are fetched at first request.
            goalsRepositoryProvider = dagger.internal.DoubleCheck.provider((Provider<TmgGoalsRepository>) () -> new TmgGoalsRepository(
                    converterProvider.get(), goalsApi.get(), realtimeApiProvider.get(), gsonProvider.get()));
            LevelsApiProvider levelsApi = (LevelsApiProvider) (levelsApiProvider = new LevelsApiProvider(library));
            // The level repository shares the cache factory and realtime API with other
            // repositories. It is memoized, and the metadata lambda reads it lazily.
            levelRepositoryProvider = dagger.internal.DoubleCheck.provider(new TmgLevelRepository_Factory(converterProvider, levelsApi,
                    realtimeApiProvider, (Provider) configRepositoryProvider, gsonProvider, battlesSourceProvider));
            mediaApiProvider = new MediaApiProvider(library);
            MediaUploadApiProvider mediaUploadApi = (MediaUploadApiProvider) (mediaUploadApiProvider = new MediaUploadApiProvider(library));
            // The media repository needs the media API, the upload API and the context. All three
            // are read inside the lambda on first request.
            mediaRepositoryProvider = dagger.internal.DoubleCheck.provider((Provider<TmgMediaRepository>) () -> new TmgMediaRepository(
                    mediaApiProvider.get(), mediaUploadApi.get(), contextProvider.get()));
            VideoFeaturesApiProvider videoFeaturesApi = (VideoFeaturesApiProvider) (videoFeaturesApiProvider = new VideoFeaturesApiProvider(library));
            Provider<SnsDatabaseComponent> subscriptionsDatabase = databaseComponentProvider;
            // The subscriptions DAO is taken from the shared database component. It is read lazily
            // by both the metadata and subscriptions lambdas.
            subscriptionsDaoProvider = new SnsProviderFactory(subscriptionsDatabase, 15);
            // Because this is a lambda, it can read the battles, level and profile repository
            // fields lazily. The metrics storage call runs once, when the repository is first
            // built, since the result is memoized.
            metadataRepositoryProvider = dagger.internal.DoubleCheck.provider((Provider<TmgMetadataRepository>) () -> new TmgMetadataRepository(metadataApiProvider.get(),
                    realtimeApiProvider.get(), videoFeaturesApi.get(), delayManagerProvider.get(), converterProvider.get(),
                    battlesRepositoryProvider.get(), levelRepositoryProvider.get(), gsonProvider.get(),
                    BroadcastMetricsStorageFactory.provideMetricsStorage(), configRepositoryProvider.get(),
                    profileRepositoryProvider.get(), profileStorageProvider.get(), tokenManagerProvider.get(),
                    subscriptionsDaoProvider.get(), userApiProvider.get()));
            MomentsApiProvider momentsApi = (MomentsApiProvider) (momentsApiProvider = new MomentsApiProvider(library));
            Provider<SnsDatabaseComponent> momentsDatabase = databaseComponentProvider;
            SnsProviderFactory momentsDao = (SnsProviderFactory) (momentsDaoProvider = new SnsProviderFactory(momentsDatabase, 11));
            // The moments repository pairs the moments API with a DAO drawn from the shared
            // database component. The cast restores the DAO type from the raw provider.
            momentsRepositoryProvider = dagger.internal.DoubleCheck.provider((Provider<TmgMomentsRepository>) () -> new TmgMomentsRepository(
                    momentsApi.get(), (MomentsDao) momentsDao.get()));
            NextDateApiProvider nextDateApi = (NextDateApiProvider) (nextDateApiProvider = new NextDateApiProvider(library));
            // The next date repository reads its API, the converter and the config repository at
            // first request.
            nextDateRepositoryProvider = dagger.internal.DoubleCheck.provider((Provider<TmgNextDateRepository>) () -> new TmgNextDateRepository(
                    nextDateApi.get(), converterProvider.get(), configRepositoryProvider.get()));
            // Unlike the lambdas, this factory captures metadataRepositoryProvider as an argument,
            // so it must follow the metadata wiring above.
            nextGuestRepositoryProvider = dagger.internal.DoubleCheck.provider(TmgNextGuestRepositoryFactory.create(
                    nextGuestApiProvider = new NextGuestApiProvider(library), (Provider) metadataRepositoryProvider,
                    metadataApiProvider, converterProvider));
            paymentsApiProvider = new PaymentsApiProvider(library);
            // Cache invalidation is memoized over the config and inventory repositories and is
            // then captured by the payments repository.
            paymentProductsCacheInvalidationProvider = dagger.internal.DoubleCheck.provider(TmgPaymentProductsCacheInvalidationFactory.create(
                    (Provider) configRepositoryProvider, (Provider) inventoryRepositoryProvider));
            // A memoized constructor reference, so exactly one TmgPaymentSaleUpdates exists per
            // component.
            paymentSaleUpdatesProvider = dagger.internal.DoubleCheck.provider((Provider<TmgPaymentSaleUpdates>) TmgPaymentSaleUpdates::new);
            // The payments repository captures nine providers. Among them is a fresh
            // NtpTimeHolderFactory created at this point, together with the shared sale updates
            // and inventory singletons.
            paymentsRepositoryProvider = dagger.internal.DoubleCheck.provider(TmgPaymentsRepositoryFactory.create(paymentsApiProvider,
                    snsEconomyProvider, converterProvider, (Provider) configRepositoryProvider, productImageSizeProvider,
                    paymentProductsCacheInvalidationProvider, NtpTimeHolderFactory.create(),
                    paymentSaleUpdatesProvider, (Provider) inventoryRepositoryProvider));
            // pollsApiProvider is assigned inline. The polls repository also takes the host app
            // config and the economy.
            pollsRepositoryProvider = dagger.internal.DoubleCheck.provider(TmgPollsRepositoryFactory.create(
                    pollsApiProvider = new PollsApiProvider(library), converterProvider, hostAppConfigProvider,
                    snsEconomyProvider));
            promotionApiProvider = new PromotionApiProvider(library);
            // The promotion source comes from a static factory INSTANCE and is memoized, so one
            // source is shared for the component's lifetime.
            Provider promotionSource = promotionSourceProvider = dagger.internal.DoubleCheck.provider(TmgPromotionSourceFactory.INSTANCE);
            // The promotion repository combines the promotion, onboarding and realtime APIs with
            // the config repository, Gson and the promotion source.
            promotionRepositoryProvider = dagger.internal.DoubleCheck.provider(PromotionRepositoryFactory.create(converterProvider,
                    promotionApiProvider, onboardingApiProvider, realtimeApiProvider,
                    (Provider) configRepositoryProvider, gsonProvider, promotionSource));
            // The file-based purchase persistence is created over the context and is not memoized
            // itself. The purchase info repository built on it is memoized and is returned by
            // purchaseInfoRepo().
            localPurchaseInfoRepositoryProvider = dagger.internal.DoubleCheck.provider(new TmgLocalPurchaseInfoRepository_Factory(
                    (Provider) (localPurchasePersistenceProvider = new TmgLocalPurchasePersistenceLayerFileImpl_Factory(contextProvider))));
            notificationsApiProvider = new NotificationsApiProvider(library);
            // The push notifications repository reads the notifications API and the converter
            // lazily.
            pushNotificationsRepositoryProvider = dagger.internal.DoubleCheck.provider((Provider<TmgPushNotificationsRepository>) () -> new TmgPushNotificationsRepository(
                    notificationsApiProvider.get(), converterProvider.get()));
            // relationsApiProvider is assigned inline. The repository also uses the profile API
            // and the converter.
            relationsRepositoryProvider = dagger.internal.DoubleCheck.provider(RelationsRepositoryFactory.create(
                    relationsApiProvider = new RelationsApiProvider(library), profileApiProvider, converterProvider));
            // The reward repository shares the single cache factory with the battles, inventory,
            // level and shoutouts repositories.
            rewardRepositoryProvider = dagger.internal.DoubleCheck.provider(RewardRepositoryFactory.create(
                    rewardApiProvider = new RewardApiProvider(library), battlesSourceProvider));
            scheduledShowsRepositoryProvider = dagger.internal.DoubleCheck.provider(ScheduledShowsRepositoryFactory.create(
                    scheduledShowsApiProvider = new ScheduledShowsApiProvider(library), converterProvider));
            // The search API is assigned at the end of this pass. initializeRemaining then
            // captures it for the search repository, so that method must run second.
            searchApiProvider = new SearchApiProvider(library);
        }

        /**
         * Second wiring pass. It depends on fields set by initialize, such as searchApiProvider,
         * sharedPreferencesProvider, configRepositoryProvider, profileRepositoryProvider and
         * databaseComponentProvider. The constructor therefore calls it only after initialize.
         */
        private void initializeRemaining(TmgApiLibrary library, Context context, ConfigSource hostAppConfig,
                SnsEconomy economy, TmgConfigLibrary tmgConfigLibrary, ChannelTokenManager tokenManager) {
            // The live search converter is memoized over the shared converter. Both the search
            // repository and the video converter use it.
            liveSearchConverterProvider = dagger.internal.DoubleCheck.provider(TmgLiveSearchConverterFactory.create(converterProvider));
            // The live filters preference is created from the shared preferences. The filters
            // source combines it with the profile and config repositories, and neither is memoized
            // here.
            LiveFiltersSourceFactory liveFiltersSource = (LiveFiltersSourceFactory) (liveFiltersSourceProvider = LiveFiltersSourceFactory.create(
                    liveFiltersPreferenceProvider = LiveFiltersPreferenceFactory.create(sharedPreferencesProvider),
                    (Provider) profileRepositoryProvider, (Provider) configRepositoryProvider));
            // The search repository captures the search API from the first pass, along with the
            // converter and filters source created just above.
            searchRepositoryProvider = dagger.internal.DoubleCheck.provider(SearchRepositoryFactory.create(searchApiProvider,
                    liveSearchConverterProvider, liveFiltersSource));
            // The broadcast repositories read the live API set in initialize and the filters source above.
            videoConverterProvider = dagger.internal.DoubleCheck.provider((Provider<TmgVideoConverter>) () -> new TmgVideoConverter(
                    converterProvider.get(), liveSearchConverterProvider.get()));
            // The video guest repository reads the live API and the memoized video converter at
            // first request.
            videoGuestRepositoryProvider = dagger.internal.DoubleCheck.provider((Provider<TmgVideoGuestRepository>) () -> new TmgVideoGuestRepository(
                    liveApiProvider.get(), videoConverterProvider.get()));
            // The video repository receives the memoized guest repository, so both share one
            // TmgVideoConverter and the same guest instance.
            videoRepositoryProvider = dagger.internal.DoubleCheck.provider((Provider<TmgVideoRepository>) () -> new TmgVideoRepository(
                    liveApiProvider.get(), videoConverterProvider.get(), converterProvider.get(), liveFiltersSourceProvider.get(),
                    videoGuestRepositoryProvider.get()));
            // The shared chat API provider is created only in this pass.
            SharedChatApiProvider sharedChatApi = (SharedChatApiProvider) (sharedChatApiProvider = new SharedChatApiProvider(library));
            Provider<SnsDatabaseComponent> databaseComponent = databaseComponentProvider;
            // The DAO and local storage both come from the one database component, through
            // separate non-memoized providers.
            SnsProviderFactory sharedChatDao = (SnsProviderFactory) (sharedChatDaoProvider = new SnsProviderFactory(databaseComponent, 13));
            SnsProviderFactory sharedChatLocalStorage = (SnsProviderFactory) (sharedChatLocalStorageProvider = new SnsProviderFactory(databaseComponent, 14));
            // The shared chat repository reads the DAO and local storage fields lazily, together
            // with the realtime API and Gson.
            sharedChatRepositoryProvider = dagger.internal.DoubleCheck.provider((Provider<TmgSharedChatRepository>) () -> new TmgSharedChatRepository(sharedChatApi.get(),
                    converterProvider.get(), sharedChatDaoProvider.get(), sharedChatLocalStorageProvider.get(), realtimeApiProvider.get(), gsonProvider.get()));
            ShoutoutApiProvider shoutoutApi = (ShoutoutApiProvider) (shoutoutApiProvider = new ShoutoutApiProvider(library));
            // The shoutouts repository reads the cache factory at first request, the same instance
            // the battles and other repositories hold.
            shoutoutsRepositoryProvider = dagger.internal.DoubleCheck.provider((Provider<TmgShoutoutsRepository>) () -> new TmgShoutoutsRepository(
                    shoutoutApi.get(), converterProvider.get(), battlesSourceProvider.get()));
            leaderboardsApiProvider = new LeaderboardsApiProvider(library);
            // The leaderboards repository uses profile storage and the config repository, read
            // lazily on first request.
            leaderboardsRepositoryProvider = dagger.internal.DoubleCheck.provider((Provider<TmgLeaderboardsRepository>) () -> new TmgLeaderboardsRepository(
                    leaderboardsApiProvider.get(), converterProvider.get(), profileStorageProvider.get(), configRepositoryProvider.get()));
            // spotlightsApiProvider is assigned inline. The factory also captures the converter
            // and the config repository.
            spotlightsRepositoryProvider = dagger.internal.DoubleCheck.provider(SpotlightsRepositoryFactory.create(
                    spotlightsApiProvider = new SpotlightsApiProvider(library), converterProvider,
                    (Provider) configRepositoryProvider));
            // The stream history repository needs only its API and the converter.
            streamHistoryRepositoryProvider = dagger.internal.DoubleCheck.provider(TmgStreamHistoryRepositoryFactory.create(
                    streamHistoryApiProvider = new StreamHistoryApiProvider(library), converterProvider));
            SubscriptionsApiProvider subscriptionsApi = (SubscriptionsApiProvider) (subscriptionsApiProvider = new SubscriptionsApiProvider(library));
            // The subscriptions repository has eleven lazily read dependencies, including the
            // shared sale updates, inventory and payments singletons. It therefore observes the
            // same payment state as paymentsRepository().
            subscriptionsRepositoryProvider = dagger.internal.DoubleCheck.provider((Provider<TmgSubscriptionsRepository>) () -> new TmgSubscriptionsRepository(subscriptionsDaoProvider.get(),
                    userApiProvider.get(), subscriptionsApi.get(), converterProvider.get(), profileApiProvider.get(), realtimeApiProvider.get(),
                    gsonProvider.get(), paymentSaleUpdatesProvider.get(), configRepositoryProvider.get(),
                    inventoryRepositoryProvider.get(), paymentsRepositoryProvider.get()));
            // The video call repository reads its API, the realtime API, the converter and Gson at
            // first request.
            videoCallRepositoryProvider = dagger.internal.DoubleCheck.provider((Provider<TmgVideoCallRepository>) () -> new TmgVideoCallRepository(
                    videoCallApiProvider.get(), realtimeApiProvider.get(), converterProvider.get(), gsonProvider.get()));
        }

        @Override
        public AnnouncementRepository announcementRepo() {
            // Like most accessors below, this returns the memoized instance, so every call on one
            // component yields the same repository object.
            return announcementRepositoryProvider.get();
        }

        @Override
        public BattlesRepository battlesRepo() {
            return battlesRepositoryProvider.get();
        }

        @Override
        public ChallengesRepository challengesRepository() {
            return challengesRepositoryProvider.get();
        }

        @Override
        public ClaimCodeRepository claimCodeRepository() {
            return claimCodeRepositoryProvider.get();
        }

        @Override
        public ConfigRepository configRepo() {
            // Returns the same config repository instance that the other repositories captured
            // during wiring.
            return configRepositoryProvider.get();
        }

        @Override
        public ConnectRepository connectRepository() {
            return connectRepositoryProvider.get();
        }

        @Override
        public ContestsRepository contestRepo() {
            return contestsRepositoryProvider.get();
        }

        @Override
        public EventsRepository eventsRepo() {
            // The events repository returned here is also the one held by the battles and gifts
            // repositories.
            return eventsRepositoryProvider.get();
        }

        @Override
        public GiftsRepository giftsRepo() {
            return giftsRepositoryProvider.get();
        }

        @Override
        public GoalsRepository goalsRepository() {
            return goalsRepositoryProvider.get();
        }

        @Override
        public InventoryRepository inventoryRepository() {
            return inventoryRepositoryProvider.get();
        }

        @Override
        public LevelRepository levelRepository() {
            return levelRepositoryProvider.get();
        }

        @Override
        public MediaRepository mediaRepository() {
            return mediaRepositoryProvider.get();
        }

        @Override
        public MetadataRepository metadataRepository() {
            return metadataRepositoryProvider.get();
        }

        @Override
        public MomentsRepository momentsRepository() {
            return momentsRepositoryProvider.get();
        }

        @Override
        public NextDateRepository nextDateRepository() {
            return nextDateRepositoryProvider.get();
        }

        @Override
        public NextGuestRepository nextGuestRepository() {
            return nextGuestRepositoryProvider.get();
        }

        @Override
        public PaymentsRepository paymentsRepository() {
            return paymentsRepositoryProvider.get();
        }

        @Override
        public PollsRepository pollsRepository() {
            return pollsRepositoryProvider.get();
        }

        @Override
        public SnsProfileRepository profileRepo() {
            // Returns the memoized profile repository, which is also captured by battles, live
            // filters and metadata.
            return profileRepositoryProvider.get();
        }

        @Override
        public PromotionRepository promotionRepository() {
            return promotionRepositoryProvider.get();
        }

        @Override
        public PurchaseInfoRepository purchaseInfoRepo() {
            // Returns the memoized purchase info repository, backed by the file persistence layer
            // created over the context.
            return localPurchaseInfoRepositoryProvider.get();
        }

        @Override
        public PushNotificationsRepository pushNotificationsRepository() {
            return pushNotificationsRepositoryProvider.get();
        }

        @Override
        public RelationsRepository relationsRepo() {
            return relationsRepositoryProvider.get();
        }

        @Override
        public RewardRepository rewardRepository() {
            return rewardRepositoryProvider.get();
        }

        @Override
        public ScheduledShowsRepository scheduledShowsRepository() {
            return scheduledShowsRepositoryProvider.get();
        }

        @Override
        public SearchRepository searchRepository() {
            return searchRepositoryProvider.get();
        }

        @Override
        public SettingsRepository settingsRepository() {
            return settingsRepositoryProvider.get();
        }

        @Override
        public SharedChatRepository sharedChatRepository() {
            return sharedChatRepositoryProvider.get();
        }

        @Override
        public ShoutoutsRepository shoutoutsRepo() {
            return shoutoutsRepositoryProvider.get();
        }

        @Override
        public SnsEconomy snsEconomy() {
            // Returns the object stored at construction directly, without the provider. It is the
            // same object the builder received.
            return snsEconomy;
        }

        @Override
        public SnsLeaderboardsRepository snsLeaderboardsRepo() {
            // Backed by the TmgLeaderboardsRepository provider.
            return leaderboardsRepositoryProvider.get();
        }

        @Override
        public SpotlightsRepository spotlightsRepository() {
            return spotlightsRepositoryProvider.get();
        }

        @Override
        public StreamHistoryRepository streamHistoryRepository() {
            return streamHistoryRepositoryProvider.get();
        }

        @Override
        public SubscriptionsRepository subscriptionsRepository() {
            // Returns the memoized subscriptions repository, which shares payment sale updates
            // with paymentsRepository().
            return subscriptionsRepositoryProvider.get();
        }

        @Override
        public StreamerBonusRepository streamerBonusRepository() {
            // Not memoized: each call builds a new repository and asks the library for the
            // streamer bonus API again. The result also skips the null check that the nested API
            // providers apply.
            return new TmgStreamerBonusRepository(library.tmgStreamerBonusApi());
        }

        @Override
        public VideoCallRepository videoCallRepo() {
            return videoCallRepositoryProvider.get();
        }

        @Override
        public VideoGuestRepository videoGuestRepo() {
            return videoGuestRepositoryProvider.get();
        }

        @Override
        public VideoRepository videoRepo() {
            // The video repository returned here holds the same guest repository that
            // videoGuestRepo() returns.
            return videoRepositoryProvider.get();
        }

        /**
         * The two stored fields are set first, then initialize, then initializeRemaining. The
         * second pass reads providers that the first pass assigns, so swapping the two calls would
         * capture null providers.
         */
        private TmgDataComponentImpl(TmgApiLibrary library, Context context, ConfigSource hostAppConfig,
                SnsEconomy economy, TmgConfigLibrary tmgConfigLibrary, ChannelTokenManager tokenManager) {
            snsEconomy = economy;
            this.library = library;
            initialize(library, context, hostAppConfig, economy, tmgConfigLibrary, tokenManager);
            initializeRemaining(library, context, hostAppConfig, economy, tmgConfigLibrary, tokenManager);
        }

        /**
         * Fetches the announcement API from the library on every get(). This provider is not
         * memoized, so each caller gets whatever the library returns at that moment.
         */
        public static final class AnnouncementApiProvider implements Provider<TmgAnnouncementApi> {
            private final TmgApiLibrary library;

            public AnnouncementApiProvider(TmgApiLibrary library) {
                this.library = library;
            }

            @Override
            public TmgAnnouncementApi get() {
                TmgAnnouncementApi api = library.announcementApi();
                // Throws NullPointerException if the library returns null, so a missing API fails
                // when the provider is read, not later inside a repository.
                dagger.internal.Preconditions.checkNotNullFromComponent(api);
                return api;
            }
        }

        public static final class LoggerProvider implements Provider<SnsLogger> {
            private final TmgApiLibrary library;

            public LoggerProvider(TmgApiLibrary library) {
                this.library = library;
            }

            @Override
            public SnsLogger get() {
                // The logger is captured by the converter and the config library factory. A null
                // logger fails here.
                SnsLogger logger = library.logger();
                dagger.internal.Preconditions.checkNotNullFromComponent(logger);
                return logger;
            }
        }

        public static final class DelayManagerProvider implements Provider<ServerDelayManager> {
            private final TmgApiLibrary library;

            public DelayManagerProvider(TmgApiLibrary library) {
                this.library = library;
            }

            @Override
            public ServerDelayManager get() {
                // The delay manager is read by the converter and the battles and metadata
                // repositories.
                ServerDelayManager manager = library.delayManager();
                dagger.internal.Preconditions.checkNotNullFromComponent(manager);
                return manager;
            }
        }

        public static final class EconomyConfigProvider implements Provider<TmgEconomyConfig> {
            private final TmgApiLibrary library;

            public EconomyConfigProvider(TmgApiLibrary library) {
                this.library = library;
            }

            @Override
            public TmgEconomyConfig get() {
                // The economy config is read each time the product URL provider builds a URL, as
                // well as by the config repository.
                TmgEconomyConfig config = library.economyConfig();
                dagger.internal.Preconditions.checkNotNullFromComponent(config);
                return config;
            }
        }

        public static final class WebApiProvider implements Provider<TmgWebApi> {
            private final TmgApiLibrary library;

            public WebApiProvider(TmgApiLibrary library) {
                this.library = library;
            }

            @Override
            public TmgWebApi get() {
                // The web API is used only by the config repository wiring.
                TmgWebApi api = library.webApi();
                dagger.internal.Preconditions.checkNotNullFromComponent(api);
                return api;
            }
        }

        public static final class BattlesApiProvider implements Provider<TmgBattlesApi> {
            private final TmgApiLibrary library;

            public BattlesApiProvider(TmgApiLibrary library) {
                this.library = library;
            }

            @Override
            public TmgBattlesApi get() {
                TmgBattlesApi api = library.battlesApi();
                dagger.internal.Preconditions.checkNotNullFromComponent(api);
                return api;
            }
        }

        public static final class EventsApiProvider implements Provider<TmgEventsApi> {
            private final TmgApiLibrary library;

            public EventsApiProvider(TmgApiLibrary library) {
                this.library = library;
            }

            @Override
            public TmgEventsApi get() {
                // The events API feeds the events repository, which battles and gifts share.
                TmgEventsApi api = library.eventsApi();
                dagger.internal.Preconditions.checkNotNullFromComponent(api);
                return api;
            }
        }

        public static final class UserApiProvider implements Provider<TmgUserApi> {
            private final TmgApiLibrary library;

            public UserApiProvider(TmgApiLibrary library) {
                this.library = library;
            }

            @Override
            public TmgUserApi get() {
                // The user API provider is captured by several repositories: events model,
                // profile, gifts, metadata and subscriptions.
                TmgUserApi api = library.userApi();
                dagger.internal.Preconditions.checkNotNullFromComponent(api);
                return api;
            }
        }

        public static final class ProfileApiProvider implements Provider<TmgProfileApi> {
            private final TmgApiLibrary library;

            public ProfileApiProvider(TmgApiLibrary library) {
                this.library = library;
            }

            @Override
            public TmgProfileApi get() {
                TmgProfileApi api = library.profileApi();
                dagger.internal.Preconditions.checkNotNullFromComponent(api);
                return api;
            }
        }

        public static final class ChallengesApiProvider implements Provider<TmgChallengesApi> {
            private final TmgApiLibrary library;

            public ChallengesApiProvider(TmgApiLibrary library) {
                this.library = library;
            }

            @Override
            public TmgChallengesApi get() {
                TmgChallengesApi api = library.challengesApi();
                dagger.internal.Preconditions.checkNotNullFromComponent(api);
                return api;
            }
        }

        public static final class RealtimeApiProvider implements Provider<TmgRealtimeApi> {
            private final TmgApiLibrary library;

            public RealtimeApiProvider(TmgApiLibrary library) {
                this.library = library;
            }

            @Override
            public TmgRealtimeApi get() {
                // The realtime API is read by many repositories: challenges, contests, inventory,
                // goals, levels, metadata, promotion, shared chat, subscriptions and video call.
                TmgRealtimeApi api = library.realtimeApi();
                dagger.internal.Preconditions.checkNotNullFromComponent(api);
                return api;
            }
        }

        public static final class OnboardingApiProvider implements Provider<TmgOnboardingApi> {
            private final TmgApiLibrary library;

            public OnboardingApiProvider(TmgApiLibrary library) {
                this.library = library;
            }

            @Override
            public TmgOnboardingApi get() {
                TmgOnboardingApi api = library.onboardingApi();
                dagger.internal.Preconditions.checkNotNullFromComponent(api);
                return api;
            }
        }

        public static final class ClaimCodeApiProvider implements Provider<TmgClaimCodeApi> {
            private final TmgApiLibrary library;

            public ClaimCodeApiProvider(TmgApiLibrary library) {
                this.library = library;
            }

            @Override
            public TmgClaimCodeApi get() {
                TmgClaimCodeApi api = library.claimCodeApi();
                dagger.internal.Preconditions.checkNotNullFromComponent(api);
                return api;
            }
        }

        public static final class ConnectApiProvider implements Provider<TmgConnectApi> {
            private final TmgApiLibrary library;

            public ConnectApiProvider(TmgApiLibrary library) {
                this.library = library;
            }

            @Override
            public TmgConnectApi get() {
                TmgConnectApi api = library.connectApi();
                dagger.internal.Preconditions.checkNotNullFromComponent(api);
                return api;
            }
        }

        public static final class ContestApiProvider implements Provider<TmgContestApi> {
            private final TmgApiLibrary library;

            public ContestApiProvider(TmgApiLibrary library) {
                this.library = library;
            }

            @Override
            public TmgContestApi get() {
                TmgContestApi api = library.contestApi();
                dagger.internal.Preconditions.checkNotNullFromComponent(api);
                return api;
            }
        }

        public static final class MetadataApiProvider implements Provider<TmgMetadataApi> {
            private final TmgApiLibrary library;

            public MetadataApiProvider(TmgApiLibrary library) {
                this.library = library;
            }

            @Override
            public TmgMetadataApi get() {
                // The metadata API is obtained from the library's broadcastApi(), not from a
                // method named after metadata.
                TmgMetadataApi api = library.broadcastApi();
                dagger.internal.Preconditions.checkNotNullFromComponent(api);
                return api;
            }
        }

        public static final class ChatApiProvider implements Provider<TmgChatApi> {
            private final TmgApiLibrary library;

            public ChatApiProvider(TmgApiLibrary library) {
                this.library = library;
            }

            @Override
            public TmgChatApi get() {
                TmgChatApi api = library.chatApi();
                dagger.internal.Preconditions.checkNotNullFromComponent(api);
                return api;
            }
        }

        public static final class LiveApiProvider implements Provider<TmgLiveApi> {
            private final TmgApiLibrary library;

            public LiveApiProvider(TmgApiLibrary library) {
                this.library = library;
            }

            @Override
            public TmgLiveApi get() {
                TmgLiveApi api = library.liveApi();
                dagger.internal.Preconditions.checkNotNullFromComponent(api);
                return api;
            }
        }

        public static final class GiftsApiProvider implements Provider<TmgGiftsApi> {
            private final TmgApiLibrary library;

            public GiftsApiProvider(TmgApiLibrary library) {
                this.library = library;
            }

            @Override
            public TmgGiftsApi get() {
                TmgGiftsApi api = library.giftsApi();
                dagger.internal.Preconditions.checkNotNullFromComponent(api);
                return api;
            }
        }

        public static final class EconomyApiProvider implements Provider<TmgEconomyApi> {
            private final TmgApiLibrary library;

            public EconomyApiProvider(TmgApiLibrary library) {
                this.library = library;
            }

            @Override
            public TmgEconomyApi get() {
                // The economy API comes from the library's tmgEconomyApi().
                TmgEconomyApi api = library.tmgEconomyApi();
                dagger.internal.Preconditions.checkNotNullFromComponent(api);
                return api;
            }
        }

        public static final class VideoCallApiProvider implements Provider<TmgVideoCallApi> {
            private final TmgApiLibrary library;

            public VideoCallApiProvider(TmgApiLibrary library) {
                this.library = library;
            }

            @Override
            public TmgVideoCallApi get() {
                TmgVideoCallApi api = library.videoCallApi();
                dagger.internal.Preconditions.checkNotNullFromComponent(api);
                return api;
            }
        }

        public static final class InventoryApiProvider implements Provider<TmgInventoryApi> {
            private final TmgApiLibrary library;

            public InventoryApiProvider(TmgApiLibrary library) {
                this.library = library;
            }

            @Override
            public TmgInventoryApi get() {
                TmgInventoryApi api = library.inventoryApi();
                dagger.internal.Preconditions.checkNotNullFromComponent(api);
                return api;
            }
        }

        public static final class GoalsApiProvider implements Provider<TmgGoalsApi> {
            private final TmgApiLibrary library;

            public GoalsApiProvider(TmgApiLibrary library) {
                this.library = library;
            }

            @Override
            public TmgGoalsApi get() {
                TmgGoalsApi api = library.goalsApi();
                dagger.internal.Preconditions.checkNotNullFromComponent(api);
                return api;
            }
        }

        public static final class LevelsApiProvider implements Provider<TmgLevelsApi> {
            private final TmgApiLibrary library;

            public LevelsApiProvider(TmgApiLibrary library) {
                this.library = library;
            }

            @Override
            public TmgLevelsApi get() {
                TmgLevelsApi api = library.levelsApi();
                dagger.internal.Preconditions.checkNotNullFromComponent(api);
                return api;
            }
        }

        public static final class MediaApiProvider implements Provider<TmgMediaApi> {
            private final TmgApiLibrary library;

            public MediaApiProvider(TmgApiLibrary library) {
                this.library = library;
            }

            @Override
            public TmgMediaApi get() {
                TmgMediaApi api = library.mediaApi();
                dagger.internal.Preconditions.checkNotNullFromComponent(api);
                return api;
            }
        }

        public static final class MediaUploadApiProvider implements Provider<TmgMediaUploadApi> {
            private final TmgApiLibrary library;

            public MediaUploadApiProvider(TmgApiLibrary library) {
                this.library = library;
            }

            @Override
            public TmgMediaUploadApi get() {
                TmgMediaUploadApi api = library.mediaUploadApi();
                dagger.internal.Preconditions.checkNotNullFromComponent(api);
                return api;
            }
        }

        public static final class VideoFeaturesApiProvider implements Provider<TmgVideoFeaturesApi> {
            private final TmgApiLibrary library;

            public VideoFeaturesApiProvider(TmgApiLibrary library) {
                this.library = library;
            }

            @Override
            public TmgVideoFeaturesApi get() {
                TmgVideoFeaturesApi api = library.videoFeaturesApi();
                dagger.internal.Preconditions.checkNotNullFromComponent(api);
                return api;
            }
        }

        public static final class MomentsApiProvider implements Provider<TmgMomentsApi> {
            private final TmgApiLibrary library;

            public MomentsApiProvider(TmgApiLibrary library) {
                this.library = library;
            }

            @Override
            public TmgMomentsApi get() {
                TmgMomentsApi api = library.momentsApi();
                dagger.internal.Preconditions.checkNotNullFromComponent(api);
                return api;
            }
        }

        public static final class NextDateApiProvider implements Provider<TmgNextDateApi> {
            private final TmgApiLibrary library;

            public NextDateApiProvider(TmgApiLibrary library) {
                this.library = library;
            }

            @Override
            public TmgNextDateApi get() {
                TmgNextDateApi api = library.nextDateApi();
                dagger.internal.Preconditions.checkNotNullFromComponent(api);
                return api;
            }
        }

        public static final class NextGuestApiProvider implements Provider<TmgNextGuestApi> {
            private final TmgApiLibrary library;

            public NextGuestApiProvider(TmgApiLibrary library) {
                this.library = library;
            }

            @Override
            public TmgNextGuestApi get() {
                TmgNextGuestApi api = library.nextGuestApi();
                dagger.internal.Preconditions.checkNotNullFromComponent(api);
                return api;
            }
        }

        public static final class PaymentsApiProvider implements Provider<TmgPaymentsApi> {
            private final TmgApiLibrary library;

            public PaymentsApiProvider(TmgApiLibrary library) {
                this.library = library;
            }

            @Override
            public TmgPaymentsApi get() {
                TmgPaymentsApi api = library.paymentsApi();
                dagger.internal.Preconditions.checkNotNullFromComponent(api);
                return api;
            }
        }

        public static final class PollsApiProvider implements Provider<TmgPollsApi> {
            private final TmgApiLibrary library;

            public PollsApiProvider(TmgApiLibrary library) {
                this.library = library;
            }

            @Override
            public TmgPollsApi get() {
                TmgPollsApi api = library.pollsApi();
                dagger.internal.Preconditions.checkNotNullFromComponent(api);
                return api;
            }
        }

        public static final class PromotionApiProvider implements Provider<TmgPromotionApi> {
            private final TmgApiLibrary library;

            public PromotionApiProvider(TmgApiLibrary library) {
                this.library = library;
            }

            @Override
            public TmgPromotionApi get() {
                TmgPromotionApi api = library.promotionApi();
                dagger.internal.Preconditions.checkNotNullFromComponent(api);
                return api;
            }
        }

        public static final class NotificationsApiProvider implements Provider<TmgNotificationsApi> {
            private final TmgApiLibrary library;

            public NotificationsApiProvider(TmgApiLibrary library) {
                this.library = library;
            }

            @Override
            public TmgNotificationsApi get() {
                TmgNotificationsApi api = library.notificationsApi();
                dagger.internal.Preconditions.checkNotNullFromComponent(api);
                return api;
            }
        }

        public static final class RelationsApiProvider implements Provider<TmgRelationsApi> {
            private final TmgApiLibrary library;

            public RelationsApiProvider(TmgApiLibrary library) {
                this.library = library;
            }

            @Override
            public TmgRelationsApi get() {
                // The relations API comes from the library's tmgRelationsApi().
                TmgRelationsApi api = library.tmgRelationsApi();
                dagger.internal.Preconditions.checkNotNullFromComponent(api);
                return api;
            }
        }

        public static final class RewardApiProvider implements Provider<TmgRewardApi> {
            private final TmgApiLibrary library;

            public RewardApiProvider(TmgApiLibrary library) {
                this.library = library;
            }

            @Override
            public TmgRewardApi get() {
                TmgRewardApi api = library.rewardApi();
                dagger.internal.Preconditions.checkNotNullFromComponent(api);
                return api;
            }
        }

        public static final class ScheduledShowsApiProvider implements Provider<TmgScheduledShowsApi> {
            private final TmgApiLibrary library;

            public ScheduledShowsApiProvider(TmgApiLibrary library) {
                this.library = library;
            }

            @Override
            public TmgScheduledShowsApi get() {
                TmgScheduledShowsApi api = library.scheduledShowsApi();
                dagger.internal.Preconditions.checkNotNullFromComponent(api);
                return api;
            }
        }

        public static final class SearchApiProvider implements Provider<TmgSearchApi> {
            private final TmgApiLibrary library;

            public SearchApiProvider(TmgApiLibrary library) {
                this.library = library;
            }

            @Override
            public TmgSearchApi get() {
                // The search API is captured by the search repository in the second wiring pass.
                TmgSearchApi api = library.searchApi();
                dagger.internal.Preconditions.checkNotNullFromComponent(api);
                return api;
            }
        }

        public static final class SharedChatApiProvider implements Provider<TmgSharedChatApi> {
            private final TmgApiLibrary library;

            public SharedChatApiProvider(TmgApiLibrary library) {
                this.library = library;
            }

            @Override
            public TmgSharedChatApi get() {
                TmgSharedChatApi api = library.sharedChatApi();
                dagger.internal.Preconditions.checkNotNullFromComponent(api);
                return api;
            }
        }

        public static final class ShoutoutApiProvider implements Provider<TmgShoutoutApi> {
            private final TmgApiLibrary library;

            public ShoutoutApiProvider(TmgApiLibrary library) {
                this.library = library;
            }

            @Override
            public TmgShoutoutApi get() {
                TmgShoutoutApi api = library.shoutoutApi();
                dagger.internal.Preconditions.checkNotNullFromComponent(api);
                return api;
            }
        }

        public static final class LeaderboardsApiProvider implements Provider<TmgLeaderboardsApi> {
            private final TmgApiLibrary library;

            public LeaderboardsApiProvider(TmgApiLibrary library) {
                this.library = library;
            }

            @Override
            public TmgLeaderboardsApi get() {
                // The leaderboards API comes from the library's tmgLeaderboardsApi().
                TmgLeaderboardsApi api = library.tmgLeaderboardsApi();
                dagger.internal.Preconditions.checkNotNullFromComponent(api);
                return api;
            }
        }

        public static final class SpotlightsApiProvider implements Provider<TmgSpotlightsApi> {
            private final TmgApiLibrary library;

            public SpotlightsApiProvider(TmgApiLibrary library) {
                this.library = library;
            }

            @Override
            public TmgSpotlightsApi get() {
                TmgSpotlightsApi api = library.spotlightsApi();
                dagger.internal.Preconditions.checkNotNullFromComponent(api);
                return api;
            }
        }

        public static final class StreamHistoryApiProvider implements Provider<TmgStreamHistoryApi> {
            private final TmgApiLibrary library;

            public StreamHistoryApiProvider(TmgApiLibrary library) {
                this.library = library;
            }

            @Override
            public TmgStreamHistoryApi get() {
                // The stream history API comes from the library's tmgStreamHistoryApi().
                TmgStreamHistoryApi api = library.tmgStreamHistoryApi();
                dagger.internal.Preconditions.checkNotNullFromComponent(api);
                return api;
            }
        }

        public static final class SubscriptionsApiProvider implements Provider<TmgSubscriptionsApi> {
            private final TmgApiLibrary library;

            public SubscriptionsApiProvider(TmgApiLibrary library) {
                this.library = library;
            }

            @Override
            public TmgSubscriptionsApi get() {
                // The subscriptions API is read lazily by the subscriptions repository lambda. A
                // null result fails here with NullPointerException.
                TmgSubscriptionsApi api = library.subscriptionsApi();
                dagger.internal.Preconditions.checkNotNullFromComponent(api);
                return api;
            }
        }
    }
}
