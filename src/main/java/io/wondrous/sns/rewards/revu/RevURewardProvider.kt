/*
 * Connects a RevU offer wall to the reward-provider framework through Rx streams. A config set
 * through takeConfig or the config setter goes into a behavior subject. The first RevU config is
 * checked once, and the cached result gates every load or open action pushed through a publish
 * subject. Load actions tell the listener ads are available. Open actions, when an ad unit id is
 * set, show a confirmation dialog that launches the offer wall and also report the placement to
 * the reward repository. If the check fails, the listener hears that initialization failed;
 * cleanup disposes every subscription made in init, after which this instance stops reacting to
 * actions.
 */
package io.wondrous.sns.rewards.revu

import android.app.Activity
import android.content.Context
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.meetme.util.android.IntentUtils
import com.lantabex.ads.AdsLogging
import com.lantabex.ads.TmgAds
import com.lantabex.ads.exceptions.SdkInitializationException
import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.Observable
import io.wondrous.sns.android.app.SnsAlertDialogBuilder
import io.wondrous.sns.data.RewardRepository
import io.wondrous.sns.data.config.RewardConfigContainer
import io.wondrous.sns.data.model.AppDefinition
import io.wondrous.sns.data.model.RewardProviderConfig
import io.wondrous.sns.data.model.rewards.RewardType
import io.wondrous.sns.rewards.AdUnavailableReason
import io.wondrous.sns.rewards.rewarditem.RevURewardItem
import io.wondrous.sns.rewards.rewarditem.RevURewardType
import io.wondrous.sns.rewards.rewarditem.RewardItem
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import sns.common.ui.R
import sns.mixins.RxDisposables
import sns.rewards.AbstractRewardProvider
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

