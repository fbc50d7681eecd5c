/*
 * Connects the Adjoe offerwall SDK to the reward provider framework. Calls to load and open push a
 * DataWrap into actionSubject, and the config setter pushes an AdJoeConfig into configSubject. A
 * shared stream pairs the two, initializes the SDK for each pair, and emits either the wrap or the
 * empty sentinel. Three subscriptions split that stream into an unavailable path, an available
 * path and an open path. Opening also feeds networkSubject, which reports the placement to
 * rewardRepository. Every subscription is kept in disposables until cleanup.
 */
package io.wondrous.sns.rewards.adjoe

import android.app.Activity
import android.content.Context

import com.meetme.utils.rxjava.combineWith
import com.lantabex.ads.AdsLogging
import com.lantabex.ads.TmgAds
import com.lantabex.ads.exceptions.SdkInitializationException

import io.adjoe.sdk.Adjoe
import io.adjoe.sdk.AdjoeInitialisationListener
import io.adjoe.sdk.AdjoeOfferwallListener
import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.CompletableSource
import io.reactivex.Observable
import io.wondrous.sns.data.RewardRepository
import io.wondrous.sns.data.config.RewardConfigContainer
import io.wondrous.sns.data.model.RewardProviderConfig
import io.wondrous.sns.data.model.rewards.RewardType
import io.wondrous.sns.rewards.AdUnavailableReason
import io.wondrous.sns.rewards.rewarditem.AdJoeRewardItem
import io.wondrous.sns.rewards.rewarditem.RewardItem

import kotlin.jvm.JvmStatic

import io.reactivex.schedulers.Schedulers

import io.reactivex.android.schedulers.AndroidSchedulers

import sns.mixins.RxDisposables
import sns.rewards.AbstractRewardProvider

import subjects.JoinPromotionUpdate

