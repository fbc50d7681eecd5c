/*
 * Exposes FaceUnity settings read from a ConfigContainer through experiment keys declared in the
 * companion object. Most getters pass a value through unchanged. getBundles combines two keys into
 * a FaceUnityBundle, and getLicenseKey decodes a Base64 string into bytes.
 */
package io.wondrous.sns.data.config.internal

import com.meetme.util.kt.decodeBase64
import io.wondrous.sns.data.config.ConfigContainer
import io.wondrous.sns.data.config.FaceUnityBundle
import io.wondrous.sns.data.config.FaceUnityConfig
import io.wondrous.sns.data.config.LegacyHostAppConfig
import io.wondrous.sns.data.experiment.BooleanExperiment
import io.wondrous.sns.data.experiment.IntegerExperiment
import io.wondrous.sns.data.experiment.StringExperiment
import io.wondrous.sns.data.experiment.StringListExperiment
import io.wondrous.sns.data.experiment.booleanExperimentOf
import io.wondrous.sns.data.experiment.integerExperimentOf
import io.wondrous.sns.data.experiment.stringExperimentOf
import io.wondrous.sns.data.experiment.stringListExperimentOf
import io.wondrous.sns.data.experiment.variant.BooleanVariant

class TmgFaceUnityConfig(
        private val config: ConfigContainer = EmptyConfigContainer(),

        @Deprecated("Only used for licenseKey fallback")
        private val legacyHostAppConfig: LegacyHostAppConfig) : FaceUnityConfig {

    companion object {
        val IS_ENABLED = booleanExperimentOf("faceUnity.enabled", BooleanVariant.OFF)

        /**
         * Default lifetime is 21 days, returned unchanged by getBundlesLocalStorageLifeTimeInDays.
         */
        val BUNDLES_LOCAL_STORAGE_LIFE_TIME_IN_DAYS = integerExperimentOf("faceUnity.bundlesLocalStorageLifeTimeInDays",
                21)
        /**
         * Defaults to an empty list, so no devices are listed unless the config supplies some.
         */
        val BLACKLIST = stringListExperimentOf("faceUnity.blacklist", emptyList())

        /** Tracked features default to 'background' and 'facemask' */
        val TRACKED_FEATURES = stringListExperimentOf("faceUnity.trackingFeatures", listOf("background", "facemask"))

        /**
         * These three keys declare no default, so the string getters may yield null; getBundles
         * and getLicenseKey handle that case.
         */
        val LICENSE_KEY = stringExperimentOf("faceUnity.licenseKey")
        val BUNDLES_DOWNLOAD_RETRY_COUNT = integerExperimentOf("faceUnity.bundles.retryCount")
        val BUNDLES_DOWNLOAD_BASE_URL = stringExperimentOf("faceUnity.bundles.baseURL")
    }

    override fun getBlacklistedDevices(): List<String> = BLACKLIST.getValue(config)

    /**
     * Builds a new bundle on every call and widens the retry count to Long. Trailing slashes are
     * stripped from the base URL, so cdn/bundles// becomes cdn/bundles; a missing URL stays null.
     */
    override fun getBundles() = FaceUnityBundle(
            retryCount = BUNDLES_DOWNLOAD_RETRY_COUNT.getValue(config).toLong(),
            baseUrl = BUNDLES_DOWNLOAD_BASE_URL.getValue(config)?.trimEnd('/'))

    override fun getBundlesLocalStorageLifeTimeInDays(): Int {
        return BUNDLES_LOCAL_STORAGE_LIFE_TIME_IN_DAYS.getValue(config)
    }

    override fun getEnabled() = IS_ENABLED.isOn(config)
    /**
     * When the key is absent, the bytes of the fallback literal are returned, so callers never
     * receive null.
     */
    override fun getLicenseKey(): ByteArray {
        return LICENSE_KEY.getValue(config)?.decodeBase64()
                ?: "".toByteArray()
    }

    override fun getTrackedFeatures(): List<String> {
        return TRACKED_FEATURES.getValue(config)
    }
}
