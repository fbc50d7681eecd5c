@file:JvmName("SnsDateUserInfo")

package io.wondrous.sns.nextdate.util

import android.content.Context
import io.wondrous.sns.data.model.SnsDateUser
import io.wondrous.sns.util.Users

/**
 * The date's info line: age, gender and location, each only when asked for and known, joined with
 * ", ". With [hideIfNotEnoughData], a part asked for but unknown leaves the line empty (null).
 */
fun SnsDateUser.formatUserInfo(
    context: Context,
    showGender: Boolean,
    showLocation: Boolean,
    showAge: Boolean,
    hideIfNotEnoughData: Boolean
): String? {
    val ageText = age?.takeIf { showAge && it > 0 }?.toString()
    val genderText = if (showGender) Users.getGenderString(context, gender) else null
    val locationText = if (showLocation) Users.formatUserLocation(location.city, location.state, location.country) else null
    if (hideIfNotEnoughData &&
        ((showAge && ageText == null) || (showGender && genderText == null) || (showLocation && locationText == null))
    ) {
        return null
    }
    return listOfNotNull(ageText, genderText, locationText).filter { it.isNotEmpty() }.joinToString(", ")
}
