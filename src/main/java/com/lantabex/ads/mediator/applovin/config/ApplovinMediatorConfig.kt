package com.lantabex.ads.mediator.applovin.config

import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.lantabex.ads.AdType
import com.lantabex.ads.TmgAds
import com.lantabex.ads.config.TmgAdsConfigRepository
import com.lantabex.ads.config.mergeJsonElements
import com.lantabex.ads.config.mergeWith
import com.lantabex.ads.config.nestedAs
import com.lantabex.ads.config.toConfigContainer
import com.lantabex.ads.mediator.TmgAdRequest
import com.lantabex.ads.mediator.isGdprConsent
import io.reactivex.Observable
import io.wondrous.sns.data.config.ConfigContainer
import io.wondrous.sns.data.experiment.BooleanExperiment
import io.wondrous.sns.data.experiment.StringExperiment
import io.wondrous.sns.data.experiment.StringListExperiment
import io.wondrous.sns.data.experiment.variant.BooleanVariant

/**
 * Typed view over a ConfigContainer. Every getter reads the container again on each access and
 * caches nothing, so a value can change between two reads.
 */
class ApplovinMediatorConfig(private val config: ConfigContainer) {

    val sdkKey: String
        get() = SDK_KEY.getValue(config)
                ?: throw IllegalStateException("apiKey is null")

    val adUnitIdBanner: String
        get() = AD_UNIT_ID_BANNER.getValue(config)
                ?: throw IllegalStateException("banner.adUnitId is null")

    val adUnitIdMrec: String
        get() = AD_UNIT_ID_MREC.getValue(config)
                ?: throw IllegalStateException("mrec.adUnitId is null")

    val gdprAdUnitIdBanner: String?
        get() = GDPR_AD_UNIT_ID_BANNER.getValue(config)

    val gdprAdUnitIdMrec: String?
        get() = GDPR_AD_UNIT_ID_MREC.getValue(config)

    val adUnitIdReward: String?
        get() = AD_UNIT_ID_REWARD.getValue(config)

    val gdprAdUnitIdReward: String?
        get() = GDPR_AD_UNIT_ID_REWARD.getValue(config)

    val adUnitIdsNative: List<String>
        get() = AD_UNIT_IDS_NATIVE.getValue(config)

    val adUnitIdNative: String?
        get() = AD_UNIT_ID_NATIVE.getValue(config)

    val gdprAdUnitIdNative: String?
        get() = GDPR_AD_UNIT_ID_NATIVE.getValue(config)

    val gdprAdUnitIdsNative: List<String>
        get() = GDPR_AD_UNIT_IDS_NATIVE.getValue(config)

    val adUnitIdInterstitial: String?
        get() = AD_UNIT_ID_INTERSTITIAL.getValue(config)

    val gdprAdUnitIdInterstitial: String?
        get() = GDPR_AD_UNIT_ID_INTERSTITIAL.getValue(config)

    val rvCachingEnabled: Boolean
        get() = RV_CACHING_ENABLED.isOn(config)

    internal val isLocationEnabled: Boolean
        get() = LOCATION_ENABLED.isOn(config)

