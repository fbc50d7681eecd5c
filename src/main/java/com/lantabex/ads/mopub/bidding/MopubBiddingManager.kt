package com.lantabex.ads.mopub.bidding

import android.content.Context
import android.os.Handler
import com.mopub.common.privacy.AdsPrivacyManager
import com.mopub.mobileads.MoPubView
import com.lantabex.ads.AdType
import com.lantabex.ads.AdsLogging
import com.lantabex.ads.BIDDER_VENDOR_IDS
import com.lantabex.ads.bidding.TmgAdBidder
import com.lantabex.ads.bidding.mediator.BiddingMediator
import com.lantabex.ads.config.TmgAdsConfigRepository
import com.lantabex.ads.mediator.AdMediator
import com.lantabex.ads.mopub.MopubKeyword
import com.lantabex.ads.mopub.MopubViewUtils
import com.lantabex.ads.plugin.PluginsRegistry
import java.lang.ref.WeakReference

/**
 * This class provides the interface for communication with all bidders set through the Bidding Config
 *
 * @param config determines which bidders to use and with what timeout duration
 * @param bidderClasspaths used together with the config to map the configured bidders to bidder instances
 * @param callbackHandler the handler for callbacks for bid completions and timeouts
 * @param appContext the app context, also saved in the companion for later use
 */
