/*
 * Builds the object graph for the data layer. It takes an API library, an Android Context, a
 * legacy host config and two optional inputs, and turns them into the repositories that the
 * TmgDataComponent methods hand out. The constructor sets up all the provider fields in dependency
 * order, so each factory captures providers that already exist. Most providers are wrapped in
 * DoubleCheck, which creates one object on the first get() and reuses it for the life of the
 * component. The pass-through provider classes at the bottom read single API objects out of the
 * TmgApiLibrary on each call and reject null, and callers obtain an instance through the nested
 * Builder, whose build() checks the three required inputs.
 */
package io.wondrous.sns.data.di;

import android.content.Context;

import com.google.gson.Gson;
import com.meetme.util.time.SnsClock;
import com.selvetor.config.TmgConfigLibrary;
import com.selvetor.config.TmgConfigService;

import io.wondrous.sns.api.tmg.TmgApiLibrary;
import io.wondrous.sns.api.tmg.battles.TmgBattlesApi;
import io.wondrous.sns.api.tmg.challenges.TmgChallengesApi;
import io.wondrous.sns.api.tmg.chat.TmgChatApi;
import io.wondrous.sns.api.tmg.claimcode.TmgClaimCodeApi;
import io.wondrous.sns.api.tmg.contests.TmgContestApi;
import io.wondrous.sns.api.tmg.di.ServerDelayManager;
import io.wondrous.sns.api.tmg.economy.TmgEconomyApi;
import io.wondrous.sns.api.tmg.economy.model.TmgGiftImageSize;
import io.wondrous.sns.api.tmg.events.TmgEventsApi;
import io.wondrous.sns.api.tmg.inventory.TmgInventoryApi;
import io.wondrous.sns.api.tmg.leaderboards.TmgLeaderboardsApi;
import io.wondrous.sns.api.tmg.levels.TmgLevelsApi;
import io.wondrous.sns.api.tmg.levels.model.TmgLevelDpiResolver;
import io.wondrous.sns.api.tmg.live.TmgLiveApi;
import io.wondrous.sns.api.tmg.metadata.TmgMetadataApi;
import io.wondrous.sns.api.tmg.nextdate.TmgNextDateApi;
import io.wondrous.sns.api.tmg.payments.TmgPaymentsApi;
import io.wondrous.sns.api.tmg.polls.TmgPollsApi;
import io.wondrous.sns.api.tmg.profile.TmgProfileApi;
import io.wondrous.sns.api.tmg.promotion.TmgPromotionApi;
import io.wondrous.sns.api.tmg.realtime.TmgRealtimeApi;
import io.wondrous.sns.api.tmg.relations.TmgRelationsApi;
import io.wondrous.sns.api.tmg.rewards.TmgRewardApi;
import io.wondrous.sns.api.tmg.sharedchat.TmgSharedChatApi;
import io.wondrous.sns.api.tmg.shoutouts.TmgShoutoutApi;
import io.wondrous.sns.api.tmg.streamerbonus.TmgStreamerBonusApi;
import io.wondrous.sns.api.tmg.streamhistory.TmgStreamHistoryApi;
import io.wondrous.sns.api.tmg.toppicks.TmgTopPicksApi;
import io.wondrous.sns.api.tmg.user.TmgUserApi;
import io.wondrous.sns.api.tmg.videocall.TmgVideoCallApi;
import io.wondrous.sns.api.tmg.videofeatures.TmgVideoFeaturesApi;
import io.wondrous.sns.data.AdVideoRepository;
import io.wondrous.sns.data.BattlesRepository;
import io.wondrous.sns.data.ChallengesRepository;
import io.wondrous.sns.data.ClaimCodeRepository;
import io.wondrous.sns.data.ConfigRepository;
import io.wondrous.sns.data.ContestsRepository;
import io.wondrous.sns.data.GiftsRepository;
import io.wondrous.sns.data.InventoryRepository;
import io.wondrous.sns.data.LevelRepository;
import io.wondrous.sns.data.MetadataRepository;
import io.wondrous.sns.data.NextDateRepository;
import io.wondrous.sns.data.PaymentsRepository;
import io.wondrous.sns.data.PollsRepository;
import io.wondrous.sns.data.PromotionRepository;
import io.wondrous.sns.data.PurchaseInfoRepository;
import io.wondrous.sns.data.RelationsRepository;
import io.wondrous.sns.data.RewardRepository;
import io.wondrous.sns.data.SharedChatRepository;
import io.wondrous.sns.data.ShoutoutsRepository;
import io.wondrous.sns.data.SnsLeaderboardsRepository;
import io.wondrous.sns.data.SnsProfileRepository;
import io.wondrous.sns.data.StreamHistoryRepository;
import io.wondrous.sns.data.StreamerBonusRepository;
import io.wondrous.sns.data.TmgBattlesRepository;
import io.wondrous.sns.data.TmgBattlesRepository_Factory;
import io.wondrous.sns.data.TmgChallengesRepository;
import io.wondrous.sns.data.TmgClaimCodeRepository;
import io.wondrous.sns.data.TmgClaimCodeRepository_Factory;
import io.wondrous.sns.data.TmgConfigRepository;
import io.wondrous.sns.data.TmgConfigRepository_Factory;
import io.wondrous.sns.data.TmgContestsRepository;
import io.wondrous.sns.data.TmgContestsRepository_Factory;
import io.wondrous.sns.data.TmgLeaderboardsRepository;
import io.wondrous.sns.data.TmgLeaderboardsRepository_Factory;
import io.wondrous.sns.data.TmgMetadataRepository;
import io.wondrous.sns.data.TmgMetadataRepository_Factory;
import io.wondrous.sns.data.TmgNextDateRepository;
import io.wondrous.sns.data.TmgPaymentsRepository;
import io.wondrous.sns.data.TmgPaymentsRepository_Factory;
import io.wondrous.sns.data.TmgPollsRepository;
import io.wondrous.sns.data.TmgProfileRepository;
import io.wondrous.sns.data.TmgProfileRepository_Factory;
import io.wondrous.sns.data.TmgPromotionRepository;
import io.wondrous.sns.data.TmgPromotionRepository_Factory;
import io.wondrous.sns.data.TmgRelationsRepository;
import io.wondrous.sns.data.TmgRelationsRepository_Factory;
import io.wondrous.sns.data.TmgRewardRepository;
import io.wondrous.sns.data.TmgRewardRepository_Factory;
import io.wondrous.sns.data.TmgStreamHistoryRepository;
import io.wondrous.sns.data.TmgStreamerBonusRepository;
import io.wondrous.sns.data.TmgTopPicksRepository;
import io.wondrous.sns.data.TmgTopPicksRepository_Factory;
import io.wondrous.sns.data.TmgVideoCallRepository;
import io.wondrous.sns.data.TmgVideoCallRepository_Factory;
import io.wondrous.sns.data.TopPicksRepository;
import io.wondrous.sns.data.VideoCallRepository;
import io.wondrous.sns.data.ad.video.TmgAdVideoRepository;
import io.wondrous.sns.data.config.LegacyHostAppConfig;
import io.wondrous.sns.data.db.SnsDatabase;
import io.wondrous.sns.data.economy.SnsHostEconomy;
import io.wondrous.sns.data.economy.TmgGiftsManager;
import io.wondrous.sns.data.economy.TmgGiftsManager_Factory;
import io.wondrous.sns.data.economy.TmgGiftsRepository;
import io.wondrous.sns.data.economy.TmgGiftsRepository_Factory;
import io.wondrous.sns.data.economy.TmgGiftsSortHelper;
import io.wondrous.sns.data.economy.TmgGiftsSortHelper_Factory;
import io.wondrous.sns.data.economy.TmgShoutoutsRepository;
import io.wondrous.sns.data.economy.TmgShoutoutsRepository_Factory;
import io.wondrous.sns.data.economy.purchases.TmgLocalPurchaseInfoRepository;
import io.wondrous.sns.data.economy.purchases.TmgLocalPurchaseInfoRepository_Factory;
import io.wondrous.sns.data.economy.purchases.TmgLocalPurchasePersistenceLayerFileImpl;
import io.wondrous.sns.data.economy.purchases.TmgLocalPurchasePersistenceLayerFileImpl_Factory;
import io.wondrous.sns.data.events.EventsRepository;
import io.wondrous.sns.data.events.TmgEventsRepoModel;
import io.wondrous.sns.data.events.TmgEventsRepoModel_Factory;
import io.wondrous.sns.data.events.TmgEventsRepository;
import io.wondrous.sns.data.events.TmgEventsRepository_Factory;
import io.wondrous.sns.data.events.store.EventsDao;
import io.wondrous.sns.data.events.store.TmgEventsDbDataStore;
import io.wondrous.sns.data.events.store.TmgEventsDbDataStore_Factory;
import io.wondrous.sns.data.inventory.TmgInventoryRepository;
import io.wondrous.sns.data.inventory.TmgInventoryRepository_Factory;
import io.wondrous.sns.data.levels.TmgLevelRepository;
import io.wondrous.sns.data.levels.TmgLevelRepository_Factory;
import io.wondrous.sns.data.realtime.TmgContestRealtime;
import io.wondrous.sns.data.realtime.TmgContestRealtime_Factory;
import io.wondrous.sns.data.sharedchat.TmgSharedChatRepository;
import io.wondrous.sns.data.sharedchat.TmgSharedChatRepository_Factory;
import io.wondrous.sns.data.sharedchat.store.SharedChatDao;
import io.wondrous.sns.data.tmg.converter.TmgConverter;
import io.wondrous.sns.data.tmg.converter.TmgConverter_Factory;
import io.wondrous.sns.data.tmg.economy.TmgHostEconomy;
import io.wondrous.sns.data.tmg.economy.TmgHostEconomy_Factory;
import io.wondrous.sns.logger.SnsLogger;
import io.wondrous.sns.repo.SingleItemCache;
import io.wondrous.sns.repo.SingleItemCache_Factory_Factory;
import io.wondrous.sns.repo.TimedCache;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

