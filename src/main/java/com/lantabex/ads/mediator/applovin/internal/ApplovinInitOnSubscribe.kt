/*
 * Initializes the AppLovin SDK once subscribed and emits the SDK instance after initialization
 * ends. The steps run in a fixed order: set logging, pick the ad unit IDs, build user segments
 * from keywords, assemble the configuration, then start initialization. The consent flag picks one
 * of two ID sets, and the personalization flag decides whether segments are sent.
 */
package com.lantabex.ads.mediator.applovin.internal

import android.content.Context

import com.applovin.mediation.MaxSegment
import com.applovin.mediation.MaxSegmentCollection
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkInitializationConfiguration
import com.lantabex.ads.TmgAds
import com.lantabex.ads.data.TmgAdsKeywordProvider
import com.lantabex.ads.data.VendorKeywordProvider
import com.lantabex.ads.mediator.applovin.config.ApplovinMediatorConfig


import io.reactivex.MaybeEmitter
import io.reactivex.MaybeOnSubscribe

internal class ApplovinInitOnSubscribe(
    private val context: Context,
    private val config: ApplovinMediatorConfig,
    private val isGdprConsented: Boolean = false,
    private val personalizedAdsAllowed: Boolean,
    private val keywordProvider: VendorKeywordProvider? = null
) : MaybeOnSubscribe<AppLovinSdk> {

    override fun subscribe(emitter: MaybeEmitter<AppLovinSdk>) {
        // Verbose SDK logging is on only when TmgAds reports an internal build.
        AppLovinSdk.getInstance(context).settings.setVerboseLogging(TmgAds.isInternalBuild())

        // Unset single IDs are dropped and the native ID list is appended, so with only banner and
        // interstitial set and an empty list, two IDs are passed.
        val adUnitIds: List<String> = if (isGdprConsented) {
            listOfNotNull(
                config.gdprAdUnitIdBanner,
                config.gdprAdUnitIdMrec,
                config.gdprAdUnitIdReward,
                config.gdprAdUnitIdNative,
                config.gdprAdUnitIdInterstitial
            ) + config.gdprAdUnitIdsNative
        } else {
            listOfNotNull(
                config.adUnitIdBanner,
                config.adUnitIdMrec,
                config.adUnitIdReward,
                config.adUnitIdNative,
                config.adUnitIdInterstitial
            ) + config.adUnitIdsNative
        }

        val segmentBuilder: MaxSegmentCollection.Builder = MaxSegmentCollection.builder()
        // This blocks the subscribing thread until the keyword source resolves, and a null result
        // leaves the segments empty. On a duplicate key the user keyword wins, since it is on the
        // right of the map sum.
        keywordProvider?.getKeywordProvider(0)?.blockingGet()?.let { keywordProvider ->
            val keywords = keywordProvider.keywords + keywordProvider.userKeywords
            // Segment key 1: user age
            keywords["tmg_ads_user_age"]?.toInt()?.takeIf { it > 0 }?.let {
                // An age of zero or below adds no segment.
                segmentBuilder.addSegment(MaxSegment(1, listOf(it)))
            }
            // Segment key 2: gender
            keywords["tmg_ads_gender"]?.let { TmgAdsKeywordProvider.Gender.valueOf(it) }?.let { gender ->
                when (gender) {
                    // Any other gender maps to null and adds no segment.
                    TmgAdsKeywordProvider.Gender.MALE -> 1
                    TmgAdsKeywordProvider.Gender.FEMALE -> 2
                    TmgAdsKeywordProvider.Gender.NON_BINARY -> 3
                    else -> null
                }?.let {
                    segmentBuilder.addSegment(MaxSegment(2, listOf(it)))
                }
            }
        }

        val initBuilder = AppLovinSdkInitializationConfiguration.builder(config.sdkKey, context)
        initBuilder.setMediationProvider("max")
        initBuilder.setAdUnitIds(adUnitIds)
        // Segments are always built but are attached only when personalized ads are allowed.
        if (personalizedAdsAllowed) {
            initBuilder.setSegmentCollection(segmentBuilder.build())
        }
        val configuration = initBuilder.build()

        AppLovinSdk
            .getInstance(context)
            .initialize(configuration) {
                // Success is the only signal sent, so the Maybe finishes only after the SDK
                // reports initialization done.
                emitter.onSuccess(AppLovinSdk.getInstance(context))
            }
    }
}
