/*
 * Puts the AppLovin SDK behind the AdMediator interface and serves ad requests through it. The SDK
 * is initialized from the ads config and the result is cached and shared, and each successful
 * initialization records which ad types have a usable ad unit id for the current consent state.
 * Each ad request waits for initialization, rejects ad types that were not recorded, then applies
 * privacy settings, keywords and ad properties before handing the SDK result to a per-type mapper
 * on the main thread. The shared state is the recorded ad types, the init flag subject and the
 * diagnostics plugin.
 */
package com.lantabex.ads.mediator.applovin

import com.applovin.sdk.AppLovinPrivacySettings
import com.applovin.sdk.AppLovinSdk
import com.lantabex.ads.AdType
import com.lantabex.ads.AdsLogging
import com.lantabex.ads.TmgAds
import com.lantabex.ads.applovin.APPLOVIN_VENDOR_ID
import com.lantabex.ads.config.TmgAdsConfigRepository
import com.lantabex.ads.data.LocationProvider
import com.lantabex.ads.data.vendorLocationProvider
import com.lantabex.ads.exceptions.EmptyAdUnitIdException
import com.lantabex.ads.mediator.AdMediator
import com.lantabex.ads.mediator.TmgAdRequest
import com.lantabex.ads.mediator.TmgAdResponse
import com.lantabex.ads.mediator.addExtras
import com.lantabex.ads.mediator.addKeywords
import com.lantabex.ads.mediator.applovin.config.ApplovinMediatorConfig
import com.lantabex.ads.mediator.applovin.internal.ApplovinInitMaybe
import com.lantabex.ads.mediator.applovin.internal.AppLovinDiagnostics
import com.lantabex.ads.mediator.traits.VendorSdkProperties
import com.lantabex.ads.plugin.PluginsRegistry
import com.lantabex.ads.privacy.DataUsagePolicyProducer

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function4
import io.reactivex.subjects.BehaviorSubject

import kotlin.NotImplementedError

/**
 * isGdprConsented defaults to false, so without it only the non-GDPR ad unit ids are recorded and
 * requests carry a false consent extra.
 */
