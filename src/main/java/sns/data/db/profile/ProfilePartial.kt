package sns.data.db.profile

import io.wondrous.sns.data.model.Gender
import io.wondrous.sns.data.model.SearchGender
import java.util.Locale

/**
 * The part of a member_profiles row that a profile summary fills in; the row's other columns keep
 * what they hold.
 */
data class ProfilePartial(
    val id: String,
    val userNetwork: String,
    val firstName: String?,
    val lastName: String?,
    val age: Int?,
    val gender: Gender?,
    val searchGender: SearchGender?,
    val location: LocationEntity?,
    val profileImages: List<ProfilePhotoEntity>?,
    val verificationBadges: List<VerificationBadgeEntity>?,
    val languages: List<Locale>?,
    val lastSeen: Long?,
    val isOfficial: Boolean
)
