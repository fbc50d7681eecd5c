/*
 * A profile badge from the server; each field may be null.
 */
package io.wondrous.sns.api.tmg.profile.model

import java.util.Date

data class TmgBadge(
    val type: String?,
    val rank: Int?,
    val tier: Int?,
    val expiryDate: Date?
)