/**
 * Holds one provider per dependency. Component methods either return a memoized repository from
 * one of these providers or construct a fresh repository on each call from tmgApi and the shared
 * singletons.
 */
public final class DaggerTmgDataComponent implements TmgDataComponent {
    /**
     * Kept as a plain field besides hostAppConfigProvider because pollsRepository() passes it
     * straight to the repository constructor.
     */
    public final LegacyHostAppConfig hostAppConfig;

    /**
     * Kept because six component methods build a repository on each call and read their API
     * objects from it directly: ad video, challenges, next date, polls, stream history and
     * streamer bonus.
     */
    public final TmgApiLibrary tmgApi;

    /**
     * Wraps the optional host economy from the builder and may hold null. It is read only by the
     * host economy module factory and is never returned directly.
     */
    public Provider<SnsHostEconomy> hostEconomyInstance;

    /**
     * Non-null wrapper of the host config, consumed by the TMG host economy, config repository and
     * gifts repository factories.
     */
    public Provider<LegacyHostAppConfig> hostAppConfigProvider;

    /**
     * One TMG-side economy per component, built from the economy API and the host config. It is
     * offered to the host economy factory next to the optional instance.
     */
    public Provider<TmgHostEconomy> tmgHostEconomyProvider;

    /**
     * One timed cache factory built from the shared clock, handed to the battles, inventory,
     * shoutouts and level repositories.
     */
    public Provider<TimedCache.Factory> timedCacheFactoryProvider;

    /**
     * Source of the Context for the DPI resolver, the database, the gift image size, the gifts
     * repository and the local purchase persistence.
     */
    public Provider<Context> contextProvider;

    public Provider<TmgLevelDpiResolver> dpiResolverProvider;

    /**
     * Unscoped pass-through, so each get() asks tmgApi for the logger again.
     */
    public Provider<SnsLogger> loggerProvider;

    public Provider<ServerDelayManager> delayManagerProvider;

    /**
     * One converter per component, read by most repositories and by the per-call repository
     * methods.
     */
    public Provider<TmgConverter> converterProvider;

    /**
     * Nullable wrapper of the builder's tmgConfig. It differs from configLibraryProvider, which
     * holds the library actually used.
     */
    public Provider<TmgConfigLibrary> configLibraryInstance;

    public Provider<TmgApiLibrary> tmgApiProvider;

    /**
     * Memoized result of combining the optional config instance, the API library and the logger.
     * The config service is built from this one, not from the raw instance.
     */
    public Provider<TmgConfigLibrary> configLibraryProvider;

    public Provider<TmgConfigService> configServiceProvider;

    /**
     * Shared config repository, read by the gifts manager, events model, profile, gifts sort
     * helper, level, metadata, promotion, claim code and next-date repositories.
     */
    public Provider<TmgConfigRepository> configRepositoryProvider;

    public Provider<TmgGiftsManager> giftsManagerProvider;

    public Provider<TmgBattlesApi> battlesApiProvider;

    /**
     * Memoized clock, read by the timed cache factory and the contests repository.
     */
    public Provider<SnsClock> clockProvider;

    public Provider<TmgBattlesRepository> battlesRepositoryProvider;

    public Provider<TmgContestApi> contestApiProvider;

    public Provider<TmgRealtimeApi> realtimeApiProvider;

    public Provider<Gson> gsonProvider;

    /**
     * Not memoized, so each get() builds a new TmgContestRealtime.
     */
    public Provider<TmgContestRealtime> contestRealtimeProvider;

    /**
     * Supplies a TmgMetadataApi taken from tmgApi.broadcastApi(). It is read by the contests and
     * metadata repository factories.
     */
    public Provider<TmgMetadataApi> broadcastApiProvider;

    public Provider<TmgContestsRepository> contestsRepositoryProvider;

    public Provider<TmgEventsApi> eventsApiProvider;

    /**
     * One database per component, opened on the first get() rather than in the constructor.
     */
    public Provider<SnsDatabase> databaseProvider;

    /**
     * Unscoped, so each get() asks the memoized database for the DAO again.
     */
    public Provider<EventsDao> eventsDaoProvider;

    public Provider<TmgEventsDbDataStore> eventsDbDataStoreProvider;

    public Provider<TmgUserApi> userApiProvider;

    public Provider<TmgEventsRepoModel> eventsRepoModelProvider;

    public Provider<TmgEventsRepository> eventsRepositoryProvider;

    public Provider<TmgProfileApi> profileApiProvider;

    public Provider<TmgProfileRepository> profileRepositoryProvider;

    public Provider<TmgInventoryApi> inventoryApiProvider;

    public Provider<TmgInventoryRepository> inventoryRepositoryProvider;

    public Provider<TmgChatApi> chatApiProvider;

    public Provider<TmgLiveApi> liveApiProvider;

    public Provider<TmgEconomyApi> tmgEconomyApiProvider;

    public Provider<TmgGiftImageSize> giftImageSizeProvider;

    public Provider<TmgVideoCallApi> videoCallApiProvider;

    public Provider<TmgGiftsSortHelper> giftsSortHelperProvider;

    /**
     * The economy that economy() returns and that the battles, gifts, shoutouts and polls
     * repositories receive.
     */
    public Provider<SnsHostEconomy> hostEconomyProvider;

    public Provider<TmgGiftsRepository> giftsRepositoryProvider;

    public Provider<TmgShoutoutApi> shoutoutApiProvider;

    public Provider<TmgShoutoutsRepository> shoutoutsRepositoryProvider;

    public Provider<TmgVideoFeaturesApi> videoFeaturesApiProvider;

    public Provider<TmgLevelsApi> levelsApiProvider;

    public Provider<TmgLevelRepository> levelRepositoryProvider;

    public Provider<TmgMetadataRepository> metadataRepositoryProvider;

    public Provider<TmgRelationsApi> relationsApiProvider;

    public Provider<TmgRelationsRepository> relationsRepositoryProvider;

    public Provider<TmgLeaderboardsApi> leaderboardsApiProvider;

    public Provider<TmgLeaderboardsRepository> leaderboardsRepositoryProvider;

    /**
     * Unscoped file persistence provider, read only by the memoized local purchase info
     * repository.
     */
    public Provider<TmgLocalPurchasePersistenceLayerFileImpl> localPurchasePersistenceProvider;

    public Provider<TmgLocalPurchaseInfoRepository> localPurchaseInfoRepositoryProvider;

    public Provider<TmgPaymentsApi> paymentsApiProvider;

    public Provider<TmgPaymentsRepository> paymentsRepositoryProvider;

    public Provider<TmgVideoCallRepository> videoCallRepositoryProvider;

    public Provider<TmgRewardApi> rewardApiProvider;

    public Provider<TmgRewardRepository> rewardRepositoryProvider;

    public Provider<TmgPromotionApi> promotionApiProvider;

    /**
     * Memoized single-item cache factory, used only by the promotion repository.
     */
    public Provider<SingleItemCache.Factory> singleItemCacheFactoryProvider;

    public Provider<TmgPromotionRepository> promotionRepositoryProvider;

    public Provider<TmgSharedChatApi> sharedChatApiProvider;

    /**
     * Unscoped DAO drawn from the same memoized database as the events DAO.
     */
    public Provider<SharedChatDao> sharedChatDaoProvider;

    public Provider<TmgSharedChatRepository> sharedChatRepositoryProvider;

    public Provider<TmgClaimCodeApi> claimCodeApiProvider;

    public Provider<TmgClaimCodeRepository> claimCodeRepositoryProvider;

    public Provider<TmgTopPicksApi> topPicksApiProvider;

    public Provider<TmgTopPicksRepository> topPicksRepositoryProvider;

