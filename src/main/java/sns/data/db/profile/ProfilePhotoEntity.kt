package sns.data.db.profile

/**
 * A profile photo as the member_profiles table keeps it (in its profile_photos column): its small
 * and large image and the id of the photo.
 */
data class ProfilePhotoEntity(
    val small: String?,
    val large: String?,
    val blockId: String?
)
