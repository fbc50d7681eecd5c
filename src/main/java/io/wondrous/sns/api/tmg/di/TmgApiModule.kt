/*
 * Wires the TMG network layer for Dagger. One shared Gson feeds both the Retrofit converter and
 * the battles error converter. One shared Retrofit, built on an OkHttpClient that is bound
 * elsewhere in the graph, turns each API interface into a proxy through retrofit.create. Gson,
 * ServerDelayManager, Retrofit and the media upload api are singletons; every other binding is
 * unscoped, so each injection calls its provider again and gets a fresh proxy over the same
 * Retrofit. Battles and live wrap the generated proxy instead of returning it, and media upload
 * skips Retrofit altogether.
 */
package io.wondrous.sns.api.tmg.di

import com.google.gson.Gson
import dagger.Module
import dagger.Provides
import io.wondrous.sns.api.tmg.battles.TmgBattlesApi
import io.wondrous.sns.api.tmg.battles.internal.TmgBattlesWrapperApi
import io.wondrous.sns.api.tmg.challenges.TmgChallengesApi
import io.wondrous.sns.api.tmg.chat.TmgChatApi
import io.wondrous.sns.api.tmg.claimcode.TmgClaimCodeApi
import io.wondrous.sns.api.tmg.config.TmgConfigApi
import io.wondrous.sns.api.tmg.connect.TmgConnectApi
import io.wondrous.sns.api.tmg.live.TmgLiveApi
import io.wondrous.sns.api.tmg.live.internal.LiveApi
import io.wondrous.sns.api.tmg.rewards.TmgRewardApi
import io.wondrous.sns.api.tmg.contests.TmgContestApi
import io.wondrous.sns.api.tmg.devicecheck.TmgDeviceCheckApi
import io.wondrous.sns.api.tmg.economy.TmgEconomyApi
import io.wondrous.sns.api.tmg.events.TmgEventsApi
import io.wondrous.sns.api.tmg.exception.giftorders.TmgErrorConverter
import io.wondrous.sns.api.tmg.gifts.TmgGiftsApi
import io.wondrous.sns.api.tmg.goals.TmgGoalsApi
import io.wondrous.sns.api.tmg.inventory.TmgInventoryApi
import io.wondrous.sns.api.tmg.leaderboards.TmgLeaderboardsApi
import io.wondrous.sns.api.tmg.levels.TmgLevelsApi
import io.wondrous.sns.api.tmg.media.TmgMediaApi
import io.wondrous.sns.api.tmg.media.TmgMediaUploadApi
import io.wondrous.sns.api.tmg.media.TmgMediaUploadApiImpl
import io.wondrous.sns.api.tmg.metadata.TmgInternalMetadataApi
import io.wondrous.sns.api.tmg.notifications.TmgNotificationsApi
import io.wondrous.sns.api.tmg.nextdate.TmgNextDateApi
import io.wondrous.sns.api.tmg.nextguest.TmgNextGuestApi
import io.wondrous.sns.api.tmg.payments.TmgPaymentsApi
import io.wondrous.sns.api.tmg.profile.TmgProfileApi
import io.wondrous.sns.api.tmg.relations.internal.RelationsApi
import io.wondrous.sns.api.tmg.search.TmgSearchApi
import io.wondrous.sns.api.tmg.sharedchat.TmgSharedChatApi
import io.wondrous.sns.api.tmg.shoutouts.TmgShoutoutApi
import io.wondrous.sns.api.tmg.streamerbonus.TmgStreamerBonusApi
import io.wondrous.sns.api.tmg.streamhistory.TmgStreamHistoryApi
import io.wondrous.sns.api.tmg.toppicks.TmgTopPicksApi
import io.wondrous.sns.api.tmg.user.ProviderIdentifierApi
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import io.wondrous.sns.api.tmg.subscriptions.TmgSubscriptionsApi
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import sns.moments.api.tmg.TmgMomentsApi

/**
 * Builds the one Retrofit of the TMG API and creates every API interface from it.
 */
@Module
object TmgApiModule {

    /**
     * Placeholder root; the paths of the API interfaces are resolved against it.
     */
    private const val BASE_URL = "http://localhost/"

