/*
 * Carries the bouncers feature flag, user-click display mode and design switch.
 */
package io.wondrous.sns.data.config

data class BouncersConfig(
    val enabled: Boolean,
    val clickOnUserDisplay: ClickOnUserDisplay,
    val newDesign: Boolean
)