class RevURewardProvider constructor(
        context: Context,
        private val rewardRepository: RewardRepository,
        private val appDefinition: AppDefinition
): AbstractRewardProvider(context), RxDisposables by RxDisposables.Mixin() {

    private val TAG = "com.lantabex.ads.rewards.revu"

    /**
     * Holds the latest RevU config. Its current value drives availability and the ad unit id of
     * open actions, but only its first emission drives initialization.
     */
    private val configSubject = BehaviorSubject.create<RevUConfig>()
    /**
     * Subscribed only after initialization completes, so load or open calls made before the first
     * RevU config arrives are dropped.
     */
    private val actionSubject = PublishSubject.create<Event>()
    private val initCompletable: Completable
    private val actionStream: Observable<Event>
    private val openStream: Observable<Event>

    /**
     * Only RevUConfig values reach the subject; any other config is stored in the field but never
     * initializes the provider.
     */
    override var config: RewardProviderConfig? = null
            set(value) {
                field = value
                if (value is RevUConfig) {
                    configSubject.onNext(value)
                }
            }

    override val type: RewardType
        get() = RevURewardType

    /**
     * The config is published before validate() runs, so a config that fails validation can still
     * be the first one and decide initialization.
     */
    override fun takeConfig(providerConfig: RewardConfigContainer): Boolean {
        val config = RevUConfig(providerConfig)
        this.config = config
        return config.validate()
    }

    /**
     * The placement is ignored. Availability depends only on the latest RevU config having a
     * non-empty ad unit id, so it is false before any config arrives.
     */
    override fun areAdsImmediatelyAvailable(placementName: String?): Boolean {
        val config = configSubject.value

        return !config?.adUnitId.isNullOrEmpty()
    }

    override fun cleanup() {
        super.cleanup()
        disposables.clear()
    }

    override fun createRewardItem(): RewardItem {
        return RevURewardItem(type)
    }

    /**
     * A null placement becomes "defaultPlacement". Once initialized, this non-opening action makes
     * the listener receive onAdsAvailable.
     */
    override fun load(placementName: String?) {
        actionSubject.onNext(
                Event.ActionEvent(
                        resolvePlacement(placementName),
                        false,
                        TmgAds.uiContext()
                )
        )
    }

    override fun open(rewardPendingMessage: String?, placementName: String?) {
        val config = configSubject.value

        // The ad unit id is captured now and is null if no RevU config has arrived yet.
        actionSubject.onNext(Event.ActionEvent(resolvePlacement(placementName), true, TmgAds.uiContext(), config?.adUnitId))
    }

    override fun openForChatGift(
            activity: Activity,
            rewardPendingMessage: String?,
            placementName: String?,
            recipientUserId: String,
            giftProductId: String
    ) {
        AdsLogging.logd("chat gift offers aren't supported through revu.", TAG)
    }

    override fun areAdsImmediatelyAvailable(): Boolean {
        return areAdsImmediatelyAvailable(null)
    }

    private fun resolvePlacement(placementName: String?) = placementName ?: "defaultPlacement"

    /**
     * defer builds the check lazily on subscription; the cache() in init makes it run only once.
     */
    private fun createRevUCompletable(config: RevUConfig) = Completable.defer {
        createCompletable(config)
    }

    private fun createCompletable(config: RevUConfig) = Completable.create {
        emitConfigCheck(config, it)
    }

    // Initialization succeeds only when both the ad unit id and the app key are configured.
    private fun emitConfigCheck(config: RevUConfig, emitter: CompletableEmitter) {
        val adUnitId = config.adUnitId ?: ""
        val appKey = config.appKey ?: ""
        if (adUnitId.isNotEmpty() && appKey.isNotEmpty()) {
            emitter.onComplete()
        } else {
            val throwable = SdkInitializationException("RevU SDK initialization fails due to " +
                    "missing config keys")
            emitter.onError(throwable)
        }
    }

    /**
     * Availability is re-read from the current config when the event is filtered, not taken from
     * the id stored in the event.
     */
    private fun willOpen(event: Event): Boolean {
        return event is Event.ActionEvent && event.open && areAdsImmediatelyAvailable()
    }

    init {
        // take(1) ties initialization to the first RevU config, and cache() replays its single
        // result to every subscriber of actionStream, so the check is not repeated.
        initCompletable = configSubject
                        .take(1)
                        .switchMapCompletable(::createRevUCompletable)
                        .cache()

        // Actions are only processed once the first config has been validated.
        actionStream = initCompletable
                .andThen(actionSubject)
                .doOnError { it.printStackTrace() }
                .onErrorResumeNext(Observable.just<Event>(Event.None))
                .observeOn(AndroidSchedulers.mainThread())

        // Each of the two subscribers below subscribes to actionStream separately, and each
        // receives every action from the subject.
        openStream = actionStream
                .filter(::willOpen)
                .subscribeOn(Schedulers.io())

        // Tell the listener whether ads are available.
        disposables.plusAssign(
                actionStream
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe { event ->
                            rewardListener?.let {
                                // On an initialization error, the stream emits None once and
                                // completes, so later actions never reach the listener.
                                if (event == Event.None) {
                                    it.onAdsUnavailable(this, AdUnavailableReason.INITIALIZATION_FAILED)
                                } else if (event is Event.ActionEvent) {
                                    // Open actions produce no listener callback here; they are
                                    // handled by the open subscriptions below.
                                    if (!event.open) {
                                        it.onAdsAvailable(this)
                                    }
                                }
                            }
                        }
        )

        // Ask the user to confirm leaving the app before opening the offer wall.
        val startOpenOfferWall = openStream
                .ofType(Event.ActionEvent::class.java)
                .filter { event -> event.context is FragmentActivity }
                .map { event -> event.adUnitId }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { adUnitId ->
                    val context = TmgAds.uiContext()
                    // The event's context is only used to require a FragmentActivity; the dialog
                    // uses a fresh uiContext. The launched URL embeds the captured ad unit id and
                    // userId.
                    appDefinition.let { appDef ->
                        SnsAlertDialogBuilder.create(context)
                                .setTitle(context.getString(R.string.sns_view_more_offers))
                                .setMessage(String.format(context.getString(R.string.sns_leaving_app_for_more_offers), appDef.appName))
                                .setPositiveButton(context.getString(R.string.sns_btn_ok)) { _, _ ->
                                    context.startActivity(
                                            IntentUtils.forUri(
                                                    Uri.parse("https://publishers.revenueuniverse.com/mobile/$adUnitId/offers?uid=$userId")
                                            )
                                    )
                                }
                                .setNegativeButton(context.getString(R.string.sns_cancel), null)
                                .show()
                    }
                }

        disposables.plusAssign(startOpenOfferWall)

        // Report each opened placement to the reward backend.
        val openOfferWall = openStream
                .ofType<Event.ActionEvent>(Event.ActionEvent::class.java)
                .switchMapCompletable { event ->
                    rewardRepository.providerClientCallback(
                            event.placementName,
                            type.category,
                            type.apiName,
                            userId
                    )
                            .subscribeOn(Schedulers.io())
                            .onErrorComplete()
                }
                .subscribe()

        disposables.plusAssign(openOfferWall)
    }

    sealed class Event {
        /**
         * adUnitId defaults to an empty string; only open actions fill it from the config.
         */
        data class ActionEvent(
                val placementName: String,
                val open: Boolean = false,
                val context: Context,
                var adUnitId: String? = ""
        ) : Event()

        /**
         * Stands in for all actions when initialization fails; it triggers onAdsUnavailable with
         * INITIALIZATION_FAILED.
         */
        object None : Event()
    }
}
