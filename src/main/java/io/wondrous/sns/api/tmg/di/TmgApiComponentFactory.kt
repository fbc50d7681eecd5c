/*
 * Assembles a TmgApiLibrary from the parts a caller gives a Builder. build() checks the required
 * parts and creates a Library, whose property initializers run in order. They take the module's
 * Gson and delay manager, copy the given OkHttp client with a server-date interceptor added, and
 * look up the OAuth interceptor on the original client. They then make one Retrofit over the copy.
 * Each API method derives its service from that Retrofit or from the module, while the user and
 * realtime APIs are built lazily once and shared.
 */
package io.wondrous.sns.api.tmg.di

import androidx.lifecycle.LifecycleOwner
import com.google.gson.Gson
import io.wondrous.sns.api.tmg.announcement.TmgAnnouncementApi
import io.wondrous.sns.api.tmg.battles.TmgBattlesApi
import io.wondrous.sns.api.tmg.challenges.TmgChallengesApi
import io.wondrous.sns.api.tmg.chat.TmgChatApi
import io.wondrous.sns.api.tmg.claimcode.TmgClaimCodeApi
import io.wondrous.sns.api.tmg.config.TmgConfigApi
import io.wondrous.sns.api.tmg.connect.TmgConnectApi
import io.wondrous.sns.api.tmg.contests.TmgContestApi
import io.wondrous.sns.api.tmg.di.ServerDelayManager
import io.wondrous.sns.api.tmg.economy.TmgEconomyApi
import io.wondrous.sns.api.tmg.economy.config.TmgEconomyConfig
import io.wondrous.sns.api.tmg.events.TmgEventsApi
import io.wondrous.sns.api.tmg.gifts.TmgGiftsApi
import io.wondrous.sns.api.tmg.goals.TmgGoalsApi
import io.wondrous.sns.api.tmg.inventory.TmgInventoryApi
import io.wondrous.sns.api.tmg.leaderboards.TmgLeaderboardsApi
import io.wondrous.sns.api.tmg.levels.TmgLevelsApi
import io.wondrous.sns.api.tmg.live.TmgLiveApi
import io.wondrous.sns.api.tmg.media.TmgMediaApi
import io.wondrous.sns.api.tmg.media.TmgMediaUploadApi
import io.wondrous.sns.api.tmg.metadata.TmgMetadataApi
import io.wondrous.sns.api.tmg.nextdate.TmgNextDateApi
import io.wondrous.sns.api.tmg.nextguest.TmgNextGuestApi
import io.wondrous.sns.api.tmg.notifications.TmgNotificationsApi
import io.wondrous.sns.api.tmg.onboarding.TmgOnboardingApi
import io.wondrous.sns.api.tmg.payments.TmgPaymentsApi
import io.wondrous.sns.api.tmg.polls.TmgPollsApi
import io.wondrous.sns.api.tmg.profile.TmgProfileApi
import io.wondrous.sns.api.tmg.promotion.TmgPromotionApi
import io.wondrous.sns.api.tmg.realtime.TmgRealtimeApi
import io.wondrous.sns.api.tmg.relations.TmgRelationsApi
import io.wondrous.sns.api.tmg.rewards.TmgRewardApi
import io.wondrous.sns.api.tmg.scheduledshows.TmgScheduledShowsApi
import io.wondrous.sns.api.tmg.search.TmgSearchApi
import io.wondrous.sns.api.tmg.sharedchat.TmgSharedChatApi
import io.wondrous.sns.api.tmg.shoutouts.TmgShoutoutApi
import io.wondrous.sns.api.tmg.spotlight.TmgSpotlightsApi
import io.wondrous.sns.api.tmg.streamerbonus.TmgStreamerBonusApi
import io.wondrous.sns.api.tmg.streamhistory.TmgStreamHistoryApi
import io.wondrous.sns.api.tmg.subscriptions.TmgSubscriptionsApi
import io.wondrous.sns.api.tmg.toppicks.TmgTopPicksApi
import io.wondrous.sns.api.tmg.user.TmgUserApi
import io.wondrous.sns.api.tmg.verification.TmgVerificationApi
import io.wondrous.sns.api.tmg.videocall.TmgVideoCallApi
import io.wondrous.sns.api.tmg.videofeatures.TmgVideoFeaturesApi
import io.wondrous.sns.api.tmg.web.TmgWebApi
import io.wondrous.sns.logger.SnsLogger
import sns.moments.api.tmg.TmgMomentsApi
import io.reactivex.Observable
import io.reactivex.Single
import io.wondrous.sns.api.tmg.TmgApiConfig
import io.wondrous.sns.api.tmg.TmgApiLibrary
import io.wondrous.sns.api.tmg.live.internal.LiveApi
import io.wondrous.sns.api.tmg.realtime.TmgRealtimeConfig
import io.wondrous.sns.api.tmg.realtime.TopicEvent
import io.wondrous.sns.oauth.OAuthInterceptor
import io.wondrous.sns.oauth.TmgOAuthStatus
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import javax.inject.Provider