    /**
     * Assigns the provider fields in dependency order. A field must be set before a later line
     * reads it into a factory, because a factory keeps the Provider reference it is given and
     * would otherwise capture null. InstanceFactory.create rejects null, so a null tmgApi, context
     * or hostAppConfig fails here even if the constructor is called directly. hostEconomy and
     * tmgConfig may be null.
     */
    public DaggerTmgDataComponent(TmgApiLibrary tmgApi, Context context, LegacyHostAppConfig hostAppConfig, SnsHostEconomy hostEconomy, TmgConfigLibrary tmgConfig) {
        this.tmgApi = tmgApi;
        this.hostAppConfig = hostAppConfig;
        this.hostEconomyInstance = InstanceFactory.createNullable(hostEconomy);
        // Created first because the TMG host economy factory two lines below captures it.
        this.tmgEconomyApiProvider = new io_wondrous_sns_api_tmg_TmgApiLibrary_tmgEconomyApi(tmgApi);
        this.hostAppConfigProvider = InstanceFactory.create(hostAppConfig);
        // DoubleCheck memoizes: the first get() runs the factory, and later calls from any thread
        // return that same object, so there is one TmgHostEconomy per component.
        this.tmgHostEconomyProvider = DoubleCheck.provider(new TmgHostEconomy_Factory(tmgEconomyApiProvider, hostAppConfigProvider));
        Provider<SnsHostEconomy> hostEconomyInstance = this.hostEconomyInstance;
        Provider<TmgHostEconomy> tmgHostEconomyProvider = this.tmgHostEconomyProvider;
        // The module factory receives both the optional instance and the TMG economy and produces
        // the SnsHostEconomy used everywhere else. DoubleCheck fixes the result at the first
        // get().
        this.hostEconomyProvider = DoubleCheck.provider(new TmgDataModule_ProvidesHostEconomyFactory(hostEconomyInstance, tmgHostEconomyProvider));
        this.battlesApiProvider = new io_wondrous_sns_api_tmg_TmgApiLibrary_battlesApi(tmgApi);
        // The clock factory is a shared static holder instance. Wrapping it in DoubleCheck still
        // makes this component keep the first clock it gets and reuse it.
        this.clockProvider = DoubleCheck.provider(TmgDataModule_ProvidesSnsClockFactory.InstanceHolder.a);
        Provider<SnsClock> clockProvider = this.clockProvider;
        // Depends on the clock, so the clock provider must be assigned on the line above.
        this.timedCacheFactoryProvider = DoubleCheck.provider(new TmgDataModule_ProvidesCacheFactoryFactory(clockProvider));
        this.loggerProvider = new io_wondrous_sns_api_tmg_TmgApiLibrary_logger(tmgApi);
        this.delayManagerProvider = new io_wondrous_sns_api_tmg_TmgApiLibrary_delayManager(tmgApi);
        this.contextProvider = InstanceFactory.create(context);
        Provider<Context> contextProvider = this.contextProvider;
        // The DPI resolver needs the Context provider assigned on the line above, and it is
        // memoized because the converter reads it once per component.
        this.dpiResolverProvider = DoubleCheck.provider(new TmgDataModule_ProvidesDpiResolverFactory(contextProvider));
        Provider<SnsLogger> loggerProvider = this.loggerProvider;
        Provider<ServerDelayManager> delayManagerProvider = this.delayManagerProvider;
        Provider<TmgLevelDpiResolver> dpiResolverProvider = this.dpiResolverProvider;
        // Built only after the logger, delay manager and DPI resolver providers exist. Most
        // repositories below capture this same provider, so they share one converter.
        this.converterProvider = DoubleCheck.provider(new TmgConverter_Factory(loggerProvider, delayManagerProvider, dpiResolverProvider));
        this.configLibraryInstance = InstanceFactory.createNullable(tmgConfig);
        this.tmgApiProvider = InstanceFactory.create(tmgApi);
        Provider<TmgConfigLibrary> configLibraryInstance = this.configLibraryInstance;
        Provider<TmgApiLibrary> tmgApiProvider = this.tmgApiProvider;
        Provider<SnsLogger> loggerProvider2 = this.loggerProvider;
        // Combines the optional instance with the API library and logger into the single config
        // library that the config service reads.
        this.configLibraryProvider = DoubleCheck.provider(new TmgDataModule_ProvidesConfigLibraryFactory(configLibraryInstance, tmgApiProvider, loggerProvider2));
        Provider<TmgConfigLibrary> configLibraryProvider = this.configLibraryProvider;
        // The config service is derived from the memoized library, so every config service read
        // goes through the same library object.
        this.configServiceProvider = DoubleCheck.provider(new TmgDataModule_ProvidesTmgConfigServiceFactory(configLibraryProvider));
        Provider<TmgConverter> converterProvider = this.converterProvider;
        Provider<TmgConfigService> configServiceProvider = this.configServiceProvider;
        Provider<LegacyHostAppConfig> hostAppConfigProvider = this.hostAppConfigProvider;
        // The config repository joins the converter, config service and host config. Many later
        // factories capture it, so it must be created before any of them.
        this.configRepositoryProvider = DoubleCheck.provider(new TmgConfigRepository_Factory(converterProvider, configServiceProvider, hostAppConfigProvider));
        Provider<TmgConfigRepository> configRepositoryProvider = this.configRepositoryProvider;
        // The gifts manager depends only on the config repository. The battles, inventory and
        // gifts repositories all capture this one provider.
        this.giftsManagerProvider = DoubleCheck.provider(new TmgGiftsManager_Factory(configRepositoryProvider));
        Provider<TmgBattlesApi> tmgBattlesApiProvider = this.battlesApiProvider;
        Provider<TimedCache.Factory> timedCacheFactoryProvider = this.timedCacheFactoryProvider;
        Provider<TmgConverter> tmgConverterProvider = this.converterProvider;
        Provider<ServerDelayManager> serverDelayManagerProvider = this.delayManagerProvider;
        Provider<SnsHostEconomy> snsHostEconomyProvider = this.hostEconomyProvider;
        Provider<TmgGiftsManager> tmgGiftsManagerProvider = this.giftsManagerProvider;
        // The battles repository takes six inputs, including the gifts manager and host economy
        // created above. The metadata repository later captures this same memoized provider.
        this.battlesRepositoryProvider = DoubleCheck.provider(new TmgBattlesRepository_Factory(tmgBattlesApiProvider, timedCacheFactoryProvider, tmgConverterProvider, serverDelayManagerProvider, snsHostEconomyProvider, tmgGiftsManagerProvider));
        this.contestApiProvider = new io_wondrous_sns_api_tmg_TmgApiLibrary_contestApi(tmgApi);
        this.realtimeApiProvider = new io_wondrous_sns_api_tmg_TmgApiLibrary_realtimeApi(tmgApi);
        this.gsonProvider = DoubleCheck.provider(TmgDataModule_ProvidesGsonFactory.InstanceHolder.a);
        Provider<TmgRealtimeApi> realtimeApiProvider = this.realtimeApiProvider;
        Provider<Gson> gsonProvider = this.gsonProvider;
        // Not wrapped in DoubleCheck, so each get() builds a new TmgContestRealtime from the
        // realtime API and the shared Gson. Here only the memoized contests repository factory
        // reads it.
        this.contestRealtimeProvider = new TmgContestRealtime_Factory(realtimeApiProvider, gsonProvider);
        this.broadcastApiProvider = new io_wondrous_sns_api_tmg_TmgApiLibrary_broadcastApi(tmgApi);
        Provider<TmgContestApi> contestApiProvider = this.contestApiProvider;
        Provider<TmgContestRealtime> contestRealtimeProvider = this.contestRealtimeProvider;
        Provider<TmgConverter> converterProvider2 = this.converterProvider;
        Provider<TmgMetadataApi> broadcastApiProvider = this.broadcastApiProvider;
        Provider<SnsClock> clockProvider2 = this.clockProvider;
        // Provider generics are invariant. The raw cast lets this provider be passed where the
        // factory's parameter names another type argument, and get() still returns the same
        // TmgContestRealtime objects.
        this.contestsRepositoryProvider = DoubleCheck.provider(new TmgContestsRepository_Factory(contestApiProvider, (Provider) contestRealtimeProvider, converterProvider2, broadcastApiProvider, clockProvider2));
        this.eventsApiProvider = new io_wondrous_sns_api_tmg_TmgApiLibrary_eventsApi(tmgApi);
        // The memoized Room database factory captures the Context provider. The events and shared
        // chat DAOs both come from this single database.
        this.databaseProvider = DoubleCheck.provider(new TmgDataDbModule_ProvidesRoomDatabaseFactory(contextProvider));
        Provider<SnsDatabase> databaseProvider = this.databaseProvider;
        // The DAO provider is unscoped, and it must exist before the events data store factory
        // below captures it.
        this.eventsDaoProvider = new TmgDataDbModule_ProvidesEventsDaoFactory(databaseProvider);
        Provider<EventsDao> eventsDaoProvider = this.eventsDaoProvider;
        // One events data store per component, wrapping the DAO provider.
        this.eventsDbDataStoreProvider = DoubleCheck.provider(new TmgEventsDbDataStore_Factory(eventsDaoProvider));
        this.userApiProvider = new io_wondrous_sns_api_tmg_TmgApiLibrary_userApi(tmgApi);
        Provider<TmgEventsDbDataStore> eventsDbDataStoreProvider = this.eventsDbDataStoreProvider;
        Provider<TmgConfigRepository> configRepositoryProvider2 = this.configRepositoryProvider;
        Provider<TmgUserApi> userApiProvider = this.userApiProvider;
        // The events model joins the data store, the config repository and the user API. The raw
        // casts only relax the Provider type arguments.
        this.eventsRepoModelProvider = DoubleCheck.provider(new TmgEventsRepoModel_Factory((Provider) eventsDbDataStoreProvider, (Provider) configRepositoryProvider2, userApiProvider));
        Provider<TmgEventsApi> eventsApiProvider = this.eventsApiProvider;
        Provider<TmgEventsRepoModel> eventsRepoModelProvider = this.eventsRepoModelProvider;
        // A shared static factory instance passed without DoubleCheck, so no caching is added
        // around the lifecycle owner here.
        TmgDataModule_ProvidesApplicationLifecycleOwnerFactory lifecycleOwnerFactory = TmgDataModule_ProvidesApplicationLifecycleOwnerFactory.InstanceHolder.a;
        // The events repository captures the events API, the memoized events model and the
        // lifecycle-owner factory.
        this.eventsRepositoryProvider = DoubleCheck.provider(new TmgEventsRepository_Factory(eventsApiProvider, eventsRepoModelProvider, lifecycleOwnerFactory));
        this.profileApiProvider = new io_wondrous_sns_api_tmg_TmgApiLibrary_profileApi(tmgApi);
        Provider<TmgProfileApi> profileApiProvider = this.profileApiProvider;
        Provider<TmgUserApi> userApiProvider2 = this.userApiProvider;
        Provider<TmgConverter> converterProvider3 = this.converterProvider;
        Provider<TmgConfigRepository> configRepositoryProvider3 = this.configRepositoryProvider;
        // The profile repository reads both the profile API and the user API, along with the
        // shared converter and config repository.
        this.profileRepositoryProvider = DoubleCheck.provider(new TmgProfileRepository_Factory(profileApiProvider, userApiProvider2, converterProvider3, (Provider) configRepositoryProvider3));
        this.inventoryApiProvider = new io_wondrous_sns_api_tmg_TmgApiLibrary_inventoryApi(tmgApi);
        Provider<TmgInventoryApi> inventoryApiProvider = this.inventoryApiProvider;
        Provider<Gson> gsonProvider2 = this.gsonProvider;
        Provider<TmgConverter> converterProvider4 = this.converterProvider;
        Provider<TmgGiftsManager> giftsManagerProvider = this.giftsManagerProvider;
        Provider<TmgRealtimeApi> realtimeApiProvider2 = this.realtimeApiProvider;
        Provider<TimedCache.Factory> timedCacheFactoryProvider2 = this.timedCacheFactoryProvider;
        // The inventory repository is created before the gifts sort helper and gifts repository
        // because both capture it.
        this.inventoryRepositoryProvider = DoubleCheck.provider(new TmgInventoryRepository_Factory(inventoryApiProvider, gsonProvider2, converterProvider4, giftsManagerProvider, realtimeApiProvider2, timedCacheFactoryProvider2));
        this.chatApiProvider = new io_wondrous_sns_api_tmg_TmgApiLibrary_chatApi(tmgApi);
        this.liveApiProvider = new io_wondrous_sns_api_tmg_TmgApiLibrary_liveApi(tmgApi);
        // The gift image size is derived from the Context once and memoized for the gifts
        // repository.
        this.giftImageSizeProvider = DoubleCheck.provider(new TmgDataModule_ProvidesGiftImageSizeFactory(contextProvider));
        this.videoCallApiProvider = new io_wondrous_sns_api_tmg_TmgApiLibrary_videoCallApi(tmgApi);
        Provider<TmgConfigRepository> configRepositoryProvider4 = this.configRepositoryProvider;
        Provider<TmgInventoryRepository> inventoryRepositoryProvider = this.inventoryRepositoryProvider;
        this.giftsSortHelperProvider = DoubleCheck.provider(new TmgGiftsSortHelper_Factory((Provider) configRepositoryProvider4, (Provider) inventoryRepositoryProvider));
        Provider<Context> contextProvider2 = this.contextProvider;
        Provider<TmgInventoryRepository> inventoryRepositoryProvider2 = this.inventoryRepositoryProvider;
        Provider<TmgChatApi> chatApiProvider = this.chatApiProvider;
        Provider<TmgLiveApi> liveApiProvider = this.liveApiProvider;
        Provider<TmgEconomyApi> tmgEconomyApiProvider = this.tmgEconomyApiProvider;
        Provider<TmgGiftImageSize> giftImageSizeProvider = this.giftImageSizeProvider;
        Provider<TmgBattlesApi> tmgBattlesApiProvider2 = this.battlesApiProvider;
        Provider<TmgConverter> converterProvider5 = this.converterProvider;
        Provider<LegacyHostAppConfig> legacyHostAppConfigProvider = this.hostAppConfigProvider;
        Provider<TmgVideoCallApi> videoCallApiProvider = this.videoCallApiProvider;
        Provider<SnsHostEconomy> hostEconomyProvider = this.hostEconomyProvider;
        Provider<TmgGiftsManager> giftsManagerProvider2 = this.giftsManagerProvider;
        Provider<TmgGiftsSortHelper> giftsSortHelperProvider = this.giftsSortHelperProvider;
        // The gifts repository takes thirteen inputs. It must come after the inventory repository,
        // gifts manager, sort helper and host economy, whose providers it captures.
        this.giftsRepositoryProvider = DoubleCheck.provider(new TmgGiftsRepository_Factory(contextProvider2, (Provider) inventoryRepositoryProvider2, chatApiProvider, liveApiProvider, tmgEconomyApiProvider, giftImageSizeProvider, tmgBattlesApiProvider2, converterProvider5, legacyHostAppConfigProvider, videoCallApiProvider, hostEconomyProvider, giftsManagerProvider2, giftsSortHelperProvider));
        this.shoutoutApiProvider = new io_wondrous_sns_api_tmg_TmgApiLibrary_shoutoutApi(tmgApi);
        Provider<TmgShoutoutApi> shoutoutApiProvider = this.shoutoutApiProvider;
        Provider<TmgConverter> converterProvider6 = this.converterProvider;
        Provider<TimedCache.Factory> timedCacheFactoryProvider3 = this.timedCacheFactoryProvider;
        Provider<SnsHostEconomy> hostEconomyProvider2 = this.hostEconomyProvider;
        // The shoutouts repository shares the timed cache factory and host economy with the
        // battles repository.
        this.shoutoutsRepositoryProvider = DoubleCheck.provider(new TmgShoutoutsRepository_Factory(shoutoutApiProvider, converterProvider6, timedCacheFactoryProvider3, hostEconomyProvider2));
        this.videoFeaturesApiProvider = new io_wondrous_sns_api_tmg_TmgApiLibrary_videoFeaturesApi(tmgApi);
        this.levelsApiProvider = new io_wondrous_sns_api_tmg_TmgApiLibrary_levelsApi(tmgApi);
        Provider<TmgLevelsApi> levelsApiProvider = this.levelsApiProvider;
        Provider<TmgConverter> converterProvider7 = this.converterProvider;
        Provider<TmgRealtimeApi> realtimeApiProvider3 = this.realtimeApiProvider;
        Provider<TmgConfigRepository> configRepositoryProvider5 = this.configRepositoryProvider;
        Provider<Gson> gsonProvider3 = this.gsonProvider;
        Provider<TimedCache.Factory> timedCacheFactoryProvider4 = this.timedCacheFactoryProvider;
        this.levelRepositoryProvider = DoubleCheck.provider(new TmgLevelRepository_Factory(converterProvider7, levelsApiProvider, realtimeApiProvider3, (Provider) configRepositoryProvider5, gsonProvider3, timedCacheFactoryProvider4));
        Provider<TmgMetadataApi> broadcastApiProvider2 = this.broadcastApiProvider;
        Provider<TmgRealtimeApi> realtimeApiProvider4 = this.realtimeApiProvider;
        Provider<TmgVideoFeaturesApi> videoFeaturesApiProvider = this.videoFeaturesApiProvider;
        Provider<ServerDelayManager> serverDelayManagerProvider2 = this.delayManagerProvider;
        Provider<TmgConverter> converterProvider8 = this.converterProvider;
        Provider<TmgBattlesRepository> battlesRepositoryProvider = this.battlesRepositoryProvider;
        Provider<TmgLevelRepository> levelRepositoryProvider = this.levelRepositoryProvider;
        Provider<Gson> gsonProvider4 = this.gsonProvider;
        // A shared static metrics factory passed without DoubleCheck into the metadata repository.
        TmgDataModule_ProvidesBroadcastMetricsFactory broadcastMetricsFactory = TmgDataModule_ProvidesBroadcastMetricsFactory.InstanceHolder.a;
        Provider<TmgConfigRepository> configRepositoryProvider6 = this.configRepositoryProvider;
        // The metadata repository takes ten inputs, among them the memoized battles and level
        // repositories. Both must already be assigned, or the factory would capture null fields.
        this.metadataRepositoryProvider = DoubleCheck.provider(new TmgMetadataRepository_Factory(broadcastApiProvider2, realtimeApiProvider4, videoFeaturesApiProvider, serverDelayManagerProvider2, converterProvider8, (Provider) battlesRepositoryProvider, levelRepositoryProvider, gsonProvider4, broadcastMetricsFactory, (Provider) configRepositoryProvider6));
        this.relationsApiProvider = new io_wondrous_sns_api_tmg_TmgApiLibrary_tmgRelationsApi(tmgApi);
        Provider<TmgRelationsApi> relationsApiProvider = this.relationsApiProvider;
        Provider<TmgProfileApi> profileApiProvider2 = this.profileApiProvider;
        // The relations repository reads the relations API and the profile API. It uses no
        // converter.
        this.relationsRepositoryProvider = DoubleCheck.provider(new TmgRelationsRepository_Factory(relationsApiProvider, profileApiProvider2));
        this.leaderboardsApiProvider = new io_wondrous_sns_api_tmg_TmgApiLibrary_tmgLeaderboardsApi(tmgApi);
        Provider<TmgLeaderboardsApi> leaderboardsApiProvider = this.leaderboardsApiProvider;
        Provider<TmgConverter> converterProvider9 = this.converterProvider;
        // The leaderboards repository needs only its API and the shared converter.
        this.leaderboardsRepositoryProvider = DoubleCheck.provider(new TmgLeaderboardsRepository_Factory(leaderboardsApiProvider, converterProvider9));
        // Unscoped, so each get() creates a new persistence object from the Context.
        this.localPurchasePersistenceProvider = new TmgLocalPurchasePersistenceLayerFileImpl_Factory(contextProvider);
        Provider<TmgLocalPurchasePersistenceLayerFileImpl> localPurchasePersistenceProvider = this.localPurchasePersistenceProvider;
        // The memoized purchase info repository is built only from local persistence and does not
        // touch any API provider.
        this.localPurchaseInfoRepositoryProvider = DoubleCheck.provider(new TmgLocalPurchaseInfoRepository_Factory((Provider) localPurchasePersistenceProvider));
        this.paymentsApiProvider = new io_wondrous_sns_api_tmg_TmgApiLibrary_paymentsApi(tmgApi);
        Provider<TmgPaymentsApi> paymentsApiProvider = this.paymentsApiProvider;
        // The payments repository needs only the payments API provider.
        this.paymentsRepositoryProvider = DoubleCheck.provider(new TmgPaymentsRepository_Factory(paymentsApiProvider));
        Provider<TmgVideoCallApi> videoCallApiProvider2 = this.videoCallApiProvider;
        Provider<TmgRealtimeApi> realtimeApiProvider5 = this.realtimeApiProvider;
        Provider<TmgConverter> converterProvider10 = this.converterProvider;
        Provider<Gson> gsonProvider5 = this.gsonProvider;
        // The video call repository shares the realtime API, converter and Gson with the other
        // realtime-driven repositories.
        this.videoCallRepositoryProvider = DoubleCheck.provider(new TmgVideoCallRepository_Factory(videoCallApiProvider2, realtimeApiProvider5, converterProvider10, gsonProvider5));
        this.rewardApiProvider = new io_wondrous_sns_api_tmg_TmgApiLibrary_rewardApi(tmgApi);
        Provider<TmgRewardApi> rewardApiProvider = this.rewardApiProvider;
        // The reward repository needs only the reward API provider.
        this.rewardRepositoryProvider = DoubleCheck.provider(new TmgRewardRepository_Factory(rewardApiProvider));
        this.promotionApiProvider = new io_wondrous_sns_api_tmg_TmgApiLibrary_promotionApi(tmgApi);
        // The single-item cache factory comes from a static holder and is memoized per component
        // before the promotion repository captures it.
        this.singleItemCacheFactoryProvider = DoubleCheck.provider(SingleItemCache_Factory_Factory.InstanceHolder.a);
        Provider<TmgConverter> converterProvider11 = this.converterProvider;
        Provider<TmgPromotionApi> promotionApiProvider = this.promotionApiProvider;
        Provider<TmgRealtimeApi> realtimeApiProvider6 = this.realtimeApiProvider;
        Provider<TmgConfigRepository> configRepositoryProvider7 = this.configRepositoryProvider;
        Provider<Gson> gsonProvider6 = this.gsonProvider;
        Provider<SingleItemCache.Factory> singleItemCacheFactoryProvider = this.singleItemCacheFactoryProvider;
        // The promotion repository is the only consumer of the single-item cache factory.
        this.promotionRepositoryProvider = DoubleCheck.provider(new TmgPromotionRepository_Factory(converterProvider11, promotionApiProvider, realtimeApiProvider6, (Provider) configRepositoryProvider7, gsonProvider6, singleItemCacheFactoryProvider));
        this.sharedChatApiProvider = new io_wondrous_sns_api_tmg_TmgApiLibrary_sharedChatApi(tmgApi);
        Provider<SnsDatabase> databaseProvider2 = this.databaseProvider;
        // The shared chat DAO comes from the same memoized database as the events DAO, so both
        // stores use one database.
        this.sharedChatDaoProvider = new TmgDataDbModule_ProvidesSharedChatDaoFactory(databaseProvider2);
        Provider<TmgSharedChatApi> sharedChatApiProvider = this.sharedChatApiProvider;
        Provider<TmgConverter> converterProvider12 = this.converterProvider;
        Provider<SharedChatDao> sharedChatDaoProvider = this.sharedChatDaoProvider;
        Provider<TmgRealtimeApi> realtimeApiProvider7 = this.realtimeApiProvider;
        Provider<Gson> gsonProvider7 = this.gsonProvider;
        // The shared chat repository combines the remote API with the local DAO, the realtime API
        // and Gson.
        this.sharedChatRepositoryProvider = DoubleCheck.provider(new TmgSharedChatRepository_Factory(sharedChatApiProvider, converterProvider12, sharedChatDaoProvider, realtimeApiProvider7, gsonProvider7));
        this.claimCodeApiProvider = new io_wondrous_sns_api_tmg_TmgApiLibrary_claimCodeApi(tmgApi);
        Provider<TmgClaimCodeApi> claimCodeApiProvider = this.claimCodeApiProvider;
        Provider<TmgConverter> converterProvider13 = this.converterProvider;
        Provider<TmgConfigRepository> configRepositoryProvider8 = this.configRepositoryProvider;
        // The claim code repository takes the converter first, then its API and the config
        // repository through a raw cast.
        this.claimCodeRepositoryProvider = DoubleCheck.provider(new TmgClaimCodeRepository_Factory(converterProvider13, claimCodeApiProvider, (Provider) configRepositoryProvider8));
        this.topPicksApiProvider = new io_wondrous_sns_api_tmg_TmgApiLibrary_topPicksApi(tmgApi);
        Provider<TmgTopPicksApi> topPicksApiProvider = this.topPicksApiProvider;
        Provider<TmgConverter> converterProvider14 = this.converterProvider;
        // The last provider is assigned here. After the constructor returns, no factory has run
        // yet; each runs on the first get() of its provider.
        this.topPicksRepositoryProvider = DoubleCheck.provider(new TmgTopPicksRepository_Factory(topPicksApiProvider, converterProvider14));
    }

