/*
 * Adapts the Nimbus SDK to AdMediator and serves only view-type requests, as banners. A cached
 * stream turns each distinct ads config into a NimbusMediatorConfig, runs SDK init with the
 * data-usage signal, location provider and privacy storage, then emits that config. initialize
 * waits for the first emission, and requestAd builds banners against the emitted configs. Test
 * mode is seeded once from config and can be overridden through setTestMode.
 */
package com.lantabex.ads.mediator.nimbus

import com.adsbynimbus.Nimbus
import com.adsbynimbus.NimbusAdManager
import com.adsbynimbus.openrtb.request.EID
import com.adsbynimbus.openrtb.request.UID
import com.adsbynimbus.request.internal.globalExtendedIds
import com.lantabex.ads.AdsLogging
import com.lantabex.ads.TmgAds
import com.lantabex.ads.config.TmgAdsConfigRepository
import com.lantabex.ads.data.LocationProvider
import com.lantabex.ads.data.VendorLocationProvider
import com.lantabex.ads.mediator.AdMediator
import com.lantabex.ads.mediator.TmgAdRequest
import com.lantabex.ads.mediator.TmgAdResponse
import com.lantabex.ads.mediator.nimbus.config.NimbusMediatorConfig
import com.lantabex.ads.mediator.nimbus.internal.NimbusBannerObservable
import com.lantabex.ads.mediator.nimbus.internal.NimbusInitMaybe
import com.lantabex.ads.privacy.DataUsagePolicy
import com.lantabex.ads.privacy.DataUsagePolicyProducer
import com.lantabex.ads.privacy.IabUsPrivacyStorage
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import schedulers.SchedulerProvider
import java.util.concurrent.TimeUnit

class NimbusMediator(
    config: TmgAdsConfigRepository,
    dataUsagePolicyProducer: DataUsagePolicyProducer,
    vendorLocationProvider: VendorLocationProvider,
    private val iabUsPrivacyStorage: IabUsPrivacyStorage
) : AdMediator {

    /**
     * The lambda reads dataUsageAllowed, locationProvider and isTestMode, which are initialized
     * after this property, so the stream must not be subscribed during construction; cache() makes
     * later subscribers replay past configs instead of running init again.
     */
    private val sdkInit: Observable<NimbusMediatorConfig> =
        config.adsConfig
            .map { NimbusMediatorConfig(it) }
            .distinctUntilChanged()
            .flatMap { nimbusConfig ->
                // only set initial test mode value if not previously set
                if (isTestMode == null) isTestMode = nimbusConfig.isTestModeEnabled
                NimbusInitMaybe
                    .create(
                        TmgAds.uiContext(),
                        nimbusConfig,
                        dataUsageAllowed,
                        locationProvider,
                        iabUsPrivacyStorage,
                        isTestMode!!
                    )
                    .andThen(Observable.just(nimbusConfig))
            }
            .cache()

    private val dataUsagePolicy: Maybe<DataUsagePolicy> = dataUsagePolicyProducer.getPolicy(0)

    // defaults to false if the allowed signal cannot be determined
    private val dataUsageAllowed: Single<Boolean> = dataUsagePolicy
        .flatMapSingle { it.personalizedAdsAllowed }
        .onErrorReturnItem(false)

    private val locationProvider: Single<LocationProvider> =
        vendorLocationProvider.getLocationProvider(0)

    /**
     * Null until the first config is processed or setTestMode is called; once set, later configs
     * no longer change it.
     */
    var isTestMode: Boolean? = null
        private set

    /**
     * Each call adds the envelope as a UID, tagged with an rtiPartner ext, to the SDK's global
     * extended IDs under a fixed source.
     */
    fun addLiveRampId(envelope: String) = NimbusAdManager.globalExtendedIds
        .add(
            EID(
                "selmemex.com",
                setOf(
                    UID(
                        envelope,
                        ext = mapOf("rtiPartner" to "idl").toMutableMap()
                    )
                )
            )
        )

    override fun <T : AdMediator> findMediator(mediator: Class<T>): T? {
        // Class.cast throws ClassCastException when this is not a T, so check the type first.
        return if (mediator.isInstance(this)) mediator.cast(this) else null
    }

    /**
     * Completes after the first config has finished SDK init, and errors from the config or the
     * init propagate.
     */
    override fun initialize(): Completable {
        return sdkInit.firstElement().ignoreElement()
    }

    override fun requestAd(request: TmgAdRequest): Observable<out TmgAdResponse> {
        AdsLogging.logd("NimbusMediator.requestAd $request", "NimbusMediator")

        return when {
            // Gating on initialize means no banner starts before the first init; each replayed
            // config then yields a banner after a 50 ms delay on SchedulerProvider's scheduler.
            request.adType.isViewType -> {
                initialize()
                    .andThen(sdkInit)
                    .delay(50, TimeUnit.MILLISECONDS)
                    .observeOn(SchedulerProvider.scheduler())
                    .flatMap {
                        NimbusBannerObservable.create(request, it)
                    }
            }
            else -> {
                // Unsupported types fail through the returned Observable instead of throwing from
                // this call.
                Observable.error(
                    NotImplementedError(
                        "Unsupported ad request type: ${request.adType}"
                    )
                )
            }
        }
    }

    /**
     * Later inits for new configs pass this value, and it is applied to the SDK right away.
     */
    fun setTestMode(testMode: Boolean) {
        isTestMode = testMode
        Nimbus.testMode = testMode
    }

    override fun destroy() {
        // no-op
    }

    override fun describe() = "NimbusMediator"
}
