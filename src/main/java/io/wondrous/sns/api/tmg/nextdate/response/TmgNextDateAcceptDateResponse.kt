package io.wondrous.sns.api.tmg.nextdate.response

import io.wondrous.sns.api.tmg.profile.model.TmgProfilePhoto

/**
 * An accepted date: the photos of both sides and, when given, whether Date Night is unlocked.
 */
data class TmgNextDateAcceptDateResponse(
    val images: Images,
    val dateNight: TmgDateNightBroadcastResponse?
) {
    data class Images(
        val broadcaster: TmgProfilePhoto?,
        val participant: TmgProfilePhoto?
    )
}
