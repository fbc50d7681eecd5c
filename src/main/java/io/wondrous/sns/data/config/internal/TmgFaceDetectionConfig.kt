/*
 * Reads profile-photo face-detection settings from a ConfigContainer through experiment keys
 * declared in the companion object. Each getter looks up one experiment against the injected
 * config on every call, so nothing is cached per instance. Feature checks map a string feature id
 * to a pair of enabled and blocking flags, and callers ask isFeatureEnabled and isFeatureBlocking
 * separately for the same id. The Facebook-registration cutoff is parsed from a string value; if
 * that value is absent or unparseable, a fixed date built once in the companion is used instead.
 */
package io.wondrous.sns.data.config.internal

import io.wondrous.sns.data.config.ConfigContainer
import io.wondrous.sns.data.config.FaceDetectionConfig
import io.wondrous.sns.data.experiment.BooleanExperiment
import io.wondrous.sns.data.experiment.FloatExperiment
import io.wondrous.sns.data.experiment.IntegerExperiment
import io.wondrous.sns.data.experiment.StringExperiment
import io.wondrous.sns.data.experiment.booleanExperimentOf
import io.wondrous.sns.data.experiment.floatExperimentOf
import io.wondrous.sns.data.experiment.integerExperimentOf
import io.wondrous.sns.data.experiment.stringExperimentOf
import io.wondrous.sns.data.experiment.variant.BooleanVariant
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

class TmgFaceDetectionConfig(private val config: ConfigContainer = EmptyConfigContainer()) : FaceDetectionConfig {

    companion object {
        /**
         * Ids matched by isFeatureEnabled and isFeatureBlocking; firstPhoto and facebookReg are
         * matched as inline literals in those methods, so renaming an id means editing both
         * methods.
         */
        private const val ID_EXISTING_PROFILE_PHOTOS = "existingProfilePhotos"
        private const val ID_ROADBLOCK = "roadblock"
        private const val ID_POST_REG = "postReg"
        private const val ID_MIN_PHOTO_BLOCK = "minPhotoBlocker"
        private const val ID_NONE = "none"

        /**
         * Master switch read only by isProfilePhotoDetectionEnabled; no method here combines it
         * with the per-feature flags below.
         */
        val PROFILE_PHOTO_DETECTION_ENABLED = booleanExperimentOf("faceDetection.profilePhoto.enabled", BooleanVariant.OFF)
        val PROFILE_PHOTO_PARAMETER_MIN_FACES = integerExperimentOf("faceDetection.profilePhoto.criteria.minFaces", 1)
        /**
         * Defaults to Integer.MAX_VALUE, so by default there is no practical upper limit on the
         * face count.
         */
        val PROFILE_PHOTO_PARAMETER_MAX_FACES = integerExperimentOf("faceDetection.profilePhoto.criteria.maxFaces", Integer.MAX_VALUE)
        val PROFILE_PHOTO_PARAMETER_MIN_PROMINENCE = floatExperimentOf("faceDetection.profilePhoto.criteria.minArea", 0.15f)

        /**
         * Each feature has an enabled and a blocking flag, both declared with OFF; the pair is
         * chosen by feature id in the two feature-check methods.
         */
        val EXISTING_PROFILE_PHOTO_DETECTION_ENABLED = booleanExperimentOf("faceDetection.profilePhoto.existingPhoto.enabled", BooleanVariant.OFF)
        val EXISTING_PROFILE_PHOTO_DETECTION_BLOCKING = booleanExperimentOf("faceDetection.profilePhoto.existingPhoto.blocking", BooleanVariant.OFF)
        val ROADBLOCK_PROFILE_PHOTO_DETECTION_ENABLED = booleanExperimentOf("faceDetection.profilePhoto.roadblock.enabled", BooleanVariant.OFF)
        val ROADBLOCK_PROFILE_PHOTO_DETECTION_BLOCKING = booleanExperimentOf("faceDetection.profilePhoto.roadblock.blocking", BooleanVariant.OFF)
        val POST_REG_PROFILE_PHOTO_DETECTION_ENABLED = booleanExperimentOf("faceDetection.profilePhoto.postReg.enabled", BooleanVariant.OFF)
        val POST_REG_PROFILE_PHOTO_DETECTION_BLOCKING = booleanExperimentOf("faceDetection.profilePhoto.postReg.blocking", BooleanVariant.OFF)
        val MIN_PHOTO_BLOCKER_PROFILE_PHOTO_DETECTION_ENABLED = booleanExperimentOf("faceDetection.profilePhoto.minPhotoBlocker.enabled", BooleanVariant.OFF)
        val MIN_PHOTO_BLOCKER_PROFILE_PHOTO_DETECTION_BLOCKING = booleanExperimentOf("faceDetection.profilePhoto.minPhotoBlocker.blocking", BooleanVariant.OFF)
        val FIRST_PHOTO_PROFILE_PHOTO_DETECTION_ENABLED = booleanExperimentOf("faceDetection.profilePhoto.firstPhoto.enabled", BooleanVariant.OFF)
        val FIRST_PHOTO_PROFILE_PHOTO_DETECTION_BLOCKING = booleanExperimentOf("faceDetection.profilePhoto.firstPhoto.blocking", BooleanVariant.OFF)
        val FACEBOOK_REG_PROFILE_PHOTO_DETECTION_ENABLED = booleanExperimentOf("faceDetection.profilePhoto.facebookReg.enabled", BooleanVariant.OFF)
        val FACEBOOK_REG_PROFILE_PHOTO_DETECTION_BLOCKING = booleanExperimentOf("faceDetection.profilePhoto.facebookReg.blocking", BooleanVariant.OFF)

        /**
         * Parses a year, an unpadded month and a two-digit day, separated by hyphens; built lazily
         * on first use and shared by all instances.
         */
        private val fbRegDateFormat by lazy {
            SimpleDateFormat("y-M-dd", Locale.US)
        }

        val FACEBOOK_REG_PROFILE_PHOTO_DETECTION_REG_DATE = stringExperimentOf("faceDetection.profilePhoto.facebookReg.registrationDate")
        /**
         * Built once from a US-locale Calendar in the device's default time zone, so the resulting
         * instant depends on that zone.
         */
        private val FACEBOOK_REG_PROFILE_PHOTO_DETECTION_REG_DATE_DEFAULT = Calendar.getInstance(Locale.US)
                .run {
                    // clear() zeroes every field, including the time of day, so the Date falls at
                    // midnight and not at class-load time.
                    clear()
                    set(2020, Calendar.APRIL, 15) // fetch from config, fall back to April 15 2020
                    time
                }
        /**
         * Default is 24 × 3600 = 86400 seconds.
         */
        val FACEBOOK_REG_PROFILE_PHOTO_DETECTION_NON_BLOCKING_SECONDS = integerExperimentOf("faceDetection.profilePhoto.facebookReg.nonBlockingFrequencySeconds",
                TimeUnit.HOURS.toSeconds(24).toInt())
    }

