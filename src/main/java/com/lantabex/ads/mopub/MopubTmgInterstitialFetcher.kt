/*
 * Loads MoPub interstitials on demand and hands each loaded ad to the waiting caller, wrapped in a
 * TmgInterstitialHolder. fetchAd first makes sure MoPub is initialized. It then builds an adapter,
 * tags it with consent keywords and an optional location, and starts the load, with loadListener
 * receiving the outcome. Only one ad loads at a time, tracked in loadingAd, and waitingListener
 * holds the single caller to be told; both are cleared when a result is delivered. After destroy,
 * late callbacks destroy the ad and notify no one.
 */
package com.lantabex.ads.mopub

import com.mopub.common.MoPub
import com.mopub.common.SdkConfiguration
import com.mopub.common.privacy.ConsentStatus
import com.mopub.mobileads.MoPubErrorCode
import com.mopub.mobileads.MoPubInterstitial
import com.mopub.mobileads.common.KeywordHelper
import com.lantabex.ads.AdsLogging
import com.lantabex.ads.TmgAds
import com.lantabex.ads.interstitial.TmgInterstitialAdapter
import com.lantabex.ads.interstitial.TmgInterstitialFetcher
import com.lantabex.ads.interstitial.TmgInterstitialHolder
import com.lantabex.ads.mopub.bidding.MopubBiddingManager

internal class MopubTmgInterstitialFetcher(
    val config: TmgMopubConfig.Fetcher,
    val biddingManager: MopubBiddingManager? = null,
    val locationProvider: MopubTmgAdFetcher.LocationProvider? = null
) : TmgInterstitialFetcher {
    private var loadingAd: MopubTmgInterstitialAdapter? = null
    private var waitingListener: TmgInterstitialFetcher.Listener? = null
    var destroyed = false
        private set

    private val loadListener = object : MopubInterstitialListener {
        override fun onInterstitialLoaded(ad: MoPubInterstitial?) {
            // A callback for a null ad, or for an ad other than the one now loading, is turned
            // into an INTERNAL_ERROR failure; for a null ad, the failure path returns without
            // doing anything.
            if (loadingAd != ad || ad == null) {
                onInterstitialFailed(ad, MoPubErrorCode.INTERNAL_ERROR)
                return
            }
            if (destroyed) {
                AdsLogging.logd(
                    "onInterstitialLoaded called for ${name()} after the fetcher was destroyed.",
                    "com.lantabex.ads.interstitial"
                )
                ad.destroy()
                return
            }
            loadingAd = null
            // Reading and clearing the listener in one step means each waiting caller hears at
            // most one result.
            val listener = waitingListener.also { waitingListener = null }
            listener?.onAdReturned(TmgInterstitialHolder(ad as TmgInterstitialAdapter))
        }

        override fun onInterstitialFailed(ad: MoPubInterstitial?, errorCode: MoPubErrorCode?) {
            if (ad !is MoPubInterstitial) {
                return
            }
            if (destroyed) {
                AdsLogging.logd(
                    "onInterstitialFailed called for ${name()} $ad after the fetcher was destroyed.",
                    "com.lantabex.ads.interstitial"
                )
                ad.destroy()
                return
            }
            loadingAd = null
            ad.destroy()
            val listener = waitingListener.also { waitingListener = null }
            // A null error code is reported as an empty string.
            listener?.onAdFailed(errorCode?.toString().orEmpty())
        }
    }

    override fun destroy() {
        destroyed = true
        loadingAd?.destroy()
        loadingAd = null
    }

    override fun fetchAd(listener: TmgInterstitialFetcher.Listener) {
        TmgMopubAds.initializeMopub(
            TmgAds.appContext,
            SdkConfiguration.Builder(config.adUnitId)
                .withLegitimateInterestAllowed(false)
                .build(),
            object : TmgMopubAds.Listener {
                override fun onInitializationComplete(success: Boolean) {
                    if (!success) {
                        listener.onAdFailed("mopub failed to initialize")
                        return
                    }

                    // The newest caller replaces any earlier waiting one even while a load is
                    // running, so only the latest listener hears that load's result.
                    waitingListener = listener
                    if (loadingAd != null || destroyed) {
                        return
                    }
                    val adapter = MopubTmgInterstitialAdapter(TmgAds.activityWrapper, config.adUnitId)
                    loadingAd = adapter
                    adapter.apply {
                        setInterstitialAdListener(loadListener)
                        val personalInformationManager = MoPub.getPersonalInformationManager()
                        // UNKNOWN's value is used when there is no personal information manager or
                        // no status.
                        val consentStatus =
                            personalInformationManager?.personalInfoConsentStatus
                                ?.value
                                ?: ConsentStatus.UNKNOWN.value

                        KeywordHelper.setConsentStatus(consentStatus)
                        // Keywords go on the ad itself and, below, into the local extras map; the
                        // location is added under "location" only when a provider returns one.
                        KeywordHelper.addKeywords(this)

                        val localExtras = mutableMapOf<String, Any?>()
                        KeywordHelper.addKeywords(localExtras)
                        locationProvider?.lastKnownLocation()?.let { localExtras["location"] = it }
                        setLocalExtras(localExtras)
                        load()
                    }
                }
            }
        )
    }

    override fun name() = "mopub interstitial ad fetcher"
}