    /**
     * Picks the ad unit id for a request. A GDPR id is used only when isGdprConsent() is exactly
     * true; false and null both take the regular id. Types not listed here, and a required id that
     * is missing, throw IllegalStateException.
     */
    internal fun forRequest(request: TmgAdRequest): String {
        return when (request.adType) {
            AdType.Banner -> {
                if (request.isGdprConsent() == true && gdprAdUnitIdBanner != null) {
                    // The getter is custom, so Kotlin cannot smart-cast it after the null check.
                    // The !! reads the config a second time.
                    gdprAdUnitIdBanner!!
                } else {
                    // There is no GDPR id or no consent, so this falls back to the required id,
                    // which throws if the key is missing.
                    adUnitIdBanner
                }
            }
            AdType.Mrec -> {
                if (request.isGdprConsent() == true && gdprAdUnitIdMrec != null) {
                    gdprAdUnitIdMrec!!
                } else {
                    adUnitIdMrec
                }
            }
            AdType.RewardedVideo -> {
                if (request.isGdprConsent() == true && gdprAdUnitIdReward != null) {
                    gdprAdUnitIdReward!!
                } else {
                    // An optional id with no fallback: with no GDPR id in use and no rv key, the
                    // request fails here.
                    adUnitIdReward ?: error("adUnitId_reward must be set for RewardedVideo.")
                }
            }
            AdType.Native -> {
                // With consent, only the GDPR native keys are used. The non-GDPR native ids are
                // never used as a fallback, so a missing GDPR setup raises an error.
                if (request.isGdprConsent() == true) {
                    val adUnitIdsNativeMap = gdprAdUnitIdsNative
                    when {
                        adUnitIdsNativeMap.isNotEmpty() -> {
                            // The requested id wins if it is in the list, otherwise the first
                            // entry is used. For example, with ["a","b"], a request for "b" gets
                            // "b" and a request for "c" gets "a".
                            adUnitIdsNativeMap.find { it == request.adUnitId } ?: adUnitIdsNativeMap.first()
                        }
                        // The single id is only a fallback for an empty list. The builders below
                        // write only the list keys under native.
                        gdprAdUnitIdNative != null -> {
                            gdprAdUnitIdNative!!
                        }
                        else -> {
                            error("gdprAdUnitId_native must be set for Native.")
                        }
                    }
                } else {
                    val adUnitIdsNativeMap = adUnitIdsNative
                    when {
                        adUnitIdsNativeMap.isNotEmpty() -> {
                            // Same selection as the GDPR branch. An empty list falls through to
                            // the single id.
                            adUnitIdsNativeMap.find { it == request.adUnitId } ?: adUnitIdsNativeMap.first()
                        }
                        adUnitIdNative != null -> {
                            adUnitIdNative!!
                        }
                        else -> {
                            error("adUnitId_native must be set for Native.")
                        }
                    }
                }
            }
            AdType.Interstitial -> {
                if (request.isGdprConsent() == true && gdprAdUnitIdInterstitial != null) {
                    gdprAdUnitIdInterstitial!!
                } else {
                    adUnitIdInterstitial ?: error("adUnitId_interstitial must be set for Interstitial.")
                }
            }
            else -> error("Unexpected ad type ${request.adType}")
        }
    }