    /**
     * A null config value skips parsing; runCatching turns a parse exception into null; in both
     * cases the elvis returns the fallback date.
     */
    override fun getFacebookRegMinRegistrationDate()
            = FACEBOOK_REG_PROFILE_PHOTO_DETECTION_REG_DATE
                .getValue(config)
                ?.let { runCatching { fbRegDateFormat.parse(it) }.getOrNull() }
                ?: FACEBOOK_REG_PROFILE_PHOTO_DETECTION_REG_DATE_DEFAULT

    /**
     * Widens to Long before converting, so the default 86400 seconds becomes 86400000 ms without
     * Int overflow.
     */
    override fun getFacebookRegNonBlockingMillis()
        = TimeUnit.SECONDS.toMillis(FACEBOOK_REG_PROFILE_PHOTO_DETECTION_NON_BLOCKING_SECONDS.getValue(config).toLong())

    override fun getProfilePhotoMaxFaces(): Int = PROFILE_PHOTO_PARAMETER_MAX_FACES.getValue(config)
    override fun getProfilePhotoMinFaces(): Int = PROFILE_PHOTO_PARAMETER_MIN_FACES.getValue(config)
    override fun getProfilePhotoMinProminence(): Float = PROFILE_PHOTO_PARAMETER_MIN_PROMINENCE.getValue(config)
    /**
     * Unknown ids count as blocking while none never blocks, so isFeatureBlocking("typo") is true
     * even though isFeatureEnabled("typo") is false.
     */
    override fun isFeatureBlocking(feature: String): Boolean {
        return when (feature) {
            ID_EXISTING_PROFILE_PHOTOS -> EXISTING_PROFILE_PHOTO_DETECTION_BLOCKING.isOn(config)
            ID_ROADBLOCK -> ROADBLOCK_PROFILE_PHOTO_DETECTION_BLOCKING.isOn(config)
            ID_MIN_PHOTO_BLOCK -> MIN_PHOTO_BLOCKER_PROFILE_PHOTO_DETECTION_BLOCKING.isOn(config)
            ID_POST_REG -> POST_REG_PROFILE_PHOTO_DETECTION_BLOCKING.isOn(config)
            "firstPhoto" -> FIRST_PHOTO_PROFILE_PHOTO_DETECTION_BLOCKING.isOn(config)
            "facebookReg" -> FACEBOOK_REG_PROFILE_PHOTO_DETECTION_BLOCKING.isOn(config)
            ID_NONE -> false
            else -> true // default is blocking
        }
    }

    /**
     * Defaults are inverted from isFeatureBlocking: none is always enabled and unknown ids are
     * disabled.
     */
    override fun isFeatureEnabled(feature: String): Boolean {
        return when (feature) {
            ID_EXISTING_PROFILE_PHOTOS -> EXISTING_PROFILE_PHOTO_DETECTION_ENABLED.isOn(config)
            ID_ROADBLOCK -> ROADBLOCK_PROFILE_PHOTO_DETECTION_ENABLED.isOn(config)
            ID_MIN_PHOTO_BLOCK -> MIN_PHOTO_BLOCKER_PROFILE_PHOTO_DETECTION_ENABLED.isOn(config)
            ID_POST_REG -> POST_REG_PROFILE_PHOTO_DETECTION_ENABLED.isOn(config)
            "firstPhoto" -> FIRST_PHOTO_PROFILE_PHOTO_DETECTION_ENABLED.isOn(config)
            "facebookReg" -> FACEBOOK_REG_PROFILE_PHOTO_DETECTION_ENABLED.isOn(config)
            ID_NONE -> true
            else -> false // default is disabled
        }
    }

    override fun isProfilePhotoDetectionEnabled(): Boolean = PROFILE_PHOTO_DETECTION_ENABLED.isOn(config)
}