    @Provides
    @Singleton
    @JvmStatic
    fun providesGson(): Gson = Gson()

    @Provides
    @Singleton
    @JvmStatic
    fun providesServerDelayManager(): ServerDelayManager = ServerDelayManager()

    /**
     * Unscoped, so every injection site gets a new interceptor, all built around the one singleton
     * ServerDelayManager.
     */
    @Provides
    @JvmStatic
    fun providesServerDateInterceptor(manager: ServerDelayManager): ServerDateInterceptor =
        ServerDateInterceptor(manager)

    /**
     * Relative paths such as economy/balance/{currency} are joined to BASE_URL. Bodies are
     * converted with the shared Gson. The RxJava2 call adapter is what lets interface methods
     * return Single or Completable; without it, those methods fail when first used.
     */
    @Provides
    @Singleton
    @JvmStatic
    fun providesRetrofit(client: OkHttpClient, gson: Gson): Retrofit = Retrofit.Builder()
        .baseUrl(BASE_URL)
        .client(client)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()

    /**
     * The battles api whose vote errors are read as gift order errors.
     */
    @Provides
    @JvmStatic
    fun providesBattles(retrofit: Retrofit, gson: Gson): TmgBattlesApi =
        TmgBattlesWrapperApi(retrofit.create(TmgBattlesApi::class.java), TmgErrorConverter(gson))

    /**
     * Retrofit parses each interface's annotations lazily and caches the parsed methods, so the
     * fresh proxy made on every injection reuses that work.
     */
    @Provides
    @JvmStatic
    fun providesChat(retrofit: Retrofit, gson: Gson): TmgChatApi = retrofit.create(TmgChatApi::class.java)

    @Provides
    @JvmStatic
    fun providesLevelsApi(retrofit: Retrofit, gson: Gson): TmgLevelsApi = retrofit.create(TmgLevelsApi::class.java)

    @Provides
    @JvmStatic
    fun providesChallengesApi(retrofit: Retrofit): TmgChallengesApi = retrofit.create(TmgChallengesApi::class.java)

    @Provides
    @JvmStatic
    @Named("providesTmgChallengesApi")
    fun providesTmgChallengesApi(retrofit: Retrofit): TmgChallengesApi = retrofit.create(TmgChallengesApi::class.java)

    @Provides
    @JvmStatic
    fun providesConfig(retrofit: Retrofit): TmgConfigApi = retrofit.create(TmgConfigApi::class.java)

    @Provides
    @JvmStatic
    fun providesConnectApi(retrofit: Retrofit): TmgConnectApi = retrofit.create(TmgConnectApi::class.java)

    @Provides
    @JvmStatic
    fun providesContestApi(retrofit: Retrofit): TmgContestApi = retrofit.create(TmgContestApi::class.java)

    @Provides
    @JvmStatic
    fun providesTmgDeviceCheckApi(retrofit: Retrofit): TmgDeviceCheckApi = retrofit.create(TmgDeviceCheckApi::class.java)

    /**
     * Serves TmgEconomyApi's balance and unlockables calls, which both return Single.
     */
    @Provides
    @JvmStatic
    fun providesEconomy(retrofit: Retrofit): TmgEconomyApi = retrofit.create(TmgEconomyApi::class.java)

    /**
     * sendEvents returns Completable, which completes on a 2xx reply and errors otherwise, since
     * no body is read.
     */
    @Provides
    @JvmStatic
    fun providesEventsApi(retrofit: Retrofit): TmgEventsApi = retrofit.create(TmgEventsApi::class.java)

    @Provides
    @JvmStatic
    fun providesGiftsApi(retrofit: Retrofit): TmgGiftsApi = retrofit.create(TmgGiftsApi::class.java)

    @Provides
    @JvmStatic
    fun providesTmgGoalsApi(retrofit: Retrofit): TmgGoalsApi = retrofit.create(TmgGoalsApi::class.java)

    @Provides
    @JvmStatic
    fun providesIdentifierApi(retrofit: Retrofit): ProviderIdentifierApi = retrofit.create(ProviderIdentifierApi::class.java)

    @Provides
    @JvmStatic
    fun providesInventoryApi(retrofit: Retrofit): TmgInventoryApi = retrofit.create(TmgInventoryApi::class.java)

