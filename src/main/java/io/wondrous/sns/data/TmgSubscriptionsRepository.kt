/*
 * Serves the current user's subscription data, subscription settings and subscriber lists by
 * combining the subscriptions API, a local DAO, realtime channels and app config. Subscription
 * lists and settings each use the same pattern: a DAO stream whose rows carry an update time, plus
 * a refresh Completable that writes API results into the DAO, both passed to
 * RxSimpleCacheObservable with a soft and a hard TTL. Realtime messages and API responses go
 * through the same cache-writing helpers, so every consumer reads the DAO rather than raw
 * responses. Refreshes are shared per user, so overlapping callers trigger one API call. Purchase
 * and ownership events from payments force a subscription refresh.
 */
package io.wondrous.sns.data

import com.google.gson.Gson
import com.meetme.utils.rxjava.onErrorComplete
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.Timed
import io.reactivex.subjects.BehaviorSubject
import io.wondrous.sns.api.tmg.profile.TmgProfileApi
import io.wondrous.sns.api.tmg.profile.request.ProfileBatchRequest
import io.wondrous.sns.api.tmg.realtime.TmgRealtimeApi
import io.wondrous.sns.api.tmg.subscriptions.TmgSubsCurrentUserSettings
import io.wondrous.sns.api.tmg.subscriptions.TmgSubscriptionsApi
import io.wondrous.sns.api.tmg.subscriptions.error.TmgSubsSettingsUpdateException
import io.wondrous.sns.api.tmg.subscriptions.error.TmgSubscriberNotFoundException
import io.wondrous.sns.api.tmg.subscriptions.model.TmgSubscriberPublic
import io.wondrous.sns.api.tmg.subscriptions.response.TmgSubsAbout
import io.wondrous.sns.api.tmg.subscriptions.response.TmgSubsSubscribersResponse
import io.wondrous.sns.api.tmg.user.TmgUserApi
import io.wondrous.sns.data.common.RxSimpleCacheObservable
import io.wondrous.sns.data.messages.TmgRealtimeMessage
import io.wondrous.sns.data.messages.TmgSubsCurrentUserSettingsChanged
import io.wondrous.sns.data.messages.TmgSubsOtherUserSettingsChanged
import io.wondrous.sns.data.model.Profile
import io.wondrous.sns.data.model.payments.AuthorizeOrderStatus
import io.wondrous.sns.data.model.userids.TmgUserId
import io.wondrous.sns.data.payment.TmgPaymentSaleUpdates
import io.wondrous.sns.data.rx.filterValue
import io.wondrous.sns.data.subscriptions.toEntities
import io.wondrous.sns.data.subscriptions.toEntity
import io.wondrous.sns.data.subscriptions.toPatch
import io.wondrous.sns.data.subscriptions.toSns
import io.wondrous.sns.data.tmg.converter.TmgConverter
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import sns.data.db.subs.SubsSubscribableEntity
import sns.data.db.subs.SubscriptionsDao
import sns.live.subs.data.SortOrder
import sns.live.subs.data.StreamerSubscriptionConfig
import sns.live.subs.data.SubscriberPrivateUser
import sns.live.subs.data.SubscriberSettings
import sns.live.subs.data.SubscriberSettingsConfig
import sns.live.subs.data.SubscriberSettingsUpdate
import sns.live.subs.data.SubscriberStatus
import sns.live.subs.data.SubscribersPage
import sns.live.subs.data.SubscriptionEligibility
import sns.live.subs.data.SubscriptionInfo
import sns.live.subs.data.SubscriptionStatus
import sns.live.subs.data.SubscriptionUserInfo
import sns.live.subs.data.SubscriptionsRepository
import sns.live.subs.data.payday.Payday
import sns.option.Option
import sns.option.toOption
import sns.rxjava.log.logOnEach
import sns.rxjava.log.logOnNext

/**
 * Singleton scope means the init-time subscription, the settings config subject and the per-user
 * refresh cache all live once for the whole object graph.
 */
