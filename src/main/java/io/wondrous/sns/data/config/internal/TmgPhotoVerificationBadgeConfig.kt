/*
 * Exposes the verification.photoBadge keys of a ConfigContainer as PhotoVerificationBadgeConfig.
 * BADGE_ENABLED is a master switch: the login interstitial and every placement are on only when it
 * is. The confirmation dialog reads its own flag alone. Placement keys are built from the
 * placement name at call time, not declared up front.
 */
package io.wondrous.sns.data.config.internal

import io.wondrous.sns.data.config.ConfigContainer
import io.wondrous.sns.data.config.PhotoVerificationBadgeConfig
import io.wondrous.sns.data.config.PhotoVerificationBadgeConfirmationDialogConfig
import io.wondrous.sns.data.config.PhotoVerificationBadgeLoginInterstitialConfig
import io.wondrous.sns.data.experiment.booleanExperimentOf
import io.wondrous.sns.data.experiment.integerExperimentOf
import io.wondrous.sns.data.experiment.stringExperimentOf
import io.wondrous.sns.data.experiment.variant.BooleanVariant

/**
 * Every getter reads the container on each call. A placement (e.g. "miniProfile") is enabled only
 * while the badge itself is, and reads its own flag under verification.photoBadge.placements.
 */
class TmgPhotoVerificationBadgeConfig(
    private val config: ConfigContainer = EmptyConfigContainer()
) : PhotoVerificationBadgeConfig {

    override val isEnabled: Boolean get() = BADGE_ENABLED.isOn(config)

    /**
     * A null SKU from the string experiment is turned into an empty string, so callers never see
     * null.
     */
    override val sku: String get() = BADGE_SKU.getValue(config) ?: ""

    override val loginInterstitial: PhotoVerificationBadgeLoginInterstitialConfig
        get() = PhotoVerificationBadgeLoginInterstitialConfig(
            isEnabled = isEnabled && LOGIN_INTERSTITIAL_ENABLED.isOn(config),
            interval = LOGIN_INTERSTITIAL_INTERVAL.getValue(config)
        )

    override val confirmationDialog: PhotoVerificationBadgeConfirmationDialogConfig
        get() = PhotoVerificationBadgeConfirmationDialogConfig(isEnabled = CONFIRMATION_DIALOG_ENABLED.isOn(config))

    override fun isPlacementEnabled(placement: String): Boolean =
        isEnabled && booleanExperimentOf("verification.photoBadge.placements.$placement.enabled").isOn(config)

    override fun getPlacementConfig(placement: String): PhotoVerificationBadgeConfig.PlacementConfig =
        PhotoVerificationBadgeConfig.PlacementConfig()

    companion object {
        // The four badge descriptors name BooleanVariant.OFF or 0 explicitly as their second
        // argument.
        val BADGE_ENABLED = booleanExperimentOf("verification.photoBadge.enabled", BooleanVariant.OFF)
        val BADGE_SKU = stringExperimentOf("verification.photoBadge.sku")
        val LOGIN_INTERSTITIAL_ENABLED = booleanExperimentOf("verification.photoBadge.loginInterstitial.enabled", BooleanVariant.OFF)
        val LOGIN_INTERSTITIAL_INTERVAL = integerExperimentOf("verification.photoBadge.loginInterstitial.interval", 0)
        val CONFIRMATION_DIALOG_ENABLED = booleanExperimentOf("verification.photoBadge.confirmationDialog.enabled", BooleanVariant.OFF)
    }
}