    @Override
    public AdVideoRepository adVideoRepository() {
        // Not cached: each call builds a new TmgAdVideoRepository over the same tmgApi.
        return new TmgAdVideoRepository(this.tmgApi);
    }

    @Override
    public BattlesRepository battlesRepo() {
        // Returns the one memoized battles repository, the same object captured by the metadata
        // repository.
        return this.battlesRepositoryProvider.get();
    }

    @Override
    public ChallengesRepository challengesRepository() {
        // Built anew on each call, though the converter and Gson are the component's shared
        // singletons. The challenges and realtime APIs are read straight from tmgApi rather than
        // through realtimeApiProvider, and checkNotNull throws a NullPointerException with the
        // given message if the library returns null.
        TmgConverter tmgConverter = this.converterProvider.get();
        TmgChallengesApi tmgChallengesApi = this.tmgApi.challengesApi();
        Preconditions.checkNotNull(tmgChallengesApi, "Cannot return null from a non-@Nullable component method");
        TmgRealtimeApi tmgRealtimeApi = this.tmgApi.realtimeApi();
        Preconditions.checkNotNull(tmgRealtimeApi, "Cannot return null from a non-@Nullable component method");
        Gson gson = this.gsonProvider.get();
        return new TmgChallengesRepository(tmgConverter, tmgChallengesApi, tmgRealtimeApi, gson);
    }

