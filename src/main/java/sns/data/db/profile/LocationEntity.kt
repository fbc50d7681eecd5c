package sns.data.db.profile

/**
 * A member's location as the member_profiles table keeps it (in its location column); any part
 * may be missing.
 */
data class LocationEntity(
    val country: String?,
    val state: String?,
    val city: String?,
    val lat: Double?,
    val lon: Double?
)
