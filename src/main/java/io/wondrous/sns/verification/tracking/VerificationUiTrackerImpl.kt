/*
 * Reports two verification badge blocker UI events to the logger: the blocker being viewed and its
 * verify button being clicked. Each event carries a bundle with one entry under KEY_SOURCE,
 * holding the caller's source, which may be null.
 */
package io.wondrous.sns.verification.tracking

import com.meetme.util.android.Bundles
import io.wondrous.sns.logger.SnsLogger

internal class VerificationUiTrackerImpl(
    private val logger: SnsLogger
) : VerificationUiTracker {

    override fun trackViewVerifiedBadgeBlocker(source: String?) {
        logger.track(
            EVENT_VIEW_BADGE_BLOCKER,
            Bundles.of(KEY_SOURCE, source)
        )
    }

    override fun trackClickVerifiedBadgeBlockerVerifyButton(source: String?) {
        logger.track(
            EVENT_CLICK_BADGE_BLOCKER_VERIFY,
            Bundles.of(KEY_SOURCE, source)
        )
    }

    companion object {
        const val KEY_SOURCE = "source"
        const val EVENT_VIEW_BADGE_BLOCKER = "viewVerificationBadgeBlocker"
        const val EVENT_CLICK_BADGE_BLOCKER_VERIFY = "clickVerificationBadgeBlockerVerify"
    }
}
