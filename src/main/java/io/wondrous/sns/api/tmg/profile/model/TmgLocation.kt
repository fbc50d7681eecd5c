package io.wondrous.sns.api.tmg.profile.model

/**
 * A user's location as the server gives it: country, state, city and coordinates.
 */
data class TmgLocation(
    val country: String?,
    val state: String?,
    val city: String?,
    val lat: Double?,
    val lng: Double?
)