    @Override
    public ClaimCodeRepository claimCodeRepository() {
        // Same claim code repository on every call within one component.
        return this.claimCodeRepositoryProvider.get();
    }

    @Override
    public ConfigRepository configRepo() {
        // Returns the same TmgConfigRepository that the other repositories were given.
        return this.configRepositoryProvider.get();
    }

    @Override
    public ContestsRepository contestRepo() {
        // Same contests repository on every call. It holds the TmgContestRealtime it was built
        // with.
        return this.contestsRepositoryProvider.get();
    }

    @Override
    public SnsHostEconomy economy() {
        // Returns whatever the host economy module factory produced on first use. The battles,
        // gifts, shoutouts and polls repositories receive that same object.
        return this.hostEconomyProvider.get();
    }

    @Override
    public EventsRepository eventsRepo() {
        // Memoized events repository backed by the events model, data store and database.
        return this.eventsRepositoryProvider.get();
    }

    @Override
    public GiftsRepository giftsRepo() {
        // Memoized gifts repository, whose first get() also creates the inventory repository, sort
        // helper and gifts manager if they do not exist yet.
        return this.giftsRepositoryProvider.get();
    }

    @Override
    public InventoryRepository inventoryRepository() {
        // The same inventory repository that the gifts repository and sort helper hold.
        return this.inventoryRepositoryProvider.get();
    }

