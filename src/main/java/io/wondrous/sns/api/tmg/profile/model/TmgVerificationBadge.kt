/*
 * A verification badge the user holds and when it was granted.
 */
package io.wondrous.sns.api.tmg.profile.model

import java.util.Date

data class TmgVerificationBadge(
    val type: String,
    val grantDate: Date?
)
