/*
 * Requests Smaato unified-bidding banner prebids and turns a successful one into a "smaato_cpm"
 * keyword whose price has two decimals. requestBid returns early if the last callback is still
 * active. Otherwise it initializes the Smaato helper, updates user info from localExtras, and
 * builds a SmaatoBid shell and a RequestCallback before starting the prebid. The callback notifies
 * its listener at most once: either with the keyword and the filled SmaatoBid under "smaatoBid",
 * or with an empty list. cancelBidRequest invalidates the callback only when the waterfall id
 * stored in its SmaatoBid matches.
 */
package com.lantabex.ads.mopub.bidding

import android.app.Application

import com.smaato.sdk.ub.UBBannerSize
import com.smaato.sdk.ub.UBBid
import com.smaato.sdk.ub.UBBidRequestError
import com.smaato.sdk.ub.UnifiedBidding
import com.lantabex.ads.AdType
import com.lantabex.ads.AdsLogging
import com.lantabex.ads.mopub.MopubKeyword
import com.lantabex.ads.mopub.adapters.SmaatoHelper

import java.text.NumberFormat
import java.util.Locale

internal class SmaatoMopubCommonSyncBidder(
    val config: MopubBiddingConfig.Sync.Smaato,
    private val size: UBBannerSize,
    private val adType: AdType
) {

    /**
     * The latest callback's localBid carries the waterfall id that cancelBidRequest compares
     * against.
     */
    private var lastBidRequestCallback: RequestCallback? = null

    internal fun cancelBidRequest(waterfallRequestId: Int) {
        AdsLogging.logd("cancelling smaato bid request for waterfall request $waterfallRequestId.")
        if (waterfallRequestId == lastBidRequestCallback?.localBid?.waterfallRequestId) {
            lastBidRequestCallback?.invalidate()
        }
    }

    internal fun requestBid(
        waterfallRequestId: Int,
        localExtras: Map<String, Any>,
        listener: MopubSyncBidder.Listener
    ) {
        // While the previous callback is active, the new request is dropped without calling its
        // listener.
        if (lastBidRequestCallback?.active == true) {
            AdsLogging.logd(
                    "not requesting smaato ${adType.name} bid for waterfall request $waterfallRequestId " +
                            "because a bid request is already active for waterfall request " +
                            "${lastBidRequestCallback?.localBid?.waterfallRequestId}.",
                    "com.lantabex.ads.mopub.smaato"
                )
                return
        }

        // With a null appContext nothing runs: no init, no stored callback and no prebid.
        MopubBiddingManager.appContext?.run {
            // The cast throws ClassCastException unless applicationContext is an Application; init
            // runs again on every request.
            SmaatoHelper.init(applicationContext as Application, config.appKey)
            SmaatoHelper.updateUserInfo(localExtras)

            // keyword and metadata stay null until onPrebidResult fills them.
            val localBid =
                SmaatoBid(
                    keyword = null,
                    waterfallRequestId = waterfallRequestId,
                    appKey = config.appKey,
                    adUnitId = config.adUnitId,
                    metadata = null
                )

            // The callback is stored before prebidBanner starts, so a cancel that arrives before
            // the result still finds it.
            lastBidRequestCallback =
                RequestCallback(
                    localBid = localBid,
                    adType = adType,
                    listener = listener
                )

            UnifiedBidding.prebidBanner(config.adUnitId, size, lastBidRequestCallback!!)
        }
    }

    class RequestCallback(
        val localBid: SmaatoBid,
        private val adType: AdType,
        private val listener: MopubSyncBidder.Listener
    ) : UnifiedBidding.PrebidListener {

        var active = true

        fun invalidate() {
            active = false
        }

        override fun onPrebidResult(smaatoBid: UBBid?, error: UBBidRequestError?) {
            // A result counts as a bid only if it is non-null and has no error; otherwise the
            // failure text is the error or "bid is null".
            if (smaatoBid != null && error == null) {
                // A bid whose metadata lacks "sma_ub_unique_id" is treated as failed.
                if (!smaatoBid.metadata.containsKey("sma_ub_unique_id")) {
                    onPrebidFailed("Smaato onPrebidResult metadata doesn't contain unique id")
                    return
                }

                AdsLogging.logd(
                    "smaato ${adType.name} bid request received for waterfall request ${localBid.waterfallRequestId}: " +
                            "invalidated=${!active}, $smaatoBid.",
                    "com.lantabex.ads.mopub.smaato"
                )

                if (active) {
                    active = false

                    // The price is sent as a keyword with exactly two decimals.
                    val price =
                        NumberFormat.getNumberInstance(Locale.ROOT).apply {
                            // Locale.ROOT keeps '.' as the decimal separator whatever the device
                            // locale, and grouping still applies; for example, 1.5 becomes "1.50"
                            // and 1234.5 becomes "1,234.50".
                            minimumFractionDigits = 2
                            maximumFractionDigits = 2
                        }
                            .format(smaatoBid.bidPrice)
                    val mopubKeyword = MopubKeyword("smaato_cpm", price)
                    // localBid is updated in place, so the object passed as extras carries the
                    // keyword and the bid metadata.
                    localBid.keyword = mopubKeyword
                    localBid.metadata = smaatoBid.metadata

                    listener.onBidReceived(
                        listOf(mopubKeyword),
                        localExtrasObject =
                            "smaatoBid" to localBid
                    )
                }
            } else {
                onPrebidFailed(error?.error?.toString() ?: "bid is null")
            }
        }

        /**
         * Shared failure path: the listener gets an empty list and null extras only if the
         * callback is still active.
         */
        private fun onPrebidFailed(error: String) {
            AdsLogging.logd(
                "smaato ${adType.name} bid request failed for waterfall request ${localBid.waterfallRequestId}: " +
                        "invalidated=${!active}, ${error}..",
                "com.lantabex.ads.mopub.smaato"
            )

            if (active) {
                active = false
                listener.onBidReceived(emptyList(), null)
            }
        }
    }
}