    @Override
    public LevelRepository levelRepository() {
        // The same level repository that the metadata repository holds.
        return this.levelRepositoryProvider.get();
    }

    @Override
    public MetadataRepository metadataRepository() {
        // The first call builds the battles and level repositories as well if they do not exist
        // yet.
        return this.metadataRepositoryProvider.get();
    }

    @Override
    public NextDateRepository nextDateRepository() {
        // A new repository on each call. The next-date API comes straight from tmgApi and must not
        // be null.
        TmgNextDateApi tmgNextDateApi = this.tmgApi.nextDateApi();
        Preconditions.checkNotNull(tmgNextDateApi, "Cannot return null from a non-@Nullable component method");
        TmgConverter tmgConverter = this.converterProvider.get();
        // Typed as ConfigRepository, which shows that TmgConfigRepository implements it, and it is
        // the shared instance.
        ConfigRepository configRepository = this.configRepositoryProvider.get();
        return new TmgNextDateRepository(tmgNextDateApi, tmgConverter, configRepository);
    }

    @Override
    public PaymentsRepository paymentsRepository() {
        // Memoized payments repository.
        return this.paymentsRepositoryProvider.get();
    }

    @Override
    public PollsRepository pollsRepository() {
        // A new polls repository on each call. The API is read from tmgApi and checked for null
        // first.
        TmgPollsApi tmgPollsApi = this.tmgApi.pollsApi();
        Preconditions.checkNotNull(tmgPollsApi, "Cannot return null from a non-@Nullable component method");
        TmgConverter tmgConverter = this.converterProvider.get();
        // Uses the raw field rather than hostAppConfigProvider. Both refer to the object passed to
        // the constructor.
        LegacyHostAppConfig hostAppConfig = this.hostAppConfig;
        SnsHostEconomy snsHostEconomy = this.hostEconomyProvider.get();
        return new TmgPollsRepository(tmgPollsApi, tmgConverter, hostAppConfig, snsHostEconomy);
    }

    @Override
    public SnsProfileRepository profileRepo() {
        // The same profile repository on every call.
        return this.profileRepositoryProvider.get();
    }

    @Override
    public PromotionRepository promotionRepository() {
        // The same promotion repository on every call.
        return this.promotionRepositoryProvider.get();
    }

    @Override
    public PurchaseInfoRepository purchaseInfoRepo() {
        // Returns the memoized local purchase info repository built over the file persistence
        // provider.
        return this.localPurchaseInfoRepositoryProvider.get();
    }

    @Override
    public RelationsRepository relationsRepo() {
        // The same relations repository on every call.
        return this.relationsRepositoryProvider.get();
    }

    @Override
    public RewardRepository rewardRepository() {
        // The same reward repository on every call.
        return this.rewardRepositoryProvider.get();
    }

    @Override
    public SharedChatRepository sharedChatRepository() {
        // The same shared chat repository on every call, backed by the shared database DAO.
        return this.sharedChatRepositoryProvider.get();
    }

    @Override
    public ShoutoutsRepository shoutoutsRepo() {
        // The same shoutouts repository on every call.
        return this.shoutoutsRepositoryProvider.get();
    }

    @Override
    public SnsLeaderboardsRepository snsLeaderboardsRepo() {
        // The memoized leaderboards repository, exposed as SnsLeaderboardsRepository.
        return this.leaderboardsRepositoryProvider.get();
    }

    @Override
    public StreamHistoryRepository streamHistoryRepository() {
        // A new repository on each call, built only from the stream history API, which must not be
        // null.
        TmgStreamHistoryApi tmgStreamHistoryApi = this.tmgApi.tmgStreamHistoryApi();
        Preconditions.checkNotNull(tmgStreamHistoryApi, "Cannot return null from a non-@Nullable component method");
        return new TmgStreamHistoryRepository(tmgStreamHistoryApi);
    }

    @Override
    public StreamerBonusRepository streamerBonusRepository() {
        // A new repository on each call, built only from the streamer bonus API, which must not be
        // null.
        TmgStreamerBonusApi tmgStreamerBonusApi = this.tmgApi.tmgStreamerBonusApi();
        Preconditions.checkNotNull(tmgStreamerBonusApi, "Cannot return null from a non-@Nullable component method");
        return new TmgStreamerBonusRepository(tmgStreamerBonusApi);
    }

    @Override
    public TopPicksRepository topPicksRepository() {
        // The same top picks repository on every call.
        return this.topPicksRepositoryProvider.get();
    }

    @Override
    public VideoCallRepository videoCallRepo() {
        // The same video call repository on every call.
        return this.videoCallRepositoryProvider.get();
    }

    /**
     * Collects the component's inputs. The setters for context, host config and API library reject
     * null at once, while the host economy and config library setters accept null and stay
     * optional.
     */
    public static final class Builder implements TmgDataComponent.Builder {
        public Context context;

        public LegacyHostAppConfig hostAppConfig;

        public SnsHostEconomy hostEconomy;

        public TmgApiLibrary tmgApi;

        public TmgConfigLibrary tmgConfig;

        @Override
        public TmgDataComponent build() {
            // checkBuilderRequirement throws IllegalStateException naming the missing type when a
            // required setter was never called. hostEconomy and tmgConfig are not checked.
            Preconditions.checkBuilderRequirement(this.tmgApi, TmgApiLibrary.class);
            Preconditions.checkBuilderRequirement(this.context, Context.class);
            Preconditions.checkBuilderRequirement(this.hostAppConfig, LegacyHostAppConfig.class);
            // Each build() creates a separate component, so the memoized objects are per component
            // and are not shared between builds.
            return new DaggerTmgDataComponent(this.tmgApi, this.context, this.hostAppConfig, this.hostEconomy, this.tmgConfig);
        }

        @Override
        public TmgDataComponent.Builder context(Context context) {
            // A null argument skips the assignment and reaches `throw null`, which raises a
            // NullPointerException at the setter instead of at build().
            if (context != null) {
                this.context = context;
                return this;
            }
            throw null;
        }

        @Override
        public TmgDataComponent.Builder hostAppConfig(LegacyHostAppConfig hostAppConfig) {
            // Same null rule as context(): only a non-null config is stored and the builder
            // returned.
            if (hostAppConfig != null) {
                this.hostAppConfig = hostAppConfig;
                return this;
            }
            throw null;
        }

        @Override
        public TmgDataComponent.Builder hostEconomy(SnsHostEconomy hostEconomy) {
            // No null check: passing null or never calling this still builds, and the constructor
            // wraps the value with createNullable.
            this.hostEconomy = hostEconomy;
            return this;
        }

        @Override
        public TmgDataComponent.Builder tmgApi(TmgApiLibrary tmgApi) {
            // A null API library throws a NullPointerException here, and the field stays unset.
            if (tmgApi != null) {
                this.tmgApi = tmgApi;
                return this;
            }
            throw null;
        }

        @Override
        public TmgDataComponent.Builder tmgConfig(TmgConfigLibrary tmgConfig) {
            // Optional like hostEconomy. A null value is wrapped with createNullable and passed to
            // the config library factory.
            this.tmgConfig = tmgConfig;
            return this;
        }
    }

    /**
     * Reads the battles API from the library on every get(). No caching happens here, so any reuse
     * comes from the DoubleCheck around the repository that consumes it.
     */
    public static class io_wondrous_sns_api_tmg_TmgApiLibrary_battlesApi implements Provider<TmgBattlesApi> {
        public final TmgApiLibrary tmgApi;

        public io_wondrous_sns_api_tmg_TmgApiLibrary_battlesApi(TmgApiLibrary tmgApi) {
            this.tmgApi = tmgApi;
        }

        @Override
        public TmgBattlesApi get() {
            TmgBattlesApi tmgBattlesApi = this.tmgApi.battlesApi();
            // If the library returns null, checkNotNull throws a NullPointerException with this
            // message, so a missing API fails when a consumer first asks for it.
            Preconditions.checkNotNull(tmgBattlesApi, "Cannot return null from a non-@Nullable component method");
            return tmgBattlesApi;
        }
    }

