package io.wondrous.sns.api.tmg.nextdate.response

import io.wondrous.sns.api.tmg.profile.model.TmgLocation
import io.wondrous.sns.api.tmg.profile.model.TmgProfilePhoto

/**
 * The user a date night was had with, as the date night responses give them.
 */
data class TmgDateUser(
    val networkUserId: String,
    val firstName: String,
    val lastName: String?,
    val images: List<TmgProfilePhoto>,
    val age: Int?,
    val location: TmgLocation?,
    val gender: String?
)