    @Provides
    @JvmStatic
    fun providesMediaApi(retrofit: Retrofit): TmgMediaApi = retrofit.create(TmgMediaApi::class.java)

    @Provides
    @Singleton
    @JvmStatic
    fun providesMediaUploadApi(): TmgMediaUploadApi = TmgMediaUploadApiImpl()

    @Provides
    @JvmStatic
    fun providesMetaDataApi(retrofit: Retrofit): TmgInternalMetadataApi = retrofit.create(TmgInternalMetadataApi::class.java)

    @Provides
    @JvmStatic
    fun providesNotificationApi(retrofit: Retrofit): TmgNotificationsApi = retrofit.create(TmgNotificationsApi::class.java)

    @Provides
    @JvmStatic
    @JvmName("providesMomentsApi")
    internal fun providesMomentsApi(retrofit: Retrofit): TmgMomentsApi = retrofit.create(TmgMomentsApi::class.java)

    @Provides
    @JvmStatic
    fun providesNextGuestApi(retrofit: Retrofit): TmgNextGuestApi = retrofit.create(TmgNextGuestApi::class.java)

    @Provides
    @JvmStatic
    fun providesPaymentApi(retrofit: Retrofit): TmgPaymentsApi = retrofit.create(TmgPaymentsApi::class.java)

    /**
     * RelationsApi comes from an internal package like LiveApi, but it is returned as the raw
     * proxy with no wrapper.
     */
    @Provides
    @JvmStatic
    fun providesRelationsApi(retrofit: Retrofit): RelationsApi = retrofit.create(RelationsApi::class.java)

    @Provides
    @JvmStatic
    fun providesSearchApi(retrofit: Retrofit): TmgSearchApi = retrofit.create(TmgSearchApi::class.java)

    @Provides
    @JvmStatic
    fun providesShoutoutApi(retrofit: Retrofit): TmgShoutoutApi = retrofit.create(TmgShoutoutApi::class.java)

    @Provides
    @JvmStatic
    fun providesStreamHistoryApi(retrofit: Retrofit): TmgStreamHistoryApi = retrofit.create(TmgStreamHistoryApi::class.java)

    @Provides
    @JvmStatic
    fun providesStreamerBonusApi(retrofit: Retrofit): TmgStreamerBonusApi = retrofit.create(TmgStreamerBonusApi::class.java)

    @Provides
    @JvmStatic
    fun providesTopPicksApi(retrofit: Retrofit): TmgTopPicksApi = retrofit.create(TmgTopPicksApi::class.java)

    @Provides
    @JvmStatic
    fun providesTmgClaimCodeApi(retrofit: Retrofit): TmgClaimCodeApi = retrofit.create(TmgClaimCodeApi::class.java)

    @Provides
    @JvmStatic
    fun providesLeaderboardsApi(retrofit: Retrofit): TmgLeaderboardsApi = retrofit.create(TmgLeaderboardsApi::class.java)

    @Provides
    @JvmStatic
    fun providesProfile(retrofit: Retrofit): TmgProfileApi = retrofit.create(TmgProfileApi::class.java)

    @Provides
    @JvmStatic
    fun providesSharedChatApi(retrofit: Retrofit): TmgSharedChatApi = retrofit.create(TmgSharedChatApi::class.java)

    @Provides
    @JvmStatic
    fun providesNextDateApi(retrofit: Retrofit): TmgNextDateApi = retrofit.create(TmgNextDateApi::class.java)

    /**
     * Unscoped like most providers here, so holding on to one instance is up to the caller.
     */
    @Provides
    @JvmStatic
    fun providesSubscriptionsApi(retrofit: Retrofit): TmgSubscriptionsApi = retrofit.create(TmgSubscriptionsApi::class.java)

    /** The live (broadcasts) api, as the api library makes it. */
    @Provides
    @JvmStatic
    fun providesLive(retrofit: Retrofit, gson: Gson): TmgLiveApi = TmgLiveApi(retrofit.create(LiveApi::class.java))

    @Provides
    @JvmStatic
    fun providesRewardApi(retrofit: Retrofit): TmgRewardApi = retrofit.create(TmgRewardApi::class.java)
}