    /**
     * Maps the library's broadcastApi() to the TmgMetadataApi type. The contests and metadata
     * repository factories consume it.
     */
    public static class io_wondrous_sns_api_tmg_TmgApiLibrary_broadcastApi implements Provider<TmgMetadataApi> {
        public final TmgApiLibrary tmgApi;

        public io_wondrous_sns_api_tmg_TmgApiLibrary_broadcastApi(TmgApiLibrary tmgApi) {
            this.tmgApi = tmgApi;
        }

        @Override
        public TmgMetadataApi get() {
            TmgMetadataApi tmgMetadataApi = this.tmgApi.broadcastApi();
            Preconditions.checkNotNull(tmgMetadataApi, "Cannot return null from a non-@Nullable component method");
            return tmgMetadataApi;
        }
    }

    /**
     * Unscoped chat API provider, consumed only by the gifts repository factory.
     */
    public static class io_wondrous_sns_api_tmg_TmgApiLibrary_chatApi implements Provider<TmgChatApi> {
        public final TmgApiLibrary tmgApi;

        public io_wondrous_sns_api_tmg_TmgApiLibrary_chatApi(TmgApiLibrary tmgApi) {
            this.tmgApi = tmgApi;
        }

        @Override
        public TmgChatApi get() {
            TmgChatApi tmgChatApi = this.tmgApi.chatApi();
            Preconditions.checkNotNull(tmgChatApi, "Cannot return null from a non-@Nullable component method");
            return tmgChatApi;
        }
    }

    /**
     * Unscoped provider of the claim code API for the claim code repository.
     */
    public static class io_wondrous_sns_api_tmg_TmgApiLibrary_claimCodeApi implements Provider<TmgClaimCodeApi> {
        public final TmgApiLibrary tmgApi;

        public io_wondrous_sns_api_tmg_TmgApiLibrary_claimCodeApi(TmgApiLibrary tmgApi) {
            this.tmgApi = tmgApi;
        }

        @Override
        public TmgClaimCodeApi get() {
            TmgClaimCodeApi tmgClaimCodeApi = this.tmgApi.claimCodeApi();
            Preconditions.checkNotNull(tmgClaimCodeApi, "Cannot return null from a non-@Nullable component method");
            return tmgClaimCodeApi;
        }
    }

    /**
     * Unscoped provider of the contest API, read by the contests repository factory.
     */
    public static class io_wondrous_sns_api_tmg_TmgApiLibrary_contestApi implements Provider<TmgContestApi> {
        public final TmgApiLibrary tmgApi;

        public io_wondrous_sns_api_tmg_TmgApiLibrary_contestApi(TmgApiLibrary tmgApi) {
            this.tmgApi = tmgApi;
        }

        @Override
        public TmgContestApi get() {
            TmgContestApi tmgContestApi = this.tmgApi.contestApi();
            Preconditions.checkNotNull(tmgContestApi, "Cannot return null from a non-@Nullable component method");
            return tmgContestApi;
        }
    }

    /**
     * Unscoped delay manager provider read by the converter, battles and metadata factories. Each
     * get() calls delayManager() again.
     */
    public static class io_wondrous_sns_api_tmg_TmgApiLibrary_delayManager implements Provider<ServerDelayManager> {
        public final TmgApiLibrary tmgApi;

        public io_wondrous_sns_api_tmg_TmgApiLibrary_delayManager(TmgApiLibrary tmgApi) {
            this.tmgApi = tmgApi;
        }

        @Override
        public ServerDelayManager get() {
            ServerDelayManager serverDelayManager = this.tmgApi.delayManager();
            Preconditions.checkNotNull(serverDelayManager, "Cannot return null from a non-@Nullable component method");
            return serverDelayManager;
        }
    }

    /**
     * Unscoped events API provider, captured by the events repository factory.
     */
    public static class io_wondrous_sns_api_tmg_TmgApiLibrary_eventsApi implements Provider<TmgEventsApi> {
        public final TmgApiLibrary tmgApi;

        public io_wondrous_sns_api_tmg_TmgApiLibrary_eventsApi(TmgApiLibrary tmgApi) {
            this.tmgApi = tmgApi;
        }

        @Override
        public TmgEventsApi get() {
            TmgEventsApi tmgEventsApi = this.tmgApi.eventsApi();
            Preconditions.checkNotNull(tmgEventsApi, "Cannot return null from a non-@Nullable component method");
            return tmgEventsApi;
        }
    }

    /**
     * Unscoped inventory API provider, captured by the inventory repository factory.
     */
    public static class io_wondrous_sns_api_tmg_TmgApiLibrary_inventoryApi implements Provider<TmgInventoryApi> {
        public final TmgApiLibrary tmgApi;

        public io_wondrous_sns_api_tmg_TmgApiLibrary_inventoryApi(TmgApiLibrary tmgApi) {
            this.tmgApi = tmgApi;
        }

        @Override
        public TmgInventoryApi get() {
            TmgInventoryApi tmgInventoryApi = this.tmgApi.inventoryApi();
            Preconditions.checkNotNull(tmgInventoryApi, "Cannot return null from a non-@Nullable component method");
            return tmgInventoryApi;
        }
    }

    /**
     * Unscoped levels API provider for the level repository.
     */
    public static class io_wondrous_sns_api_tmg_TmgApiLibrary_levelsApi implements Provider<TmgLevelsApi> {
        public final TmgApiLibrary tmgApi;

        public io_wondrous_sns_api_tmg_TmgApiLibrary_levelsApi(TmgApiLibrary tmgApi) {
            this.tmgApi = tmgApi;
        }

        @Override
        public TmgLevelsApi get() {
            TmgLevelsApi tmgLevelsApi = this.tmgApi.levelsApi();
            Preconditions.checkNotNull(tmgLevelsApi, "Cannot return null from a non-@Nullable component method");
            return tmgLevelsApi;
        }
    }

    /**
     * Unscoped live API provider, consumed only by the gifts repository factory.
     */
    public static class io_wondrous_sns_api_tmg_TmgApiLibrary_liveApi implements Provider<TmgLiveApi> {
        public final TmgApiLibrary tmgApi;

        public io_wondrous_sns_api_tmg_TmgApiLibrary_liveApi(TmgApiLibrary tmgApi) {
            this.tmgApi = tmgApi;
        }

        @Override
        public TmgLiveApi get() {
            TmgLiveApi tmgLiveApi = this.tmgApi.liveApi();
            Preconditions.checkNotNull(tmgLiveApi, "Cannot return null from a non-@Nullable component method");
            return tmgLiveApi;
        }
    }

    /**
     * Unscoped logger provider read by the converter and config library factories. A null logger
     * from the library fails the check below.
     */
    public static class io_wondrous_sns_api_tmg_TmgApiLibrary_logger implements Provider<SnsLogger> {
        public final TmgApiLibrary tmgApi;

        public io_wondrous_sns_api_tmg_TmgApiLibrary_logger(TmgApiLibrary tmgApi) {
            this.tmgApi = tmgApi;
        }

        @Override
        public SnsLogger get() {
            SnsLogger snsLogger = this.tmgApi.logger();
            Preconditions.checkNotNull(snsLogger, "Cannot return null from a non-@Nullable component method");
            return snsLogger;
        }
    }

    /**
     * Unscoped payments API provider for the payments repository.
     */
    public static class io_wondrous_sns_api_tmg_TmgApiLibrary_paymentsApi implements Provider<TmgPaymentsApi> {
        public final TmgApiLibrary tmgApi;

        public io_wondrous_sns_api_tmg_TmgApiLibrary_paymentsApi(TmgApiLibrary tmgApi) {
            this.tmgApi = tmgApi;
        }

        @Override
        public TmgPaymentsApi get() {
            TmgPaymentsApi tmgPaymentsApi = this.tmgApi.paymentsApi();
            Preconditions.checkNotNull(tmgPaymentsApi, "Cannot return null from a non-@Nullable component method");
            return tmgPaymentsApi;
        }
    }

    /**
     * Unscoped profile API provider shared by the profile and relations repository factories.
     */
    public static class io_wondrous_sns_api_tmg_TmgApiLibrary_profileApi implements Provider<TmgProfileApi> {
        public final TmgApiLibrary tmgApi;

        public io_wondrous_sns_api_tmg_TmgApiLibrary_profileApi(TmgApiLibrary tmgApi) {
            this.tmgApi = tmgApi;
        }

        @Override
        public TmgProfileApi get() {
            TmgProfileApi tmgProfileApi = this.tmgApi.profileApi();
            Preconditions.checkNotNull(tmgProfileApi, "Cannot return null from a non-@Nullable component method");
            return tmgProfileApi;
        }
    }

    /**
     * Unscoped promotion API provider for the promotion repository.
     */
    public static class io_wondrous_sns_api_tmg_TmgApiLibrary_promotionApi implements Provider<TmgPromotionApi> {
        public final TmgApiLibrary tmgApi;

