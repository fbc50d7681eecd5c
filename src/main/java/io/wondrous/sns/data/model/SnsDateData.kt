package io.wondrous.sns.data.model

import java.util.Date

/**
 * A past date with [user], as the dates history lists it.
 */
data class SnsDateData(
    val date: Date,
    val status: String?,
    val user: SnsDateUser
) {
    val userInfo: SnsDateUser get() = user
}