    /**
     * Keys are dotted paths into the container. The builder below must produce the same nesting,
     * for example mediation -> applovin -> banner -> adUnitId. Renaming a segment on only one side
     * leaves the getter without a value.
     */
    companion object {
        private val SDK_KEY = StringExperiment.createExperiment("mediation.applovin.sdkKey")
        private val AD_UNIT_ID_BANNER = StringExperiment.createExperiment("mediation.applovin.banner.adUnitId")
        private val GDPR_AD_UNIT_ID_BANNER = StringExperiment.createExperiment("mediation.applovin.banner.gdprAdUnitId")
        private val AD_UNIT_ID_MREC = StringExperiment.createExperiment("mediation.applovin.mrec.adUnitId")
        private val GDPR_AD_UNIT_ID_MREC = StringExperiment.createExperiment("mediation.applovin.mrec.gdprAdUnitId")
        private val AD_UNIT_ID_REWARD = StringExperiment.createExperiment("mediation.applovin.rv.adUnitId")
        private val GDPR_AD_UNIT_ID_REWARD = StringExperiment.createExperiment("mediation.applovin.rv.gdprAdUnitId")
        private val AD_UNIT_ID_NATIVE = StringExperiment.createExperiment("mediation.applovin.native.adUnitId")
        private val GDPR_AD_UNIT_ID_NATIVE = StringExperiment.createExperiment("mediation.applovin.native.gdprAdUnitId")
        private val AD_UNIT_IDS_NATIVE = StringListExperiment.createExperiment("mediation.applovin.native.adUnitIds")
        private val GDPR_AD_UNIT_IDS_NATIVE = StringListExperiment.createExperiment("mediation.applovin.native.gdprAdUnitIds")
        private val AD_UNIT_ID_INTERSTITIAL = StringExperiment.createExperiment("mediation.applovin.interstitial.adUnitId")
        private val GDPR_AD_UNIT_ID_INTERSTITIAL = StringExperiment.createExperiment("mediation.applovin.interstitial.gdprAdUnitId")
        /**
         * This key and LOCATION_ENABLED live outside "mediation". The builder writes them under
         * cache.rv and privacy to match. The builder defaults (caching true, location false) line
         * up with the variants given here.
         */
        private val RV_CACHING_ENABLED = BooleanExperiment.createExperiment("cache.rv.applovinCachingEnabled", BooleanVariant.ON)
        private val LOCATION_ENABLED = BooleanExperiment.createExperiment("privacy.locationEnabled", BooleanVariant.OFF)

        /**
         * Creates a basic Applovin configuration container
         */
        @Deprecated("Remove once we have migrated to the shared config service")
        fun createApplovinConfigContainer(
            sdkKey: String,
            adUnitIdBanner: String,
            adUnitIdMrec: String,
            adUnitIdReward: String,
            gdprAdUnitIdBanner: String? = null,
            gdprAdUnitIdMrec: String? = null,
            gdprAdUnitIdReward: String? = null,
            locationEnabled: Boolean? = false,
            rvCachingEnabled: Boolean? = true,
        ): ConfigContainer {
            // The named argument adUnitIdsNative exists only on the full overload, so this call
            // resolves there. Native and interstitial are passed as null, so no entries are
            // written for them.
            return createApplovinConfigContainer(
                sdkKey = sdkKey,
                adUnitIdBanner = adUnitIdBanner,
                adUnitIdMrec = adUnitIdMrec,
                adUnitIdReward = adUnitIdReward,
                adUnitIdsNative = null,
                adUnitIdInterstitial = null,
                gdprAdUnitIdBanner = gdprAdUnitIdBanner,
                gdprAdUnitIdMrec = gdprAdUnitIdMrec,
                gdprAdUnitIdReward = gdprAdUnitIdReward,
                locationEnabled = locationEnabled,
                rvCachingEnabled = rvCachingEnabled
            )
        }

        /**
         * Helper method to create a simple ad container for applovin without gdpr ad unit ids
         * @param sdkKey Applovin sdk key
         * @param adUnitIdBanner Mediation banner ad unit id
         * @param adUnitIdMrec Mediation mrec ad unit id
         * @param adUnitIdReward Mediation reward video ad unit id
         * @param adUnitIdNative Mediation native ad unit id
         * @param adUnitIdInterstitial Mediation interstitial ad unit id
         */
        @Deprecated("Remove once we have migrated to the shared config service")
        fun createApplovinConfigContainer(
            sdkKey: String,
            adUnitIdBanner: String,
            adUnitIdMrec: String,
            adUnitIdReward: String,
            adUnitIdNative: String? = null,
            adUnitIdInterstitial: String? = null
        ): ConfigContainer = createApplovinConfigContainer(
            sdkKey = sdkKey,
            adUnitIdBanner = adUnitIdBanner,
            adUnitIdMrec = adUnitIdMrec,
            adUnitIdReward = adUnitIdReward,
            adUnitIdsNative = listOfNotNull(adUnitIdNative),
            adUnitIdInterstitial = adUnitIdInterstitial,
            gdprAdUnitIdBanner = null,
            gdprAdUnitIdMrec = null,
            gdprAdUnitIdReward = null,
            locationEnabled = false,
            rvCachingEnabled = true
        )

        /**
         * Helper method to create a simple ad container for applovin
         * @param sdkKey Applovin sdk key
         * @param adUnitIdBanner Mediation banner ad unit id
         * @param adUnitIdMrec Mediation mrec ad unit id
         * @param adUnitIdReward Mediation reward video ad unit id
         * @param adUnitIdNative Mediation native ad unit id
         * @param adUnitIdInterstitial Mediation interstitial ad unit id
         * @param gdprAdUnitIdBanner Mediation banner ad unit id for gdpr regions
         * @param gdprAdUnitIdMrec Mediation mrec ad unit id for gdpr regions
         * @param gdprAdUnitIdReward Mediation reward video ad unit id for gdpr regions
         * @param locationEnabled True if user has given consent we can access their location
         * @param rvCachingEnabled True if we cache rewarded video ads
         */
        @Deprecated("Remove once we have migrated to the shared config service")
        fun createApplovinConfigContainer(
            sdkKey: String,
            adUnitIdBanner: String,
            adUnitIdMrec: String,
            adUnitIdReward: String? = null,
            adUnitIdNative: String? = null,
            adUnitIdInterstitial: String? = null,
            gdprAdUnitIdBanner: String? = null,
            gdprAdUnitIdMrec: String? = null,
            gdprAdUnitIdReward: String? = null,
            locationEnabled: Boolean? = false,
            rvCachingEnabled: Boolean? = true,
        ): ConfigContainer = createApplovinConfigContainer(
            sdkKey = sdkKey,
            adUnitIdBanner = adUnitIdBanner,
            adUnitIdMrec = adUnitIdMrec,
            adUnitIdReward = adUnitIdReward,
            adUnitIdsNative = listOfNotNull(adUnitIdNative),
            adUnitIdInterstitial = adUnitIdInterstitial,
            gdprAdUnitIdBanner = gdprAdUnitIdBanner,
            gdprAdUnitIdMrec = gdprAdUnitIdMrec,
            gdprAdUnitIdReward = gdprAdUnitIdReward,
            locationEnabled = locationEnabled,
            rvCachingEnabled = rvCachingEnabled
        )

        /**
         * Helper method to create a simple ad container for applovin
         * @param sdkKey Applovin sdk key
         * @param adUnitIdBanner Mediation banner ad unit id
         * @param adUnitIdMrec Mediation mrec ad unit id
         * @param adUnitIdReward Mediation reward video ad unit id
         * @param adUnitIdsNative Mediation native ad unit ids
         * @param adUnitIdInterstitial Mediation interstitial ad unit id
         * @param gdprAdUnitIdBanner Mediation banner ad unit id for gdpr regions
         * @param gdprAdUnitIdMrec Mediation mrec ad unit id for gdpr regions
         * @param gdprAdUnitIdReward Mediation reward video ad unit id for gdpr regions
         * @param gdprAdUnitIdsNative Mediation native ad unit ids for gdpr regions
         * @param gdprAdUnitIdInterstitial Mediation interstitial ad unit id for gdpr regions
         * @param locationEnabled True if user has given consent we can access their location
         * @param rvCachingEnabled True if we cache rewarded video ads
         */
        @Deprecated("Remove once we have migrated to the shared config service")
        fun createApplovinConfigContainer(
            sdkKey: String,
            adUnitIdBanner: String,
            adUnitIdMrec: String,
            adUnitIdReward: String? = null,
            adUnitIdsNative: List<String?>? = null,
            adUnitIdInterstitial: String? = null,
            gdprAdUnitIdBanner: String? = null,
            gdprAdUnitIdMrec: String? = null,
            gdprAdUnitIdReward: String? = null,
            gdprAdUnitIdsNative: List<String?>? = null,
            gdprAdUnitIdInterstitial: String? = null,
            locationEnabled: Boolean? = false,
            rvCachingEnabled: Boolean? = true,
        ): ConfigContainer {

            // Each optional id that is null becomes an empty JsonObject, so the merge adds no key
            // for it rather than a JSON null. For example, banner "b" with GDPR id "g" gives
            // {"banner":{"adUnitId":"b","gdprAdUnitId":"g"}}, while banner "b" alone gives
            // {"banner":{"adUnitId":"b"}}.
            val appovinJson = mergeJsonElements(
                JsonPrimitive(sdkKey).nestedAs("sdkKey"),
                mergeJsonElements(
                    JsonPrimitive(adUnitIdBanner).nestedAs("adUnitId"),
                    gdprAdUnitIdBanner?.let { JsonPrimitive(it).nestedAs("gdprAdUnitId") }
                        ?: JsonObject(),
                ).nestedAs("banner"),
                mergeJsonElements(
                    JsonPrimitive(adUnitIdMrec).nestedAs("adUnitId"),
                    gdprAdUnitIdMrec?.let { JsonPrimitive(it).nestedAs("gdprAdUnitId") }
                        ?: JsonObject(),
                ).nestedAs("mrec"),
                mergeJsonElements(
                    adUnitIdReward?.let { JsonPrimitive(it).nestedAs("adUnitId") }
                        ?: JsonObject(),
                    gdprAdUnitIdReward?.let { JsonPrimitive(it).nestedAs("gdprAdUnitId") }
                        ?: JsonObject(),
                ).nestedAs("rv"),
                mergeJsonElements(
                    adUnitIdsNative?.let { TmgAds.gson.toJsonTree(it).nestedAs("adUnitIds") }
                        ?: JsonObject(),
                    gdprAdUnitIdsNative?.let { TmgAds.gson.toJsonTree(it).nestedAs("gdprAdUnitIds") }
                        ?: JsonObject(),
                ).nestedAs("native"),
                mergeJsonElements(
                    adUnitIdInterstitial?.let { JsonPrimitive(it).nestedAs("adUnitId") }
                        ?: JsonObject(),
                    gdprAdUnitIdInterstitial?.let { JsonPrimitive(it).nestedAs("gdprAdUnitId") }
                        ?: JsonObject(),
                ).nestedAs("interstitial"),
            ).nestedAs("applovin")

            // A null locationEnabled is written as false.
            val locationEnabledJson = mergeJsonElements(
                JsonPrimitive(locationEnabled ?: false).nestedAs("locationEnabled")
            ).nestedAs("privacy")

            // != false turns null into true: null -> true, true -> true, false -> false.
            val rvCachingJson = mergeJsonElements(
                JsonPrimitive(rvCachingEnabled != false).nestedAs("applovinCachingEnabled")
            ).nestedAs("rv").nestedAs("cache")

            // Wrapping applovin in "mediation" before the merge gives
            // {"mediation":{"applovin":…},"privacy":{…},"cache":{"rv":{…}}}. That is the shape the
            // companion keys read.
            return appovinJson
                .nestedAs("mediation")
                .mergeWith(locationEnabledJson)
                .mergeWith(rvCachingJson)
                .toConfigContainer()
        }

        /**
         * Helper method to create a simple repository using [createApplovinConfigContainer]
         * @param sdkKey Applovin sdk key
         * @param adUnitIdBanner Mediation banner ad unit id
         * @param adUnitIdMrec Mediation mrec ad unit id
         * @param adUnitIdReward Mediation reward video ad unit id - optional but you won't be able to run RV
         * video ads with this adapter
         * @param adUnitIdsNative Mediation native ad unit ids - optional but you won't be able to run Native
         * video ads with this adapter
         * @param adUnitIdInterstitial Mediation interstitial ad unit id - optional but you won't be able to run Interstitial
         * video ads with this adapter
         * @param gdprAdUnitIdBanner Mediation banner ad unit id for gdpr regions
         * @param gdprAdUnitIdMrec Mediation mrec ad unit id for gdpr regions
         * @param gdprAdUnitIdReward Mediation reward video ad unit id for gdpr regions
         * @param gdprAdUnitIdsNative Mediation native ad unit ids for gdpr regions
         * @param gdprAdUnitIdInterstitial Mediation interstitial ad unit id for gdpr regions
         * @param locationEnabled True if user has given consent we can access their location
         * @param rvCachingEnabled True if we cache rewarded video ads
         */
        @Deprecated("Remove once we have migrated to the shared config service")
        fun createTmgAdsConfigRepository(
            sdkKey: String,
            adUnitIdBanner: String,
            adUnitIdMrec: String,
            adUnitIdReward: String?,
            adUnitIdsNative: List<String?>?,
            adUnitIdInterstitial: String?,
            gdprAdUnitIdBanner: String?,
            gdprAdUnitIdMrec: String?,
            gdprAdUnitIdReward: String?,
            gdprAdUnitIdsNative: List<String?>?,
            gdprAdUnitIdInterstitial: String?,
            locationEnabled: Boolean,
            rvCachingEnabled: Boolean
        ): TmgAdsConfigRepository =
            object : TmgAdsConfigRepository {
                // The container is built inside getAdsConfig, so every call creates a fresh one
                // from the captured arguments. Null reward and interstitial ids become "", so
                // those keys are always written. A null native list becomes an empty list, which
                // is written as an empty array.
                override fun getAdsConfig(): Observable<ConfigContainer> = Observable.just(
                    createApplovinConfigContainer(
                        sdkKey = sdkKey,
                        adUnitIdBanner = adUnitIdBanner,
                        adUnitIdMrec = adUnitIdMrec,
                        adUnitIdReward = adUnitIdReward ?: "",
                        adUnitIdsNative = adUnitIdsNative ?: arrayListOf(),
                        adUnitIdInterstitial = adUnitIdInterstitial ?: "",
                        gdprAdUnitIdBanner = gdprAdUnitIdBanner,
                        gdprAdUnitIdMrec = gdprAdUnitIdMrec,
                        gdprAdUnitIdReward = gdprAdUnitIdReward,
                        gdprAdUnitIdsNative = gdprAdUnitIdsNative,
                        gdprAdUnitIdInterstitial = gdprAdUnitIdInterstitial,
                        locationEnabled = locationEnabled,
                        rvCachingEnabled = rvCachingEnabled
                    )
                )
            }

        /**
         * Helper method to create a simple repository using [createApplovinConfigContainer]
         * @param sdkKey Applovin sdk key
         * @param adUnitIdBanner Mediation banner ad unit id
         * @param adUnitIdMrec Mediation mrec ad unit id
         * @param adUnitIdReward Mediation reward video ad unit id - optional but you won't be able to run RV
         * video ads with this adapter
         * @param adUnitIdNative Mediation native ad unit id - optional but you won't be able to run Native
         * video ads with this adapter
         * @param adUnitIdInterstitial Mediation interstitial ad unit id - optional but you won't be able to run Interstitial
         * video ads with this adapter
         * @param gdprAdUnitIdBanner Mediation banner ad unit id for gdpr regions
         * @param gdprAdUnitIdMrec Mediation mrec ad unit id for gdpr regions
         * @param gdprAdUnitIdReward Mediation reward video ad unit id for gdpr regions
         * @param gdprAdUnitIdNative Mediation native ad unit id for gdpr regions
         * @param gdprAdUnitIdInterstitial Mediation interstitial ad unit id for gdpr regions
         * @param locationEnabled True if user has given consent we can access their location
         * @param rvCachingEnabled True if we cache rewarded video ads
         */
        @Deprecated("Remove once we have migrated to the shared config service")
        fun createTmgAdsConfigRepository(
            sdkKey: String,
            adUnitIdBanner: String,
            adUnitIdMrec: String,
            adUnitIdReward: String?,
            adUnitIdNative: String?,
            adUnitIdInterstitial: String?,
            gdprAdUnitIdBanner: String?,
            gdprAdUnitIdMrec: String?,
            gdprAdUnitIdReward: String?,
            gdprAdUnitIdNative: String?,
            gdprAdUnitIdInterstitial: String?,
            locationEnabled: Boolean,
            rvCachingEnabled: Boolean
        ): TmgAdsConfigRepository =
            object : TmgAdsConfigRepository {
                // listOfNotNull turns a null id into an empty list, not a list holding null.
                // Native then falls through to the single-id keys in forRequest.
                override fun getAdsConfig(): Observable<ConfigContainer> = Observable.just(
                    createApplovinConfigContainer(
                        sdkKey = sdkKey,
                        adUnitIdBanner = adUnitIdBanner,
                        adUnitIdMrec = adUnitIdMrec,
                        adUnitIdReward = adUnitIdReward ?: "",
                        adUnitIdsNative = listOfNotNull(adUnitIdNative),
                        adUnitIdInterstitial = adUnitIdInterstitial ?: "",
                        gdprAdUnitIdBanner = gdprAdUnitIdBanner,
                        gdprAdUnitIdMrec = gdprAdUnitIdMrec,
                        gdprAdUnitIdReward = gdprAdUnitIdReward,
                        gdprAdUnitIdsNative = listOfNotNull(gdprAdUnitIdNative),
                        gdprAdUnitIdInterstitial = gdprAdUnitIdInterstitial,
                        locationEnabled = locationEnabled,
                        rvCachingEnabled = rvCachingEnabled
                    )
                )
            }
    }
}