@Deprecated("Replace with BiddingMediator and TmgAdBidder")
public class MopubBiddingManager(
    public val config: MopubBiddingConfig,
    public val bidderClasspaths: MopubBidderClasspaths = MopubBidderClasspaths(),
    public val callbackHandler: Handler = Handler(),
    public val appContext: Context
) {
    /**
     * The context of the most recently constructed manager; every instance overwrites it in init.
     */
    public companion object {
        /**
         * The app context saved from the constructor for later use
         */
        public var appContext: Context? = null
            private set
    }

    /**
     * Builds the config from JSON through MopubBiddingConfig.parseConfigSafely, then delegates to
     * the primary constructor.
     */
    public constructor(
        jsonConfig: String,
        bidderClasspaths: MopubBidderClasspaths = MopubBidderClasspaths(),
        callbackHandler: Handler = Handler(),
        appContext: Context
    ) : this(
        config = MopubBiddingConfig.parseConfigSafely(
            jsonConfig = jsonConfig
        ),
        bidderClasspaths = bidderClasspaths,
        callbackHandler = callbackHandler,
        appContext = appContext
    )

    init {
        // The last constructed manager wins, so with several managers the companion holds only the
        // newest context.
        Companion.appContext = appContext
    }

    /**
     * This maps bidder config items to [MopubSyncBidder] instances for use locally
     */
    val configToBidderMapping = MopubBidderMapping(
        config = config,
        bidderClasspaths = bidderClasspaths
    )

    /**
     * These bidders are only used for banners
     */
    val bannerSyncBidders = configToBidderMapping.bannerSyncBidders
    /**
     * These bidders are only used for mrecs
     */
    val mrecSyncBidders = configToBidderMapping.mrecSyncBidders

    /**
     * Current requests made out to bidders; one waterfall request id maps to a list of requesting bidders
     */
    internal val requestingSyncBids = mutableMapOf<Int, List<MopubSyncBidder>>()
    /**
     * Bid keywords received from bidders that have not been distributed to an ad unit yet; one waterfall request id maps to a list of bid keywords
     */
    internal val receivedSyncBidKeywords = mutableMapOf<Int, List<MopubKeyword>>()
    /**
     * Local extras received from bidders that have not been distributed to an ad unit yet; one waterfall request id maps to
     * a list of local extras
     */
    internal val receivedSyncLocalExtras = mutableMapOf<Int, List<Pair<String, Any?>>>()
    /**
     * Bid keywords used in ad units; one waterfall request id maps to a list of bid keywords
     */
    private val attachedSyncBidKeywords = mutableMapOf<Int, List<MopubKeyword>>()
    /**
     * Local extras used in ad units; one waterfall request id maps to a list of local extras
     */
    private val attachedSyncLocalExtras = mutableMapOf<Int, List<Pair<String, Any?>>>()
    /**
     * This is used to cancel the sync bidders finished runnable if a waterfall request is cancelled before it can run
     */
    private var bidsFinishedRunnables = mutableMapOf<Int, BidsFinishedRunnable>()
    private var waterfallRequestCount = -1

    /**
     * This gets called when the bidding manager determines it is ok to share user data with bidders
     *
     *
     * It requests bids from all [MopubSyncBidder] instances that have been associated
     * with the given ad type
     *
     * The [BidsFinishedRunnable] is posted to the [callbackHandler] and executed either when all bids have been
     * received or when the bidder timeout has expired
     */
    private fun continueBidRequest(
        view: MoPubView,
        adType: AdType,
        waterfallRequestId: Int,
        listener: OnBidsAttachedListener
    ) {
        // Registered before any bidder is asked, so cancelBidRequest can reach it even if a bidder
        // answers synchronously inside requestBid.
        val allBiddersFinishedRunnable = BidsFinishedRunnable(
            view = view,
            waterfallRequestId = waterfallRequestId,
            listener = listener
        )
        bidsFinishedRunnables[waterfallRequestId] = allBiddersFinishedRunnable
        // determine which bidders we need to send out sync bid requests to
        when (adType) {
            // With no banner bidders nothing enters requestingSyncBids, so the runnable only runs
            // from the delayed post after the timeout.
            AdType.Banner -> {
                requestingSyncBids[waterfallRequestId] = bannerSyncBidders.toList()
                for (bidder in bannerSyncBidders) {
                    requestSyncBid(
                        bidder = bidder,
                        adType = AdType.Banner,
                        waterfallRequestId = waterfallRequestId,
                        localExtras = view.localExtras,
                        allBiddersFinishedRunnable = allBiddersFinishedRunnable
                    )
                }
            }
            AdType.Mrec -> {
                requestingSyncBids[waterfallRequestId] = mrecSyncBidders.toList()
                for (bidder in mrecSyncBidders) {
                    requestSyncBid(
                        bidder = bidder,
                        adType = AdType.Mrec,
                        waterfallRequestId = waterfallRequestId,
                        localExtras = view.localExtras,
                        allBiddersFinishedRunnable = allBiddersFinishedRunnable
                    )
                }
            }
            else -> {
                // Unsupported types skip the handler: the listener is called synchronously with an
                // empty list and the runnable is never posted.
                AdsLogging.logd(
                    "bidding is not supported for ${adType.name}. {waterfallRequestId = $waterfallRequestId}",
                    "com.lantabex.ads.mopub.bidding.attachBids"
                )
                listener.onBidsAttached(emptyList(), waterfallRequestId)
                return
            }
        }
        // schedule the bidders finished runnable for the timeout period in case it is needed
        // if onBidReceived is called sufficiently early for all bidders, the runnable
        // will be posted earlier and the delayed run will do nothing
        val timeoutDuration = when (adType) {
            // A missing banner or sync config gives a 0 ms timeout, so any bidder still pending is
            // cancelled on the handler's next pass.
            AdType.Banner -> config.banner?.sync?.timeoutMillis ?: 0L
            AdType.Mrec -> config.mrec?.sync?.timeoutMillis ?: 0L
            else -> 0L
        }
        // This is the timeout path. If every bidder already answered, the runnable ran from the
        // earlier post, and hasRun turns this run into a no-op.
        callbackHandler.postDelayed(allBiddersFinishedRunnable, timeoutDuration)
    }

    /**
     * For a given [MopubSyncBidder], issue a bid request and handle the result
     * The result can either be returning bid keywords within the timeout period, the bidder
     * taking too long and having its request cancelled, or a bidder being 1 in a batch of bidders to finish though not the last
     */
    private fun requestSyncBid(
        bidder: MopubSyncBidder,
        adType: AdType,
        waterfallRequestId: Int,
        localExtras: Map<String, Any>,
        allBiddersFinishedRunnable: Runnable
    ) {
        AdsLogging.logd(
            "requesting bid from ${bidder.javaClass.simpleName} for waterfall request $waterfallRequestId",
            "com.lantabex.ads.mopub.bidding.attachBids"
        )
        // Added before requestBid so that a synchronous onBidReceived finds the bidder and removes
        // it.
        if (bidder !in requestingSyncBids[waterfallRequestId].orEmpty()) {
            requestingSyncBids[waterfallRequestId] = requestingSyncBids[waterfallRequestId].orEmpty() + bidder
        }
        // issue a call to the bidder to fetch a current bid
        bidder.requestBid(
            waterfallRequestId = waterfallRequestId,
            localExtras = localExtras,
            listener = object : MopubSyncBidder.Listener {
                override fun onBidReceived(bidKeywords: List<MopubKeyword>, localExtrasObject: Pair<String, Any>?) {
                    AdsLogging.logd(
                        "bid keywords $bidKeywords received from ${bidder::class.java.simpleName} for waterfall request $waterfallRequestId.",
                        "com.lantabex.ads.mopub.bidding.attachBids"
                    )
                    // Keywords from several bidders are appended under one waterfall id until the
                    // runnable consumes them.
                    receivedSyncBidKeywords[waterfallRequestId] = receivedSyncBidKeywords[waterfallRequestId].orEmpty() + bidKeywords
                    if (localExtrasObject != null) {
                        receivedSyncLocalExtras[waterfallRequestId] = receivedSyncLocalExtras[waterfallRequestId].orEmpty() + localExtrasObject
                    }
                    // A callback that arrives after run or cancel removed the entry leaves an
                    // empty list. It then posts the runnable again, which returns at once because
                    // of hasRun or cancelled.
                    requestingSyncBids[waterfallRequestId] = (requestingSyncBids[waterfallRequestId] ?: listOf()) - bidder
                    // if this is the last bidder awaited for the waterfall request, run the bidder finished runnable now so we don't need to wait for timeout
                    if (requestingSyncBids[waterfallRequestId].isNullOrEmpty()) {
                        // Posted instead of run inline, so attaching always happens on
                        // callbackHandler and never inside the bidder's callback.
                        callbackHandler.post(allBiddersFinishedRunnable)
                    }
                }
            }
        )
    }

    /**
     * Request bids from the synchronous bidders and attach them to the view
     */
    public fun attachBids(
        view: MoPubView,
        adType: AdType,
        waterfallRequestId: Int,
        listener: MopubBiddingManager.OnBidsAttachedListener
    ) {
        // if user data may not be shared with the bidders, make no calls and return
        if (!AdsPrivacyManager.canShareUserData(*BIDDER_VENDOR_IDS)) {
            // No bidder is contacted and no request state is created. The listener is notified
            // synchronously with an empty list.
            AdsLogging.logd(
                "cannot share user data under ${if (AdsPrivacyManager.consentCcpa.isRequired) "ccpa" else "gdpr"} regulations, skipping bidder requests. {waterfallRequestId = $waterfallRequestId}",
                "com.lantabex.ads.mopub.bidding.attachBids"
            )
            listener.onBidsAttached(emptyList(), waterfallRequestId)
            return
        }
        waterfallRequestCount++
        continueBidRequest(view, adType, waterfallRequestId, listener)
    }

    /**
     * This cancels any bidders still awaiting callbacks for a given waterfall request
     */
    public fun cancelBidRequest(waterfallRequestId: Int) {
        AdsLogging.logd(
            "cancelling bid requests for waterfall request $waterfallRequestId",
            "com.lantabex.ads.mopub.bidding.cancelBidRequest"
        )
        // Marks the runnable so that its pending posts do nothing and drops its listener. A
        // notification that run already posted is still delivered.
        bidsFinishedRunnables.remove(waterfallRequestId)?.cancel()
        // cancel requesting sync bids
        val requestingBids = requestingSyncBids.remove(waterfallRequestId)
        if (requestingBids != null) {
            for (bidder in requestingBids) {
                AdsLogging.logd(
                    "bids have not been received from ${bidder.javaClass.simpleName}, cancelling the bid request.",
                    "com.lantabex.ads.mopub.bidding.attachBids"
                )
                bidder.cancelBidRequest(waterfallRequestId)
            }
        }
        // if the request was cancelled, remove any bids that may have been brought back
        receivedSyncBidKeywords.remove(waterfallRequestId)
        // Drops bids that arrived before cancellation so they are never attached to a later run.
        receivedSyncLocalExtras.remove(waterfallRequestId)
    }

    /**
     * Builds an [AdMediator] that injects Mopub bidding keywords into standard Mopub mediation.
     *
     * If no [TmgAdBidder] plugins are registered, the legacy banner bidders are wrapped and mounted
     * as plugins for the new [BiddingMediator].
     */
    @Deprecated("Temporary shim to migrate old integration")
    public fun createBiddingMediator(
        repo: TmgAdsConfigRepository,
        delegate: AdMediator,
    ): AdMediator {
        // Wrapping happens only when no TmgAdBidder plugins exist.
        val pluginBidders = PluginsRegistry.singleton.plugins().filterIsInstance<TmgAdBidder>()
        if (pluginBidders.isEmpty()) {
            if (AdsLogging.enabled) {
                val legacyNames = configToBidderMapping.bannerSyncBidders.map { it::class.java.simpleName }
                AdsLogging.logd(
                    "No TmgAdBidders are registered; wrapping legacy bidders for BiddingMediator: $legacyNames",
                    "com.lantabex.ads.mopub.bidding",
                    null,
                )
            }
            // Only banner bidders are wrapped and mounted, so mrec bidders take no part in
            // BiddingMediator.
            configToBidderMapping.bannerSyncBidders
                .map { RxMopubBidder(it) }
                .forEach { PluginsRegistry.singleton.mountPlugin(it) }
        }
        return BiddingMediator(
            delegate = delegate,
            repo = repo,
        )
    }

    /**
     * Notifies the bidding manager that a waterfall request has been completed
     */
    public fun onWaterfallRequestComplete(view: MoPubView, waterfallRequestId: Int) {
        // An entry exists only if the runnable ran while the view was still reachable. It may be
        // an empty list, which still counts as attached.
        val attachedKeywords = attachedSyncBidKeywords.remove(waterfallRequestId)
        // ensure that we actually attached keywords to this request
        if (attachedKeywords == null) {
            AdsLogging.logd(
                "no bids were used for waterfall request $waterfallRequestId.",
                "com.lantabex.ads.mopub.bidding.onWaterfallRequestComplete"
            )
            return
        }
        AdsLogging.logd(
            "removing bid keywords $attachedKeywords used for waterfall request $waterfallRequestId.",
            "com.lantabex.ads.mopub.bidding.onWaterfallRequestComplete"
        )
        MopubViewUtils.detachKeywords(view, attachedKeywords)
        // Extras are stored next to the keywords under the same condition, so they are detached
        // only when the keywords were.
        val attachedLocalExtras = attachedSyncLocalExtras.remove(waterfallRequestId)
        // detach any local extras used during this request
        if (attachedLocalExtras != null) {
            MopubViewUtils.detachLocalExtras(view, attachedLocalExtras)
        }
    }

    /**
     * A runnable that is executed when either
     * * All bidders have returned their bids
     * * The bidder timeout duration has expired
     *
     * After which
     * * The bid keywords are attached to the ad unit
     * * The bidding listener is notified of the bids that were attached
     */
    inner class BidsFinishedRunnable(
        view: MoPubView,
        val waterfallRequestId: Int,
        var listener: OnBidsAttachedListener?
    ) : Runnable {
        private var cancelled = false
        private var hasRun = false
        /**
         * Weak so that a delayed post waiting out the timeout does not keep the view alive.
         */
        val viewReference = WeakReference<MoPubView>(view)

        fun cancel() {
            cancelled = true
            listener = null
        }

        override fun run() {
            // The runnable can be posted twice, once early when all bids arrive and once after the
            // timeout. Only the first run proceeds.
            if (hasRun || cancelled) {
                return
            }
            hasRun = true
            if (bidsFinishedRunnables[waterfallRequestId] === this) {
                bidsFinishedRunnables.remove(waterfallRequestId)
            }
            // If the view was collected, bids are still removed and the listener is still told of
            // them, but nothing is attached or recorded.
            val view = viewReference.get()
            // get current bids since we either got all expected responses or are timing out
            // if we still have uncompleted requests, cancel them
            val requestingBids = requestingSyncBids.remove(waterfallRequestId)
            if (requestingBids != null) {
                for (bidder in requestingBids) {
                    AdsLogging.logd(
                        "bids were not received from ${bidder.javaClass.simpleName} within the timeout duration, cancelling the bid request.",
                        "com.lantabex.ads.mopub.bidding.attachBids"
                    )
                    bidder.cancelBidRequest(waterfallRequestId)
                }
            }
            val bidKeywords = receivedSyncBidKeywords.remove(waterfallRequestId).orEmpty()
            if (view != null) {
                if (bidKeywords.isNotEmpty()) {
                    MopubViewUtils.attachKeywords(view, bidKeywords)
                }
                // Stored even when empty so onWaterfallRequestComplete can tell a run with no bids
                // apart from a request that never ran.
                attachedSyncBidKeywords[waterfallRequestId] = bidKeywords
            }
            // attach local extras
            val localExtras = receivedSyncLocalExtras.remove(waterfallRequestId).orEmpty()
            if (view != null) {
                if (localExtras.isNotEmpty()) {
                    MopubViewUtils.attachLocalExtras(view, localExtras)
                }
                attachedSyncLocalExtras[waterfallRequestId] = localExtras
            }
            // notify the listener through the callback handler
            listener?.let {
                // Always delivered asynchronously. The listener is captured here, so a later
                // cancel() does not stop this delivery.
                callbackHandler.post { it.onBidsAttached(bidKeywords, waterfallRequestId) }
            }
        }
    }

    /**
     * Callback interface for the attachBids method
     */
    interface OnBidsAttachedListener {
        /**
         * Notifies listeners that the bidding process has been completed and the keywords in [attachedBidKeywords]
         * have been attached to the ad view for this waterfall request
         */
        fun onBidsAttached(attachedBidKeywords: List<MopubKeyword>, waterfallRequestId: Int)
    }
}