@Singleton
class TmgSubscriptionsRepository @Inject constructor(
        private val subscriptionsDao: SubscriptionsDao,
        private val userApi: TmgUserApi,
        private val subscriptionsApi: TmgSubscriptionsApi,
        private val tmgConverter: TmgConverter,
        private val profileApi: TmgProfileApi,
        private val realtimeApi: TmgRealtimeApi,
        private val gson: Gson,
        paymentSaleUpdates: TmgPaymentSaleUpdates,
        configRepository: ConfigRepository,
        inventoryRepository: InventoryRepository,
        paymentsRepository: PaymentsRepository
) : SubscriptionsRepository {

    companion object {
        private const val TAG = "sns-subs-repo"
        /**
         * Settings use soft and hard TTLs of 15 and 20 minutes. Subscription lists use 25 and 30
         * minutes.
         */
        private val SETTINGS_TTL_SOFT_MS = TimeUnit.MINUTES.toMillis(15)
        private val SETTINGS_TTL_HARD_MS = TimeUnit.MINUTES.toMillis(20)
        private val SUBSCRIPTIONS_TTL_SOFT_MS = TimeUnit.MINUTES.toMillis(25)
        private val SUBSCRIPTIONS_TTL_HARD_MS = TimeUnit.MINUTES.toMillis(30)
    }

    init {
        // Refresh the subscriptions whenever a subscription was bought or turns out to be owned already
        val subscriptionPurchaseComplete = paymentSaleUpdates.purchaseCompleteUpdates()
                .filter { it.isSubscription }
        // Only authorize results reporting an already owned subscription pass through. Other
        // statuses do not trigger a refresh.
        val subscriptionAlreadyOwned = paymentsRepository.authorizeOrderStatus()
                .filter { it == AuthorizeOrderStatus.SUBSCRIPTION_ALREADY_OWNED }
        // The subscription is never disposed, so it stays active for the lifetime of this
        // singleton. refreshSubscriptions() completes on error, so one failed refresh does not end
        // the stream for later purchases.
        Observable.merge<Any>(subscriptionPurchaseComplete, subscriptionAlreadyOwned)
                .flatMapCompletable { refreshSubscriptions() }
                .subscribe()
    }

    /**
     * Callers only see completion or an error. The fetched settings reach them through the DAO
     * writes and the config subject in updateSettingsCaches. Subscribers that arrive while the
     * replay connection is alive share one API call. refCount keeps that connection open for 2
     * seconds after the last subscriber leaves.
     */
    private val sharedCurrentUserSettingsRequest: Completable = getCurrentUser()
            .flatMapObservable { currentUserId ->
                subscriptionsApi.settings()
                        .doOnSuccess { settings -> updateSettingsCaches(currentUserId, settings) }
                        .toObservable()
            }
            .subscribeOn(Schedulers.io())
            // Don't refresh more often than past 2 seconds
            .replay()
            .refCount(2, TimeUnit.SECONDS, Schedulers.computation())
            .ignoreElements()

    /**
     * Starts empty and is filled only by updateSettingsCaches. settingsConfig() reads it to decide
     * whether a fetch is needed.
     */
    private val settingsConfigSubject = BehaviorSubject.createDefault<Option<SubscriberSettingsConfig>>(Option.empty())

    /**
     * Each subscriber takes the first config that liveConfig emits to it. It is used to supply the
     * badge URL when converting subscribers.
     */
    private val streamerSubscriptionConfig: Single<StreamerSubscriptionConfig> = configRepository
            .liveConfig
            .map { it.streamerSubscriptionConfig }
            .firstOrError()

    /**
     * Created on first use, so every caller gets the same Observable instance.
     */
    private val subscriptions: Observable<List<SubscriptionInfo>> by lazy { createSubscriptionsSource() }

    private val streamerSubscriptions: Observable<List<SubscriptionInfo.Streamer>> by lazy {
        subscriptions.map { it.filterIsInstance(SubscriptionInfo.Streamer::class.java) }
    }

    private val premiumSubscriptions: Observable<List<SubscriptionInfo.Premium>> by lazy {
        subscriptions.map { it.filterIsInstance<SubscriptionInfo.Premium>() }
    }

    /**
     * Holds one refresh Completable per user id and never removes entries.
     */
    private val subscriptionsRefreshCache = ConcurrentHashMap<String, Completable>()

    /**
     * replay(1).refCount() lets concurrent subscribers share the latest config. The replayed value
     * is dropped once no subscriber is left.
     */
    private val configUpdates: Observable<StreamerSubscriptionConfig> = configRepository.liveConfig
            .map { it.streamerSubscriptionConfig }
            .logOnEach(TAG, "config update")
            .replay(1)
            .refCount()

    /**
     * Keeps whatever filterValue lets through and exposes only the SKU set, shared the same way as
     * configUpdates.
     */
    private val inventoryUpdates: Observable<Set<String>> = inventoryRepository.inventoryUpdates()
            .filterValue()
            .map { it.skus }
            .logOnEach(TAG, "inventory update")
            .replay(1)
            .refCount()

    /**
     * Only settings-update failures are mapped to their sns form. Any other throwable, including
     * null, is returned unchanged.
     */
    private fun convertException(throwable: Throwable?) = when (throwable) {
        is TmgSubsSettingsUpdateException -> throwable.toSns()
        else -> throwable
    }

    /**
     * Building this Completable does not call the API. Each subscription does.
     * publish().refCount() makes subscribers that overlap an in-flight call share it. After it
     * finishes, the next subscriber starts a new call. Errors are swallowed, so a failed refresh
     * leaves the DAO as it was and completes normally.
     */
    private fun createRefreshSubscriptions(userId: String): Completable {
        return subscriptionsApi.subscriptions()
                .doOnSuccess { response ->
                    subscriptionsDao.replaceSubscriptions(userId, response.items.toEntities(userId))
                }
                .logOnEach(TAG, "subscriptions refreshing from api")
                .toObservable()
                .publish()
                .refCount()
                .ignoreElements()
                .onErrorComplete()
                .subscribeOn(Schedulers.io())
    }

    /**
     * Each emitted user id adds that user's DAO stream. A DAO result with no value becomes a
     * CachedItem with null, and a stored list is stamped with its updatedAt in milliseconds.
     */
    private fun createSubscriptionsSource(): Observable<List<SubscriptionInfo>> {
        val userIds = userApi.currentUserId()

        val sourceOfTruth = userIds.flatMap { userId ->
            subscriptionsDao
                    .subscriptions(userId)
                    .map { subscriptions ->
                        RxSimpleCacheObservable.CachedItem(
                                subscriptions.getOrNull()?.let { Timed(it.toSns(), it.updatedAt, TimeUnit.MILLISECONDS) }
                        )
                    }
        }.logOnEach(TAG, "subscriptions source of truth")

        // The refresh runs for every user id the current-user stream emits, and goes through the
        // shared per-user refresh.
        val refresh = userIds.flatMapCompletable { refreshSubscriptions(it) }

        return RxSimpleCacheObservable<List<SubscriptionInfo>>(
                sourceOfTruth,
                refresh,
                SUBSCRIPTIONS_TTL_SOFT_MS,
                SUBSCRIPTIONS_TTL_HARD_MS
        )
                .values()
                .subscribeOn(Schedulers.io())
                .logOnEach(TAG, "subscriptions")
    }

    /**
     * Uses only the first current user id, so the block runs once per subscription.
     */
    private fun <T> currentUserId(block: (userId: String) -> Observable<T>): Observable<T> {
        return getCurrentUser()
                .flatMapObservable { currentUserId ->
                    block(currentUserId)
                }
    }

    /**
     * Parsed realtime messages for the current user are written to the DAO and the config subject.
     * The stream emits nothing itself and only exists to be merged into a settings stream.
     */
    private fun currentUserSettingsEvents(currentUserId: String): Completable {
        return privateSubscriptionEvents()
                .ofType(TmgSubsCurrentUserSettingsChanged::class.java)
                .doOnNext { event ->
                    updateSettingsCaches(currentUserId, event.settings)
                }
                .logOnEach(TAG, "private settings refreshing from realtime message")
                .subscribeOn(Schedulers.io())
                .ignoreElements()
    }

    private fun getCurrentUser() = userApi.currentUserId().firstOrError()

    /**
     * Null and ASCENDING both map to "asc". Only DESCENDING yields "desc".
     */
    private fun getSortOrder(sortOrder: SortOrder?) = when (sortOrder) {
        SortOrder.DESCENDING -> "desc"
        else -> "asc"
    }

    /**
     * Time comes from the computation scheduler's clock in milliseconds.
     */
    private fun now() = Schedulers.computation().now(TimeUnit.MILLISECONDS)

    /**
     * Each message body is parsed by Gson as TmgRealtimeMessage. Callers narrow the result with
     * ofType, so only messages parsed as the wanted subtype pass.
     */
    private fun privateSubscriptionEvents(): Observable<TmgRealtimeMessage> = realtimeApi
            .authenticatedEvents("/subscriptions")
            .map { gson.fromJson<TmgRealtimeMessage>(it.message, TmgRealtimeMessage::class.java) }
            .toObservable()

    /**
     * Same parsing as the private channel, but it reads the public per-user channel, so it works
     * for users other than the current one.
     */
    private fun publicSubscriptionEvents(userId: String): Observable<TmgRealtimeMessage> = realtimeApi
            .events("/general/user/$userId")
            .map { gson.fromJson<TmgRealtimeMessage>(it.message, TmgRealtimeMessage::class.java) }
            .toObservable()

    /**
     * If there is no current user id, the refresh is skipped quietly instead of failing.
     */
    private fun refreshSubscriptions() = getCurrentUser().flatMapCompletable { refreshSubscriptions(it) }.onErrorComplete()

    /**
     * Builds the cached settings stream for the given user id, whether or not that id is the
     * current user. sharedRequest is the refresh, and realtime keeps the matching event listener
     * subscribed while the stream is observed.
     */
    private fun settingsForCurrentUser(
            currentUserId: String,
            sharedRequest: Completable,
            realtime: Completable
    ): Observable<SubscriberSettings> {
        // mergeWith on a Completable adds no items. It ties the realtime listener's lifetime to
        // this DAO stream. An error from realtime would end the stream. An empty settings list
        // becomes a CachedItem with null, and otherwise the first row is stamped with its
        // settings.updatedAt.
        val persistent = subscriptionsDao.settings(currentUserId)
                .mergeWith(realtime)
                .map { settings ->
                    RxSimpleCacheObservable.CachedItem(
                            settings.firstOrNull()?.let { Timed(it.toSns(), it.settings.updatedAt, TimeUnit.MILLISECONDS) }
                    )
                }

        return RxSimpleCacheObservable<SubscriberSettings>(
                persistent,
                sharedRequest,
                SETTINGS_TTL_SOFT_MS,
                SETTINGS_TTL_HARD_MS
        ).values()
    }

    /**
     * Wraps a value in Timed stamped with the computation clock's current time.
     */
    private fun <T : Any> T.toTimed() = Timed(this, now(), TimeUnit.MILLISECONDS)

    /**
     * Storing both rows lets the other user's settings stream and subscribable() pick up the
     * change from the DAO.
     */
    private fun updateAboutCaches(currentUserId: String, streamerId: String, event: TmgSubsAbout) {
        // - Store the received subscription settings
        subscriptionsDao.insertOrUpdateSettings(event.settings.toEntity(streamerId))
        // - Store the subscribable state
        subscriptionsDao.updateSubscribable(SubsSubscribableEntity(currentUserId, streamerId, event.subscribable))
    }

    /**
     * Every path that receives the current user's settings, whether the API GET, the PATCH
     * response or a realtime message, goes through here, so the DAO rows and the config subject
     * stay in step.
     */
    private fun updateSettingsCaches(currentUserId: String, event: TmgSubsCurrentUserSettings) {
        // - Store the current user settings persistently
        subscriptionsDao.insertOrUpdateSettings(event.toEntity(currentUserId))

        // - Store the chat themes
        subscriptionsDao.insertOrUpdateThemes(
                event.config.chatColor.options.map { it.toEntity() }
        )

        // - Store the current user settings config in memory
        settingsConfigSubject.onNext(event.config.toSns().toOption())
    }

    override fun acknowledgeStreamerEligibility(): Completable {
        return subscriptionsApi
                .acknowledgeStreamerEligibility()
                .subscribeOn(Schedulers.io())
    }

    /**
     * Uses the first premium subscription in list order. An empty list maps to an empty Option.
     */
    override fun activePremiumSubscription(): Observable<Option<SubscriptionInfo.Premium>> {
        return premiumSubscriptions
                .map { list ->
                    if (list.isNotEmpty()) {
                        list[0].toOption()
                    } else {
                        Option.empty<SubscriptionInfo.Premium>()
                    }
                }
    }

    /**
     * switchMap drops the previous subscribable stream whenever status changes. A subscribed user
     * always gets false. Otherwise the result follows the stored subscribable flag.
     */
    override fun canSubscribe(streamerId: String): Observable<Boolean> {
        return status(streamerId).switchMap {
            if (it.subscribed) {
                Observable.just(false)
            } else {
                subscribable(streamerId)
            }
        }.logOnEach(TAG, "canSubscribe for $streamerId")
    }

    /**
     * There is no subscribeOn here, so the thread is whatever the API Single uses.
     */
    override fun getPayday(currency: String): Observable<Payday> {
        return subscriptionsApi.getPayday(currency)
                .map { tmgPayday ->
                    tmgConverter.convertToPayday(tmgPayday)
                }
                .toObservable()
    }

    /**
     * zip waits for both the subscriber and the config. A not-found error becomes an empty Option,
     * and every other error is passed through.
     */
    override fun getSubscriber(@TmgUserId streamerId: String, @TmgUserId subscriberId: String): Observable<Option<SubscriberPrivateUser>> {
        return Single.zip(
                subscriptionsApi.getSubscriber(streamerId, subscriberId),
                streamerSubscriptionConfig,
                BiFunction { subscriber: TmgSubscriberPublic, config: StreamerSubscriptionConfig ->
                    tmgConverter.convertSubscriberPublic(subscriber, config.badgeUrl)
                }
        )
                .toObservable()
                .map { it.toOption() }
                .onErrorResumeNext { throwable: Throwable ->
                    when (throwable) {
                        is TmgSubscriberNotFoundException -> Observable.just(Option.empty<SubscriberPrivateUser>())
                        else -> Observable.error<Option<SubscriberPrivateUser>>(throwable)
                    }
                }
                .subscribeOn(Schedulers.io())
    }

    /**
     * One page is fetched. cursor is passed through unchanged, and null sortOrder becomes "asc".
     */
    override fun getSubscribers(limit: Int, sortOrder: SortOrder?, cursor: String?): Observable<SubscribersPage> {
        return Single
                .zip(
                        subscriptionsApi.getSubscribers(
                                limit,
                                getSortOrder(sortOrder),
                                cursor
                        ),
                        streamerSubscriptionConfig,
                        BiFunction { response: TmgSubsSubscribersResponse, config: StreamerSubscriptionConfig ->
                            tmgConverter.convertSubscribers(response, config.badgeUrl)
                        }
                )
                .toObservable()
    }

    /**
     * A single-item page is enough to decide. A null or empty subscribers list, or any error,
     * yields false. The source emits at most once, so distinctUntilChanged only matters downstream
     * of that single value.
     */
    override fun hasSubscribers(): Observable<Boolean> {
        return getSubscribers(limit = 1, sortOrder = SortOrder.ASCENDING, cursor = null)
                .subscribeOn(Schedulers.io())
                .map { !it.subscribers.isNullOrEmpty() }
                .onErrorReturnItem(false)
                .distinctUntilChanged()
    }

    /**
     * Same as settings(userId) when given the current user's id.
     */
    override fun settings(): Observable<SubscriberSettings> {
        return getCurrentUser()
                .flatMapObservable { currentUserId ->
                    settingsForCurrentUser(
                            currentUserId,
                            sharedCurrentUserSettingsRequest,
                            currentUserSettingsEvents(currentUserId)
                    )
                }
                .subscribeOn(Schedulers.io())
    }

    override fun settingsConfig(): Observable<SubscriberSettingsConfig> {
        return getCurrentUser()
                .flatMapObservable {
                    // When the subject holds a config, it is emitted directly. When it is empty,
                    // the shared settings request runs. Its completion emits nothing, but its
                    // writes push a config into the subject, which then re-emits through this
                    // flatMap. For example, a first call emits empty, the fetch runs, and the
                    // subject emits Option(config), which is returned. distinctUntilChanged
                    // suppresses equal configs.
                    settingsConfigSubject
                            .flatMap { config ->
                                // Nothing cached yet: fetch the current user settings, which fill the subject
                                config.getOrNull()?.let { Observable.just(it) }
                                        ?: sharedCurrentUserSettingsRequest.toObservable<SubscriberSettingsConfig>()
                            }
                            .distinctUntilChanged()
                }
                .subscribeOn(Schedulers.io())
    }

    /**
     * The first subscription whose streamerId matches decides the status. With no match,
     * subscribed is false and subscription is null.
     */
    override fun status(streamerId: String): Observable<SubscriptionStatus> {
        return streamerSubscriptions.map { items ->
            items.find { it.streamerId == streamerId }?.let { subscription ->
                SubscriptionStatus(
                        subscribed = true,
                        subscription = subscription
                )
            } ?: SubscriptionStatus(
                    subscribed = false,
                    subscription = null
            )
        }.logOnEach(TAG, "status for $streamerId")
    }

    /**
     * The settings value is ignored. Subscribing to settings(streamerId) starts its refresh and
     * realtime listener, which write the subscribable flag into the DAO. combineLatest emits only
     * after both sources have emitted.
     */
    override fun subscribable(streamerId: String): Observable<Boolean> = currentUserId { currentUserId ->
        Observable.combineLatest(
                settings(streamerId),
                subscriptionsDao.subscribableValueOrEmpty(currentUserId, streamerId),
                BiFunction { _: SubscriberSettings, subscribable: Boolean -> subscribable }
        )
    }.logOnEach(TAG, "subscribable for $streamerId")

    /**
     * Emits once both status and settings have a value, then on each change. Repeated equal
     * results are filtered out.
     */
    override fun subscriberStatus(streamerId: String): Observable<SubscriberStatus> {
        val statusFlow = status(streamerId)
        val settingsFlow = settings(streamerId)

        return Observable.combineLatest(statusFlow, settingsFlow, BiFunction { status: SubscriptionStatus, settings: SubscriberSettings ->
            SubscriberStatus(streamerId, status, settings)
        })
                .distinctUntilChanged()
    }

    /**
     * Eligibility is recomputed from the latest config and SKU set whenever either one changes.
     */
    override fun subscriptionEligibility(): Observable<SubscriptionEligibility> {
        return Observable
                .combineLatest(
                        configUpdates,
                        inventoryUpdates,
                        BiFunction { config: StreamerSubscriptionConfig, skus: Set<String> -> SubscriptionEligibility(config, skus) }
                )
                .distinctUntilChanged()
                .logOnEach(TAG, "subscription eligibility change")
                .subscribeOn(Schedulers.io())
    }

    override fun subscriptions(): Observable<List<SubscriptionUserInfo>> {
        // switchMapSingle cancels a pending profile batch when a newer subscription list arrives.
        // Streamer ids are keyed in a map, so with duplicate ids the last entry wins.
        return streamerSubscriptions.switchMapSingle { subscriptions ->
            val map = subscriptions.map { sub ->
                sub.streamerId to sub
            }.toMap()
            val profileIds = map.keys.map(ProfileBatchRequest.Companion::from)

            // With no subscriptions, the profile API is not called.
            if (profileIds.isEmpty()) {
                Single.just(emptyList<SubscriptionUserInfo>())
            } else {
                profileApi
                        .getProfilesBatch(profileIds)
                        .map { response ->
                            val profiles = tmgConverter.convertTmgBatchProfiles(response).associateBy { it.tmgUserId }
                            // Output follows the order of the subscription list. Profiles are
                            // matched by tmgUserId.
                            subscriptions
                                    .map { streamer ->
                                        profiles[streamer.streamerId] ?: run {
                                            // No profile came back for this streamer, use a bare one built from the id
                                            val id = io.wondrous.sns.data.model.TmgUserId.from(streamer.streamerId)!!
                                            Profile(id.id, id.network)
                                        }
                                    }
                                    .mapNotNull { profile ->
                                        map[profile.tmgUserId]?.let { info ->
                                            SubscriptionUserInfo(
                                                    profile = profile,
                                                    info = info
                                            )
                                        }
                                    }
                        }
            }
        }
    }

    /**
     * Counts streamer subscriptions only. Premium ones are not included.
     */
    override fun totalSubscriptionsCount(): Observable<Int> =
            streamerSubscriptions.map { it.count() }.logOnNext(TAG) { "total subscriptions count: $it" }

    override fun updateSettings(update: SubscriberSettingsUpdate): Completable {
        // replay().autoConnect() connects on the first subscriber and replays the result to later
        // ones. This way the internal subscription below sends the PATCH once, and the caller's
        // subscription gets the replayed outcome without a second request.
        val updateObservable = currentUserId { currentUserId ->
            subscriptionsApi.patchSettings(update.toPatch())
                    .doOnSuccess { event ->
                        updateSettingsCaches(currentUserId, event)
                    }
                    .ignoreElement()
                    .toObservable<Any>()
        }
                .replay()
                .autoConnect()
                .subscribeOn(Schedulers.io())

        // Subscribed here so the update goes through even if the caller does not subscribe
        updateObservable.onErrorComplete().subscribe()

        // Errors reach the caller converted by convertException, and the internal subscription
        // swallows them.
        return updateObservable
                .onErrorResumeNext { throwable: Throwable ->
                    Observable.error<Any>(convertException(throwable))
                }
                .ignoreElements()
    }

    /**
     * For the current user, the shared settings request and the private realtime channel are used.
     * For anyone else, a per-call API refresh and the public channel are used, and both write
     * through updateAboutCaches.
     */
    override fun settings(userId: String): Observable<SubscriberSettings> = getCurrentUser().flatMapObservable { currentUserId ->
        if (currentUserId == userId) {
            settingsForCurrentUser(
                    userId,
                    sharedCurrentUserSettingsRequest,
                    currentUserSettingsEvents(userId)
            )
        } else {
            // Each call builds its own refresh, so this path has no sharing across callers, unlike
            // the current-user request.
            val refresh = subscriptionsApi
                    .settings(userId)
                    .doOnSuccess { about -> updateAboutCaches(currentUserId, userId, about) }
                    .logOnEach(TAG, "settings refreshing from api")
                    .ignoreElement()

            val realtime = publicSubscriptionEvents(userId)
                    .ofType(TmgSubsOtherUserSettingsChanged::class.java)
                    .doOnNext { e ->
                        updateAboutCaches(currentUserId, userId, e.about)
                    }
                    .logOnEach(TAG, "public settings refreshing from realtime message")
                    .ignoreElements()

            settingsForCurrentUser(userId, refresh, realtime)
        }
    }
            .subscribeOn(Schedulers.io())


    /**
     * getOrPut keeps a single Completable per user id. Its publish().refCount() is what merges
     * overlapping refreshes into one API call.
     */
    private fun refreshSubscriptions(currentUserId: String): Completable {
        return subscriptionsRefreshCache
                .getOrPut(currentUserId) {
                    createRefreshSubscriptions(currentUserId)
                }
    }
}
