/*
 * A single on/off switch for a confirmation dialog, false when omitted.
 */
package io.wondrous.sns.data.config

data class PhotoVerificationBadgeConfirmationDialogConfig(
        val isEnabled: Boolean = false,
)
