package io.wondrous.sns.api.tmg.profile.model

/**
 * One profile photo as the server gives it: its id and the urls of its square and large images.
 */
data class TmgProfilePhoto(
    val id: String?,
    val square: String?,
    val large: String?
)
