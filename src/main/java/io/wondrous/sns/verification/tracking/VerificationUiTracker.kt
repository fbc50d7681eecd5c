package io.wondrous.sns.verification.tracking

/**
 * Tracks what the user sees and taps on the verified-badge blocker.
 */
interface VerificationUiTracker {

    fun trackViewVerifiedBadgeBlocker(source: String?)

    fun trackClickVerifiedBadgeBlockerVerifyButton(source: String?)
}