/**
 * Builds the [TmgApiLibrary]: one Retrofit over the given client and the config's base url, and
 * every API of the library made from it.
 */
object TmgApiComponentFactory {

    /**
     * Returns a new Builder on each call, so builders share no settings; JvmStatic lets Java call
     * it as TmgApiComponentFactory.builder().
     */
    @JvmStatic
    fun builder(): Builder = Builder()

    /**
     * Holds the parts until build(); each setter returns the same Builder, so calls chain, and
     * calling a setter again replaces the earlier value.
     */
    class Builder {
        // build() runs checkNotNull on client, config and logger, so a missing one throws
        // IllegalStateException whose message is just the field's name, such as "client".
        private var client: OkHttpClient? = null
        private var config: TmgApiConfig? = null
        // May stay null, in which case the Library throws only when economyConfig() is called.
        private var economyConfig: TmgEconomyConfig? = null
        private var appCharacteristics: AppCharacteristics? = null
        private var logger: SnsLogger? = null
        private var applicationLifecycle: LifecycleOwner? = null

        fun client(client: OkHttpClient) = apply { this.client = client }

        fun config(config: TmgApiConfig) = apply { this.config = config }

        fun economyConfig(economyConfig: TmgEconomyConfig) = apply { this.economyConfig = economyConfig }

        fun appCharacteristics(appCharacteristics: AppCharacteristics) = apply { this.appCharacteristics = appCharacteristics }

        fun logger(logger: SnsLogger) = apply { this.logger = logger }

        fun applicationLifecycle(applicationLifecycle: LifecycleOwner) = apply { this.applicationLifecycle = applicationLifecycle }

        /** The client, config and logger are required; the economy config is not. */
        fun build(): TmgApiLibrary = Library(
            checkNotNull(client) { "client" },
            checkNotNull(config) { "config" },
            economyConfig,
            checkNotNull(logger) { "logger" }
        )
    }