class ApplovinMediator(
    config: TmgAdsConfigRepository,
    dataUsagePolicyProducer: DataUsagePolicyProducer,
    private val plugins: PluginsRegistry = PluginsRegistry.singleton,
    private val isGdprConsented: Single<Boolean> = Single.just(false)
) : AdMediator {

    /**
     * Flattens the legacy config into a config repository and passes no consent source, so consent
     * falls back to the primary constructor's default of false.
     */
    @Deprecated("Use primary constructor")
    constructor(
        config: ApplovinMediatorConfig,
        dataUsagePolicyProducer: DataUsagePolicyProducer,
        plugins: PluginsRegistry = PluginsRegistry.singleton
    ) : this(
        ApplovinMediatorConfig.createTmgAdsConfigRepository(
            config.sdkKey,
            config.adUnitIdBanner,
            config.adUnitIdMrec,
            config.adUnitIdReward,
            config.adUnitIdNative,
            config.adUnitIdInterstitial,
            config.gdprAdUnitIdBanner,
            config.gdprAdUnitIdMrec,
            config.gdprAdUnitIdReward,
            config.gdprAdUnitIdNative,
            config.gdprAdUnitIdInterstitial,
            config.isLocationEnabled,
            config.rvCachingEnabled
        ), dataUsagePolicyProducer, plugins
    )

    /**
     * The setter unmounts the previous plugin before mounting the new one, so assigning null only
     * unmounts.
     */
    private var diagnostics: AppLovinDiagnostics? = null
        set(value) {
            field?.also { plugins.unmountPlugin(it) }

            value?.also { plugins.mountPlugin(it) }

            field = value
        }

    /**
     * Starts false and turns true on a successful init; because it is a BehaviorSubject, late
     * subscribers get the latest value at once.
     */
    internal val sdkInitSubject = BehaviorSubject.createDefault(false)

    /**
     * distinctUntilChanged skips re-initializing when a config maps to an equal value.
     * switchMapMaybe drops an init still in flight when a new config arrives. cache() makes every
     * subscriber here share one upstream run instead of starting init again.
     */
    private val sdkInit = config.adsConfig.map(sdkInitMapper)
        .distinctUntilChanged().switchMapMaybe {
        ApplovinInitMaybe.create(TmgAds.uiContext(), it, isGdprConsented)
            .doOnSuccess { sdk ->
                sdkInitSubject.onNext(true)
                if (TmgAds.isInternalBuild()) {
                    diagnostics = sdk.let(::AppLovinDiagnostics)
                }

                // requestAd checks this list right after initialize completes, so it must be
                // filled here; blockingGet holds the callback thread until the consent Single
                // emits.
                setInitializedAdTypes(it, isGdprConsented.blockingGet())
            }
            .map(sdkInitResultMapper(it))
    }.cache()

    private val locationProvider = plugins.vendorLocationProvider.getLocationProvider(
        APPLOVIN_VENDOR_ID
    )

    private val dataUsagePolicy = dataUsagePolicyProducer.getPolicy(APPLOVIN_VENDOR_ID)

    /**
     * A policy error counts as data use not allowed, which leads to non-personalized settings.
     */
    private val dataUsageAllowed =
        dataUsagePolicy.flatMapSingle(dataUsageAllowedMapper).onErrorReturnItem(false)

    /**
     * Each subscription zips all four sources again, but sdkInit is cached, so running this for
     * every request does not re-initialize the SDK.
     */
    private val configurePrivacy = Single.zip(
        dataUsageAllowed,
        config.adsConfig.firstOrError().map(configurePrivacyConfigMapper),
        sdkInit.firstOrError().map(configurePrivacySdkMapper),
        locationProvider,
        Function4 { personalizedAdsAllowed: Boolean, privacyCfg: ApplovinMediatorConfig, sdk: AppLovinSdk, location: LocationProvider ->
            AppLovinPrivacySettings.setDoNotSell(
                !personalizedAdsAllowed,
                TmgAds.uiContext()
            )
            // Both calls follow one flag: when it is false, do-not-sell is set to true and user
            // consent to false.
            AppLovinPrivacySettings.setHasUserConsent(
                personalizedAdsAllowed,
                TmgAds.uiContext()
            )

            // Example: with isLocationEnabled true but data use not allowed, collection is still
            // false.
            sdk.settings.isLocationCollectionEnabled =
                personalizedAdsAllowed && privacyCfg.isLocationEnabled

            // Every mounted plugin that implements VendorSdkProperties gets the same flags and the
            // last known location.
            plugins.plugins().filterIsInstance<VendorSdkProperties>().forEach {
                it.updateLocation(
                    personalizedAdsAllowed,
                    privacyCfg.isLocationEnabled,
                    location.lastKnownLocation
                )
            }
        }
    ).ignoreElement()

    override fun initialize(): Completable {
        // Completes once the cached stream yields its first SDK result and passes on an init
        // error.
        return sdkInit.firstElement().ignoreElement()
    }

    /**
     * hide() keeps callers from casting back to the subject and pushing values.
     */
    fun isSdkInitialized(): Observable<Boolean> {
        return sdkInitSubject.hide()
    }

    /**
     * Only detaches the diagnostics plugin; the SDK stays initialized.
     */
    override fun destroy() {
        diagnostics = null
    }

    override fun requestAd(request: TmgAdRequest): Observable<out TmgAdResponse> {
        // A waterfallRequestId of 0 marks the first request of a waterfall. The consent extra is
        // read synchronously with blockingGet.
        val adRequest = request
            .let { req ->
                // the first request of a waterfall is marked by a keyword
                if (req.waterfallRequestId == 0) req.addKeywords(mapOf("first_request" to "1"))
                else req
            }.addExtras(mapOf("tmg.gdpr.consent" to isGdprConsented.blockingGet()))

        AdsLogging.logd("ApplovinMediator.requestAd $adRequest", "ApplovinMediator")

        // The steps run in this order: type check, privacy, keywords, ad properties, then the
        // first SDK result, which the mappers observe on the main thread.
        val newRequest =
            initialize()
                .doOnComplete {
                    // Throwing inside doOnComplete turns into an error on the returned Observable.
                    // Example: consent true with an empty gdprAdUnitIdReward means RewardedVideo
                    // was not recorded, so the request fails here.
                    if (!initializedAdTypes.contains(request.adType)) {
                        AdsLogging.loge("Unsupported ad request type: ${request.adType}", "ApplovinMediator")
                        throw EmptyAdUnitIdException("Unsupported ad request type: ${request.adType}")
                    }
                }
                .andThen(configurePrivacy)
                .andThen(configureTmgKeywords(adRequest))
                .andThen(configureAdProperties(adRequest))
                .andThen(sdkInit.take(1))
                .observeOn(AndroidSchedulers.mainThread())

        // isViewType is tested first, so every type for which it is true goes to requestAdMapper1.
        // A type that matches no branch errors at once, without waiting for init.
        return when {
            request.adType.isViewType -> {
                newRequest
                    .flatMap(requestAdMapper1(adRequest))

            }

            request.adType == AdType.RewardedVideo -> {
                newRequest.flatMap(requestAdMapper2(adRequest))
            }
            request.adType == AdType.Native -> {
                newRequest.flatMap(requestAdMapper3(adRequest))
            }
            request.adType == AdType.Interstitial -> {
                newRequest
                    .flatMap(requestAdMapper4(adRequest))
            }

            else -> Observable.error(NotImplementedError("Unsupported ad request type: ${request.adType}"))
        }
    }

    override fun describe(): String {
        return "ApplovinMediator"
    }

    /**
     * Runs for every request and applies request-specific properties to the first SDK result.
     */
    private fun configureAdProperties(req: TmgAdRequest): Completable {
        return sdkInit.firstOrError()
            .map(configureAdPropertiesSdkMapper)
            .doOnSuccess(
                configureAdPropertiesConsumer(req)
            ).ignoreElement()
    }

    /**
     * Runs for every request and applies the request's keywords to the first SDK result.
     */
    private fun configureTmgKeywords(req: TmgAdRequest): Completable {
        return sdkInit.firstOrError()
            .map(configureTmgKeywordsSdkMapper)
            .doOnSuccess(
                configureTmgKeywordsConsumer(req)
            ).ignoreElement()
    }


    /**
     * Rebuilt on each successful init and read by requestAd.
     */
    private val initializedAdTypes = mutableListOf<AdType>()

    // Registers every ad type that has an ad unit id for the current consent state
    internal fun setInitializedAdTypes(
        config: ApplovinMediatorConfig,
        isGdprConsented: Boolean
    ) {
        // Clearing first keeps types from an earlier config or consent state from carrying over.
        initializedAdTypes.clear()
        if (isGdprConsented) {
            if (!config.gdprAdUnitIdBanner.isNullOrEmpty()) {
                initializedAdTypes.add(AdType.Banner)
            }
            if (!config.gdprAdUnitIdMrec.isNullOrEmpty()) {
                initializedAdTypes.add(AdType.Mrec)
            }
            // Native counts as available when either the single id or the id list is set.
            if (config.gdprAdUnitIdNative.isNullOrEmpty().not() || config.gdprAdUnitIdsNative.isNotEmpty()) {
                initializedAdTypes.add(AdType.Native)
            }
            if (config.gdprAdUnitIdReward.isNullOrEmpty().not()) {
                initializedAdTypes.add(AdType.RewardedVideo)
            }
        } else {
            if (config.adUnitIdBanner.isNotEmpty()) {
                initializedAdTypes.add(AdType.Banner)
            }
            if (config.adUnitIdMrec.isNotEmpty()) {
                initializedAdTypes.add(AdType.Mrec)
            }
            if (config.adUnitIdNative.isNullOrEmpty().not() || config.gdprAdUnitIdsNative.isNotEmpty()) {
                initializedAdTypes.add(AdType.Native)
            }
            if (config.adUnitIdReward.isNullOrEmpty().not()) {
                initializedAdTypes.add(AdType.RewardedVideo)
            }
        }

        // Interstitial sits outside the consent branch and is decided by the non-GDPR id alone.
        if (config.adUnitIdInterstitial.isNullOrEmpty().not()) {
            initializedAdTypes.add(AdType.Interstitial)
        }
    }

}
