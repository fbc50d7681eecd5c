/*
 * Exposes verification settings, such as liveness parameters, license values, an encryption key,
 * terms and web URLs and a reward amount. Each property reads its experiment from a
 * ConfigContainer on every access. The web base URL is passed through TmgWebApi.sign before it is
 * returned. The email-consent flag also takes a condition built from shouldUseAlternate, so the
 * web-flow experiment feeds into it.
 */
package io.wondrous.sns.data.config.internal

import io.wondrous.sns.api.tmg.web.TmgWebApi
import io.wondrous.sns.data.config.ConfigContainer
import io.wondrous.sns.data.config.PhotoVerificationBadgeConfig
import io.wondrous.sns.data.config.VerificationConfig
import io.wondrous.sns.data.experiment.booleanExperimentOf
import io.wondrous.sns.data.experiment.integerExperimentOf
import io.wondrous.sns.data.experiment.stringExperimentOf
import io.wondrous.sns.data.experiment.variant.BooleanVariant

class TmgVerificationConfig(
    private val config: ConfigContainer = EmptyConfigContainer(),
    private val webApi: TmgWebApi
) : VerificationConfig {

    override val ageEstimationEnabled get() = VERIFICATION_PARAMS_AGE.isOn(config)
    override val enrollEnbled get() = VERIFICATION_PARAMS_ENROLL.isOn(config)
    override val faceMapEncryptionKey get() = FACE_MAP_ENCRYPTION_KEY.getValue(config)
    override val licenseKey get() = VERIFICATION_LICENSE_KEY.getValue(config)
    override val licenseText get() = VERIFICATION_LICENSE_TEXT.getValue(config)
    /**
     * A new badge config wrapping the same container is built on each access.
     */
    override val photoBadgeConfig: PhotoVerificationBadgeConfig get() = TmgPhotoVerificationBadgeConfig(config)
    override val rewardAmount get() = REWARD_AMOUNT.getValue(config)
    /**
     * Passes a condition derived from shouldUseAlternate to isOn, so this result involves both the
     * consent experiment and the web-flow experiment.
     */
    override val sendConsentViaEmail get() = VERIFICATION_SEND_CONSENT_VIA_EMAIL.isOn(config) { !shouldUseAlternate }
    override val shouldUseAlternate get() = VERIFICATION_SHOULD_USE_WEB.isOn(config)
    /**
     * The non-null assertion throws NullPointerException when the container yields no terms URL,
     * because TERMS_URL has no default.
     */
    override val termsUrl get() = TERMS_URL.getValue(config)!!
    /**
     * The result is null when no base URL is configured. Otherwise it is whatever webApi.sign
     * returns for the configured URL.
     */
    override val tmgVerificationBaseUrl get() = VERIFICATION_WEB_BASE_URL.getValue(config)?.let { webApi.sign(it) }

    companion object {
        val TERMS_URL = stringExperimentOf("verification.termsUrl")
        /**
         * Without a configured value, the reward amount is 100.
         */
        val REWARD_AMOUNT = integerExperimentOf("verification.rewardAmount", 100)
        val FACE_MAP_ENCRYPTION_KEY = stringExperimentOf("verification.faceMapEncryptionKey")
        val VERIFICATION_PARAMS_AGE = booleanExperimentOf("verification.liveness.parameters.age", BooleanVariant.OFF)
        val VERIFICATION_PARAMS_ENROLL = booleanExperimentOf("verification.liveness.parameters.enroll", BooleanVariant.OFF)
        val VERIFICATION_LICENSE_TEXT = stringExperimentOf("verification.liveness.licenseText")
        val VERIFICATION_LICENSE_KEY = stringExperimentOf("verification.liveness.licenseKey")
        val VERIFICATION_SHOULD_USE_WEB = booleanExperimentOf("verification.shouldUseWeb", BooleanVariant.OFF)
        /**
         * This is the only flag in this set whose default variant is ON.
         */
        val VERIFICATION_SEND_CONSENT_VIA_EMAIL = booleanExperimentOf("verification.sendConsentViaEmail", BooleanVariant.ON)
        val VERIFICATION_WEB_BASE_URL = stringExperimentOf("verification.tmgVerificationBaseUrl")
    }
}
