package io.wondrous.sns.data.model

import java.util.Date

/**
 * A verification a user has passed: its type and when it was granted.
 */
data class SnsVerificationBadge(
    val serverType: String,
    val grantedDate: Date?
) {
    val type: String
        get() = serverType
}