        public io_wondrous_sns_api_tmg_TmgApiLibrary_promotionApi(TmgApiLibrary tmgApi) {
            this.tmgApi = tmgApi;
        }

        @Override
        public TmgPromotionApi get() {
            TmgPromotionApi tmgPromotionApi = this.tmgApi.promotionApi();
            Preconditions.checkNotNull(tmgPromotionApi, "Cannot return null from a non-@Nullable component method");
            return tmgPromotionApi;
        }
    }

    /**
     * Realtime API provider read by the contest realtime, inventory, level, metadata, video call,
     * promotion and shared chat factories. challengesRepository() calls the library directly
     * instead.
     */
    public static class io_wondrous_sns_api_tmg_TmgApiLibrary_realtimeApi implements Provider<TmgRealtimeApi> {
        public final TmgApiLibrary tmgApi;

        public io_wondrous_sns_api_tmg_TmgApiLibrary_realtimeApi(TmgApiLibrary tmgApi) {
            this.tmgApi = tmgApi;
        }

        @Override
        public TmgRealtimeApi get() {
            TmgRealtimeApi tmgRealtimeApi = this.tmgApi.realtimeApi();
            Preconditions.checkNotNull(tmgRealtimeApi, "Cannot return null from a non-@Nullable component method");
            return tmgRealtimeApi;
        }
    }

    /**
     * Unscoped reward API provider for the reward repository.
     */
    public static class io_wondrous_sns_api_tmg_TmgApiLibrary_rewardApi implements Provider<TmgRewardApi> {
        public final TmgApiLibrary tmgApi;

        public io_wondrous_sns_api_tmg_TmgApiLibrary_rewardApi(TmgApiLibrary tmgApi) {
            this.tmgApi = tmgApi;
        }

        @Override
        public TmgRewardApi get() {
            TmgRewardApi tmgRewardApi = this.tmgApi.rewardApi();
            Preconditions.checkNotNull(tmgRewardApi, "Cannot return null from a non-@Nullable component method");
            return tmgRewardApi;
        }
    }

    /**
     * Unscoped shared chat API provider for the shared chat repository.
     */
    public static class io_wondrous_sns_api_tmg_TmgApiLibrary_sharedChatApi implements Provider<TmgSharedChatApi> {
        public final TmgApiLibrary tmgApi;

        public io_wondrous_sns_api_tmg_TmgApiLibrary_sharedChatApi(TmgApiLibrary tmgApi) {
            this.tmgApi = tmgApi;
        }

        @Override
        public TmgSharedChatApi get() {
            TmgSharedChatApi tmgSharedChatApi = this.tmgApi.sharedChatApi();
            Preconditions.checkNotNull(tmgSharedChatApi, "Cannot return null from a non-@Nullable component method");
            return tmgSharedChatApi;
        }
    }

    /**
     * Unscoped shoutout API provider for the shoutouts repository.
     */
    public static class io_wondrous_sns_api_tmg_TmgApiLibrary_shoutoutApi implements Provider<TmgShoutoutApi> {
        public final TmgApiLibrary tmgApi;

        public io_wondrous_sns_api_tmg_TmgApiLibrary_shoutoutApi(TmgApiLibrary tmgApi) {
            this.tmgApi = tmgApi;
        }

        @Override
        public TmgShoutoutApi get() {
            TmgShoutoutApi tmgShoutoutApi = this.tmgApi.shoutoutApi();
            Preconditions.checkNotNull(tmgShoutoutApi, "Cannot return null from a non-@Nullable component method");
            return tmgShoutoutApi;
        }
    }

    /**
     * Economy API provider consumed by the TMG host economy and gifts repository factories. It is
     * the first provider the constructor creates.
     */
    public static class io_wondrous_sns_api_tmg_TmgApiLibrary_tmgEconomyApi implements Provider<TmgEconomyApi> {
        public final TmgApiLibrary tmgApi;

        public io_wondrous_sns_api_tmg_TmgApiLibrary_tmgEconomyApi(TmgApiLibrary tmgApi) {
            this.tmgApi = tmgApi;
        }

        @Override
        public TmgEconomyApi get() {
            TmgEconomyApi tmgEconomyApi = this.tmgApi.tmgEconomyApi();
            Preconditions.checkNotNull(tmgEconomyApi, "Cannot return null from a non-@Nullable component method");
            return tmgEconomyApi;
        }
    }

    /**
     * Maps the library's tmgLeaderboardsApi() for the leaderboards repository.
     */
    public static class io_wondrous_sns_api_tmg_TmgApiLibrary_tmgLeaderboardsApi implements Provider<TmgLeaderboardsApi> {
        public final TmgApiLibrary tmgApi;

        public io_wondrous_sns_api_tmg_TmgApiLibrary_tmgLeaderboardsApi(TmgApiLibrary tmgApi) {
            this.tmgApi = tmgApi;
        }

        @Override
        public TmgLeaderboardsApi get() {
            TmgLeaderboardsApi tmgLeaderboardsApi = this.tmgApi.tmgLeaderboardsApi();
            Preconditions.checkNotNull(tmgLeaderboardsApi, "Cannot return null from a non-@Nullable component method");
            return tmgLeaderboardsApi;
        }
    }

    /**
     * Maps the library's tmgRelationsApi() for the relations repository.
     */
    public static class io_wondrous_sns_api_tmg_TmgApiLibrary_tmgRelationsApi implements Provider<TmgRelationsApi> {
        public final TmgApiLibrary tmgApi;

        public io_wondrous_sns_api_tmg_TmgApiLibrary_tmgRelationsApi(TmgApiLibrary tmgApi) {
            this.tmgApi = tmgApi;
        }

        @Override
        public TmgRelationsApi get() {
            TmgRelationsApi tmgRelationsApi = this.tmgApi.tmgRelationsApi();
            Preconditions.checkNotNull(tmgRelationsApi, "Cannot return null from a non-@Nullable component method");
            return tmgRelationsApi;
        }
    }

    /**
     * Unscoped top picks API provider for the top picks repository.
     */
    public static class io_wondrous_sns_api_tmg_TmgApiLibrary_topPicksApi implements Provider<TmgTopPicksApi> {
        public final TmgApiLibrary tmgApi;

        public io_wondrous_sns_api_tmg_TmgApiLibrary_topPicksApi(TmgApiLibrary tmgApi) {
            this.tmgApi = tmgApi;
        }

        @Override
        public TmgTopPicksApi get() {
            TmgTopPicksApi tmgTopPicksApi = this.tmgApi.topPicksApi();
            Preconditions.checkNotNull(tmgTopPicksApi, "Cannot return null from a non-@Nullable component method");
            return tmgTopPicksApi;
        }
    }

    /**
     * User API provider shared by the events model and profile repository factories.
     */
    public static class io_wondrous_sns_api_tmg_TmgApiLibrary_userApi implements Provider<TmgUserApi> {
        public final TmgApiLibrary tmgApi;

        public io_wondrous_sns_api_tmg_TmgApiLibrary_userApi(TmgApiLibrary tmgApi) {
            this.tmgApi = tmgApi;
        }

        @Override
        public TmgUserApi get() {
            TmgUserApi tmgUserApi = this.tmgApi.userApi();
            Preconditions.checkNotNull(tmgUserApi, "Cannot return null from a non-@Nullable component method");
            return tmgUserApi;
        }
    }

    /**
     * Video call API provider shared by the gifts and video call repository factories.
     */
    public static class io_wondrous_sns_api_tmg_TmgApiLibrary_videoCallApi implements Provider<TmgVideoCallApi> {
        public final TmgApiLibrary tmgApi;

        public io_wondrous_sns_api_tmg_TmgApiLibrary_videoCallApi(TmgApiLibrary tmgApi) {
            this.tmgApi = tmgApi;
        }

        @Override
        public TmgVideoCallApi get() {
            TmgVideoCallApi tmgVideoCallApi = this.tmgApi.videoCallApi();
            Preconditions.checkNotNull(tmgVideoCallApi, "Cannot return null from a non-@Nullable component method");
            return tmgVideoCallApi;
        }
    }

    /**
     * Video features API provider, read only by the metadata repository factory.
     */
    public static class io_wondrous_sns_api_tmg_TmgApiLibrary_videoFeaturesApi implements Provider<TmgVideoFeaturesApi> {
        public final TmgApiLibrary tmgApi;

        public io_wondrous_sns_api_tmg_TmgApiLibrary_videoFeaturesApi(TmgApiLibrary tmgApi) {
            this.tmgApi = tmgApi;
        }

        @Override
        public TmgVideoFeaturesApi get() {
            // Called on each get(). Whether the library hands back the same object each time
            // depends on TmgApiLibrary, not on this provider.
            TmgVideoFeaturesApi tmgVideoFeaturesApi = this.tmgApi.videoFeaturesApi();
            Preconditions.checkNotNull(tmgVideoFeaturesApi, "Cannot return null from a non-@Nullable component method");
            return tmgVideoFeaturesApi;
        }
    }
}