    /**
     * The constructor parameter client is the caller's client, and the property of the same name
     * is the copy with the date interceptor. Inside the initializers below, the bare name client
     * means the parameter.
     */
    private class Library(
        client: OkHttpClient,
        private val config: TmgApiConfig,
        private val economyConfig: TmgEconomyConfig?,
        private val logger: SnsLogger
    ) : TmgApiLibrary {

        /**
         * Shared by the Retrofit converter, the battles, chat and levels services and the realtime
         * API, so all of them read JSON the same way.
         */
        private val gson: Gson = TmgApiModule.providesGson()

        /**
         * Must stay above client, whose interceptor is built with it, because property
         * initializers run in declaration order.
         */
        private val delayManager: ServerDelayManager = TmgApiModule.providesServerDelayManager()

        /**
         * newBuilder() makes a copy that shares the caller's connection pool and dispatcher, so
         * the caller's own client does not get the interceptor. The date interceptor is added
         * after the caller's application interceptors, so it sees each request after them and each
         * response before them.
         */
        private val client: OkHttpClient = client.newBuilder()
            .addInterceptor(TmgApiModule.providesServerDateInterceptor(delayManager))
            .build()

        /** The OAuth interceptor of the given client, which knows the signed-in user and token. */
        private val oAuth: OAuthInterceptor? = client.interceptors.filterIsInstance<OAuthInterceptor>().firstOrNull()

        /**
         * Retrofit rejects a base url that does not end in "/", so one is appended when missing:
         * "…/v2" becomes "…/v2/", and "…/v2/" stays as it is. this.client picks the copy with the
         * date interceptor, not the parameter. The RxJava2 adapter lets endpoints return Single,
         * Completable and Observable; as made by create(), it runs each call on the thread that
         * subscribes.
         */
        private val retrofit: Retrofit = Retrofit.Builder()
            .baseUrl(config.tmgApiBaseUrl.let { if (it.endsWith("/")) it else "$it/" })
            .client(this.client)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()

        /** Messages from other than the realtime API's web socket, which reads its own: none here. */
        private val topicEvents = Observable.empty<TopicEvent>()

        /**
         * by lazy builds this once, on first use, under a lock (Kotlin's default synchronized
         * mode), so userApi() and the realtime API share one instance.
         */
        private val userApi: TmgUserApi by lazy {
            // The module's identifier service on the shared Retrofit, fetched once and captured by
            // the object below.
            val identifiers = TmgApiModule.providesIdentifierApi(retrofit)
            object : TmgUserApi {
                // oAuth is the first OAuthInterceptor among the caller's application interceptors;
                // without one, this completes at once with no value. Statuses other than LoggedIn
                // are dropped before distinctUntilChanged. So LoggedIn(a), another status,
                // LoggedIn(a), LoggedIn(b) emits a, then b.
                override fun currentUserId(): Observable<String> =
                    (oAuth?.oAuthStatus ?: Observable.empty())
                        .ofType(TmgOAuthStatus.LoggedIn::class.java)
                        .map { it.userId }
                        .distinctUntilChanged()

                // Keeps only the providerId of the module's answer; errors pass through unchanged.
                override fun getProviderIdentifier(provider: String, tmgUserId: String): Single<String> =
                    identifiers.getProviderIdentifier(provider, tmgUserId).map { it.providerId }
            }
        }

        /**
         * Also lazy and shared; touching it builds userApi first if needed. It gets the client
         * copy with the date interceptor, and an empty TmgRealtimeConfig object that keeps
         * whatever defaults the interface declares. It also gets the shared Gson and the empty
         * topicEvents.
         */
        private val realtimeApi: TmgRealtimeApi by lazy {
            TmgRealtimeApi(logger, this.client, userApi, config, object : TmgRealtimeConfig {}, gson, topicEvents)
        }

        /**
         * retrofit.create returns a new proxy on each call, as the other Retrofit.create methods
         * below do; the methods that call TmgApiModule return whatever the module gives.
         */
        override fun announcementApi(): TmgAnnouncementApi = retrofit.create(TmgAnnouncementApi::class.java)

        /**
         * Gson is passed along with Retrofit here, as it is for chat and levels.
         */
        override fun battlesApi(): TmgBattlesApi = TmgApiModule.providesBattles(retrofit, gson)

        /**
         * The module's metadata service, wrapped in a new TmgMetadataApi on each call.
         */
        override fun broadcastApi(): TmgMetadataApi = TmgMetadataApi(TmgApiModule.providesMetaDataApi(retrofit))

        override fun challengesApi(): TmgChallengesApi = TmgApiModule.providesChallengesApi(retrofit)

        override fun chatApi(): TmgChatApi = TmgApiModule.providesChat(retrofit, gson)

        override fun claimCodeApi(): TmgClaimCodeApi = TmgApiModule.providesTmgClaimCodeApi(retrofit)

        override fun configApi(): TmgConfigApi = TmgApiModule.providesConfig(retrofit)

        override fun connectApi(): TmgConnectApi = TmgApiModule.providesConnectApi(retrofit)

        override fun contestApi(): TmgContestApi = TmgApiModule.providesContestApi(retrofit)

        /**
         * The same instance the date interceptor was built with.
         */
        override fun delayManager(): ServerDelayManager = delayManager

        /**
         * Throws IllegalStateException with this message when build() was given no economy config.
         */
        override fun economyConfig(): TmgEconomyConfig = checkNotNull(economyConfig) { "The library was built without an economy config" }

        override fun eventsApi(): TmgEventsApi = TmgApiModule.providesEventsApi(retrofit)

        override fun giftsApi(): TmgGiftsApi = TmgApiModule.providesGiftsApi(retrofit)

        override fun goalsApi(): TmgGoalsApi = TmgApiModule.providesTmgGoalsApi(retrofit)

        override fun inventoryApi(): TmgInventoryApi = TmgApiModule.providesInventoryApi(retrofit)

        override fun levelsApi(): TmgLevelsApi = TmgApiModule.providesLevelsApi(retrofit, gson)

        /**
         * Wraps a fresh proxy of the internal LiveApi in a new TmgLiveApi.
         */
        override fun liveApi(): TmgLiveApi = TmgLiveApi(retrofit.create(LiveApi::class.java))

        override fun logger(): SnsLogger = logger

        override fun mediaApi(): TmgMediaApi = TmgApiModule.providesMediaApi(retrofit)

        /**
         * Takes neither the shared Retrofit nor the client, unlike the methods around it.
         */
        override fun mediaUploadApi(): TmgMediaUploadApi = TmgApiModule.providesMediaUploadApi()

        override fun momentsApi(): TmgMomentsApi = TmgApiModule.providesMomentsApi(retrofit)

        override fun nextDateApi(): TmgNextDateApi = TmgApiModule.providesNextDateApi(retrofit)

        override fun nextGuestApi(): TmgNextGuestApi = TmgApiModule.providesNextGuestApi(retrofit)

        override fun notificationsApi(): TmgNotificationsApi = TmgApiModule.providesNotificationApi(retrofit)

        override fun onboardingApi(): TmgOnboardingApi = retrofit.create(TmgOnboardingApi::class.java)

        override fun paymentsApi(): TmgPaymentsApi = TmgApiModule.providesPaymentApi(retrofit)

        override fun pollsApi(): TmgPollsApi = retrofit.create(TmgPollsApi::class.java)

        override fun profileApi(): TmgProfileApi = TmgApiModule.providesProfile(retrofit)

        override fun promotionApi(): TmgPromotionApi = retrofit.create(TmgPromotionApi::class.java)

        /**
         * Returns the lazy instance, building it on the first call; userApi() below does the same.
         */
        override fun realtimeApi(): TmgRealtimeApi = realtimeApi

        override fun rewardApi(): TmgRewardApi = retrofit.create(TmgRewardApi::class.java)

        override fun scheduledShowsApi(): TmgScheduledShowsApi = retrofit.create(TmgScheduledShowsApi::class.java)

        override fun searchApi(): TmgSearchApi = TmgApiModule.providesSearchApi(retrofit)

        override fun sharedChatApi(): TmgSharedChatApi = TmgApiModule.providesSharedChatApi(retrofit)

        override fun shoutoutApi(): TmgShoutoutApi = TmgApiModule.providesShoutoutApi(retrofit)

        override fun spotlightsApi(): TmgSpotlightsApi = retrofit.create(TmgSpotlightsApi::class.java)

        override fun subscriptionsApi(): TmgSubscriptionsApi = TmgApiModule.providesSubscriptionsApi(retrofit)

        override fun tmgEconomyApi(): TmgEconomyApi = TmgApiModule.providesEconomy(retrofit)

        override fun tmgLeaderboardsApi(): TmgLeaderboardsApi = TmgApiModule.providesLeaderboardsApi(retrofit)

        /**
         * The Provider's lambda calls the module each time get() is asked of it, so no relations
         * service is made until TmgRelationsApi asks.
         */
        override fun tmgRelationsApi(): TmgRelationsApi = TmgRelationsApi(Provider { TmgApiModule.providesRelationsApi(retrofit) })

        override fun tmgStreamHistoryApi(): TmgStreamHistoryApi = TmgApiModule.providesStreamHistoryApi(retrofit)

        override fun tmgStreamerBonusApi(): TmgStreamerBonusApi = TmgApiModule.providesStreamerBonusApi(retrofit)

        override fun topPicksApi(): TmgTopPicksApi = TmgApiModule.providesTopPicksApi(retrofit)

        override fun userApi(): TmgUserApi = userApi

        override fun verificationApi(): TmgVerificationApi = retrofit.create(TmgVerificationApi::class.java)

        override fun videoCallApi(): TmgVideoCallApi = retrofit.create(TmgVideoCallApi::class.java)

        override fun videoFeaturesApi(): TmgVideoFeaturesApi = retrofit.create(TmgVideoFeaturesApi::class.java)

        /** The url with the signed-in user's access token added, as the web pages of the service take it. */
        override fun webApi(): TmgWebApi = object : TmgWebApi {
            // Reads the token each time sign is called, not when webApi() returned the object.
            override fun sign(url: String): String {
                // With no OAuth interceptor on the caller's client, or a null token, the url is
                // returned untouched.
                val token = oAuth?.accessToken ?: return url
                // toHttpUrl throws IllegalArgumentException for a url that is not http or https.
                // addQueryParameter percent-encodes the token and appends it after any existing
                // query, so "page?x=1" becomes "page?x=1&access_token=" followed by the encoded
                // token.
                return url.toHttpUrl().newBuilder().addQueryParameter("access_token", token).build().toString()
            }
        }
    }
}
