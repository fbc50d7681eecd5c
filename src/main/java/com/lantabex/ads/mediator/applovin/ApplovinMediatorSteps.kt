package com.lantabex.ads.mediator.applovin

import com.applovin.mediation.MaxAdFormat
import com.applovin.mediation.ads.MaxAdView
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkSettings
import com.lantabex.ads.AdType
import com.lantabex.ads.TmgAds
import com.lantabex.ads.mediator.TmgAdRequest
import com.lantabex.ads.mediator.TmgAdResponse
import com.lantabex.ads.mediator.applovin.config.ApplovinMediatorConfig
import com.lantabex.ads.mediator.applovin.internal.BannerListenerObservable
import com.lantabex.ads.mediator.applovin.internal.CompositeBannerListener
import com.lantabex.ads.mediator.applovin.internal.interstitial.ApplovinInterstitialObservable
import com.lantabex.ads.mediator.applovin.internal.native_.ApplovinNativeAdObservable
import com.lantabex.ads.mediator.applovin.internal.reward.ApplovinRewardObservable
import com.lantabex.ads.mediator.isAdMute
import com.lantabex.ads.privacy.DataUsagePolicy
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.wondrous.sns.data.config.ConfigContainer

/** An initialized SDK with the config it was initialized with. */
internal typealias ApplovinInit = Pair<ApplovinMediatorConfig, AppLovinSdk>

/** The steps of [ApplovinMediator]'s streams. */

internal val sdkInitMapper = Function<ConfigContainer, ApplovinMediatorConfig> { ApplovinMediatorConfig(it) }

internal fun sdkInitResultMapper(config: ApplovinMediatorConfig) =
    Function<AppLovinSdk, ApplovinInit> { sdk -> config to sdk }

internal val dataUsageAllowedMapper = Function<DataUsagePolicy, Single<Boolean>> { it.personalizedAdsAllowed }

internal val configurePrivacyConfigMapper = sdkInitMapper

private val sdkOfInit = Function<ApplovinInit, AppLovinSdk> { it.second }

internal val configurePrivacySdkMapper = sdkOfInit

internal val configureAdPropertiesSdkMapper = sdkOfInit

internal val configureTmgKeywordsSdkMapper = sdkOfInit

/** The request's mute choice, when it makes one, goes to the SDK. */
internal fun configureAdPropertiesConsumer(request: TmgAdRequest) = Consumer<AppLovinSdk> { sdk ->
    request.isAdMute()?.let { sdk.settings.isMuted = it }
}

/** The request's keywords go to the SDK's extra parameters. */
internal fun configureTmgKeywordsConsumer(request: TmgAdRequest) = Consumer<AppLovinSdk> { sdk ->
    request.keywords.forEach { (key, value) -> sdk.settings.setExtraParameter(key, value) }
}

/** A banner or MREC view on the request's ad unit, loaded through its listeners. */
internal fun requestAdMapper1(request: TmgAdRequest) = Function<ApplovinInit, Observable<TmgAdResponse>> { (config, sdk) ->
    val format = if (request.adType == AdType.Mrec) MaxAdFormat.MREC else MaxAdFormat.BANNER
    val view = MaxAdView(config.forRequest(request), format, sdk, TmgAds.uiContext())
    BannerListenerObservable.create(request, view, CompositeBannerListener()).map<TmgAdResponse> { it }
}

internal fun requestAdMapper2(request: TmgAdRequest) = Function<ApplovinInit, Observable<TmgAdResponse>> { (config, sdk) ->
    ApplovinRewardObservable.create(config, sdk, request).map<TmgAdResponse> { it }
}

internal fun requestAdMapper3(request: TmgAdRequest) = Function<ApplovinInit, Observable<TmgAdResponse>> { (config, sdk) ->
    ApplovinNativeAdObservable.create(config, sdk, request)
}

internal fun requestAdMapper4(request: TmgAdRequest) = Function<ApplovinInit, Observable<TmgAdResponse>> { (config, sdk) ->
    ApplovinInterstitialObservable.create(config, sdk, request).map<TmgAdResponse> { it }
}

/**
 * Whether the SDK may collect the user's location: this SDK version has no setting of its own for
 * it, so it is kept among the settings' extra parameters.
 */
internal var AppLovinSdkSettings.isLocationCollectionEnabled: Boolean
    get() = extraParameters[LOCATION_COLLECTION_ENABLED] == "true"
    set(value) = setExtraParameter(LOCATION_COLLECTION_ENABLED, value.toString())

private const val LOCATION_COLLECTION_ENABLED = "location_collection_enabled"
