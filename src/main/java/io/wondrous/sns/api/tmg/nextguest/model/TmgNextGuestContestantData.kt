package io.wondrous.sns.api.tmg.nextguest.model

import io.wondrous.sns.api.tmg.profile.model.TmgProfilePhoto

/**
 * The guest now on stage as the server gives it: [streamClientId] is the stream's numeric id as
 * text, [timeLeftSeconds] how long the guest stays.
 */
data class TmgNextGuestContestantData(
    val userNetworkId: String,
    val streamClientId: String,
    val timeLeftSeconds: Long,
    val firstName: String,
    val lastName: String?,
    val images: List<TmgProfilePhoto>?
)