internal class AdJoeRewardProvider(
    private val context: Context,
    private val rewardRepository: RewardRepository
) : AbstractRewardProvider(context), RxDisposables by RxDisposables.Mixin() {

    private val TAG = "com.lantabex.ads.rewards.adjoe"

    /**
     * One request from load or open, where open true asks to show the offerwall. Because it is a
     * data class, equality compares all four fields, and the comparisons with empty rely on that.
     */
    internal data class DataWrap(
        val rewardPendingMessage: String? = null,
        val placementName: String,
        val open: Boolean = false,
        val context: Context
    )

    /**
     * Sentinel emitted when initialization fails. It equals only a wrap with blank message and
     * placement, open false and this same context, so a null message from load never matches it.
     */
    internal val empty = DataWrap("", "", false, context)

    private val configSubject = JoinPromotionUpdate<AdJoeConfig>()
    private val actionSubject = JoinPromotionUpdate<DataWrap>()
    private val networkSubject = JoinPromotionUpdate<DataWrap>()

    /**
     * Registered with the SDK only after initialization finishes successfully; an opened offerwall
     * is reported as shown to rewardListener.
     */
    internal val adjoeOfferwallListener = object : AdjoeOfferwallListener {
        override fun onOfferwallOpened(offerType: String?) {
            rewardListener?.onShown(this@AdJoeRewardProvider)
        }

        override fun onOfferwallClosed(offerType: String?) {
            // Nothing to do when the offerwall closes.
        }
    }

    init {
        // Drops a config equal to the previous one, so repeating it pushes no new pair downstream.
        val configStream = configSubject.distinctUntilChanged()

        // switchMap disposes an older pair's initialization when a newer pair arrives, so a load
        // followed quickly by an open only completes the open. An initialization error is logged
        // and replaced by empty. share lets the three subscribers below run one initialization
        // instead of three.
        val sharedStream = actionSubject.combineWith(
            configStream
        ) { message, config -> message to config }.switchMap { pair ->
            initialize(pair.first.context, pair.second)
                .andThen(Observable.just(pair.first))
                .doOnError { AdsLogging.logw("Unable to initialize AdJoe SDK.", TAG, it) }
                .onErrorResumeNext(Observable.just(empty))
                .subscribeOn(Schedulers.io())
        }.share()

        // Failure path: any empty wrap is reported as INITIALIZATION_FAILED on the main thread.
        disposables += sharedStream
            .filter {
                it == empty
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                rewardListener?.onAdsUnavailable(
                    this@AdJoeRewardProvider,
                    AdUnavailableReason.INITIALIZATION_FAILED
                )
            }
            .onErrorResumeNext(Observable.just(empty))
            .subscribe()

        // Load path: a successfully initialized non-open wrap reports ads available, without
        // checking canShowOfferwall.
        disposables += sharedStream
            .filter {
                it != empty && !(it.open)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                rewardListener?.onAdsAvailable(this@AdJoeRewardProvider)
            }
            .onErrorResumeNext(Observable.just(empty))
            .subscribe()

        // Open path: willOpen rechecks the SDK before acting. The wrap goes to networkSubject
        // before the intent is built, and the intent is started from TmgAds.uiContext rather than
        // the wrap's context.
        disposables += sharedStream
            .filter { willOpen(it) }
            .doOnNext {
                networkSubject.onNext(it)
            }
            .map {
                Adjoe.getOfferwallIntent(it.context)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { intent ->
                TmgAds.uiContext().startActivity(intent)
            }

        // Each opened wrap asks the repository for its placement, using this provider's category,
        // apiName and userId. switchMap drops a pending call when a newer open arrives, and an
        // error is replaced by a single Unit.
        disposables += networkSubject.switchMap { dataWrap ->
            val providerConfig = rewardRepository.providerClientCallback(
                dataWrap.placementName, type.category, type.apiName, userId
            )
            providerConfig.subscribeOn(Schedulers.io())
                .I<Unit>()
        }.onErrorResumeNext(
            Observable.just(Unit)
        ).subscribe()
    }

    override val type = RewardType.ADJOE

    override fun areAdsImmediatelyAvailable(): Boolean {
        return Adjoe.isInitialized() && Adjoe.canShowOfferwall(context)
    }

    /**
     * The placement is ignored; availability is the same for all placements.
     */
    override fun areAdsImmediatelyAvailable(placementName: String?): Boolean {
        return areAdsImmediatelyAvailable()
    }

    override fun createRewardItem(): RewardItem {
        return AdJoeRewardItem(type)
    }

    /**
     * Every value is stored, but only an AdJoeConfig reaches configSubject and can trigger
     * initialization.
     */
    override var config: RewardProviderConfig? = null
        set(value) {
            field = value
            if (value is AdJoeConfig) {
                configSubject.onNext(value)
            }
        }

    internal fun initialize(context: Context, config: AdJoeConfig) : Completable {
        return Completable.l {
            createInitializer(config, context, this)
        }
    }

    private fun createInitializer(config: AdJoeConfig, context: Context, provider: AdJoeRewardProvider) : CompletableSource {
        return Completable.k { completable ->
            emitInitialization(config, context, provider, completable)
        }
    }

    /**
     * A null or empty adUnitId never reaches the SDK and is reported as an
     * SdkInitializationException. Otherwise the SDK is initialized with this provider's userId.
     */
    private fun emitInitialization(config: AdJoeConfig, context: Context, provider: AdJoeRewardProvider, completable: CompletableEmitter) {
        val adUnitId = config.adUnitId ?: ""
        if (adUnitId.isEmpty()) {
            //We don't have a adUnitId to initialize Adjoe SDK so signal that something went wrong.
            completable.e(SdkInitializationException("AdJoe SDK initialization fails due to missing config keys"))
        } else {
            //We have an adUnitId to initialize Adjoe SDK.
            val options = Adjoe.Options().setUserId(provider.userId)
            Adjoe.init(context, adUnitId, options, object : AdjoeInitialisationListener {
                override fun onInitialisationFinished() {
                    // Set the offer wall listener so that we can listen to open and close events.
                    Adjoe.setOfferwallListener(provider.adjoeOfferwallListener)
                    completable.c()
                }

                // If the SDK reports itself initialized despite the error, this is handled like
                // success through c, but the offerwall listener is not set on this path.
                override fun onInitialisationError(e: java.lang.Exception?) {
                    if (Adjoe.isInitialized()) {
                        completable.c()
                    } else {
                        val exception = e
                            ?: SdkInitializationException("AdJoe SDK initialization fails and doesn't report any error")
                        completable.e(exception)
                    }
                }
            })
        }
    }

    /**
     * Requires an open request that did not fail initialization and an SDK that can show the
     * offerwall right now.
     */
    private fun willOpen(dataWrap: DataWrap): Boolean {
        return dataWrap != empty && dataWrap.open && areAdsImmediatelyAvailable()
    }

    /**
     * The context is captured at call time, so initialization uses whichever UI context is
     * current.
     */
    override fun load(placementName: String?) {
        actionSubject.onNext(DataWrap(placementName = placementName.asNonNull(), context = TmgAds.uiContext()))
    }

    override fun open(rewardPendingMessage: String?, placementName: String?) {
        actionSubject.onNext(
            DataWrap(
                rewardPendingMessage = rewardPendingMessage,
                placementName = placementName.asNonNull(),
                open = true,
                context = TmgAds.uiContext()
            )
        )
    }

    /**
     * Only logs; rewardListener receives no callback for this request.
     */
    override fun openForChatGift(
        activity: Activity,
        rewardPendingMessage: String?,
        placementName: String?,
        recipientUserId: String,
        giftProductId: String
    ) {
        AdsLogging.logd("chat gift offers aren't supported through AdJoe.", TAG)
    }

    /**
     * Base cleanup runs before this provider's subscriptions are handled.
     */
    override fun cleanup() {
        super.cleanup()
        disposables.e()
    }

    /**
     * Assigning config feeds configSubject before validate runs. A config that fails validation
     * therefore still reaches initialization, where a missing adUnitId ends as
     * INITIALIZATION_FAILED once an action arrives.
     */
    override fun takeConfig(providerConfig: RewardConfigContainer): Boolean {
        val adJoeConfig = AdJoeConfig(providerConfig)
        config = adJoeConfig
        return adJoeConfig.validate()
    }

    /**
     * Maps a null placement to "defaultPlacement", so DataWrap always holds a non-null name.
     */
    private fun String?.asNonNull(): String {
        return this ?: "defaultPlacement"
    }

    companion object {
        /**
         * Lets Java callers ask the SDK whether the current process is its own.
         */
        @JvmStatic
        fun isAdJoeProcess(): Boolean {
            return Adjoe.isAdjoeProcess()
        }
    }
}
