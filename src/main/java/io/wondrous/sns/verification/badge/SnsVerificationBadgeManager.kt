package io.wondrous.sns.verification.badge

import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.model.SnsUserDetails
import io.wondrous.sns.data.model.SnsUserDetailsKt
import javax.inject.Inject

/**
 * Tells whether a user carries the verification badge.
 */
class SnsVerificationBadgeManager @Inject constructor(
    configRepository: ConfigRepository
) {

    companion object {
        /**
         * True when the user has a voluntary verification badge; a null user is not verified.
         */
        @JvmStatic
        fun isVerified(userDetails: SnsUserDetails?): Boolean = with(SnsUserDetailsKt) { userDetails.isVerified() }
    }
}
