package sns.data.db.profile

import io.wondrous.sns.data.model.Gender
import io.wondrous.sns.data.model.SearchGender
import java.util.Locale

/**
 * A row of the profiles view: a member_profiles row with the member's relations joined in.
 */
data class ProfileEntity(
    val userId: String,
    val network: String,
    val firstName: String?,
    val lastName: String?,
    val displayName: String?,
    val age: Int?,
    val height: Int?,
    val birthDate: Long?,
    val gender: Gender?,
    val searchGender: SearchGender?,
    val about: String?,
    val liveAbout: String?,
    val interestedIn: String?,
    val location: LocationEntity?,
    val profilePhotos: List<ProfilePhotoEntity>?,
    val verificationBadges: List<VerificationBadgeEntity>?,
    val showLocation: Boolean?,
    val showGdprData: Boolean?,
    val languages: List<Locale>?,
    val lastSeen: Long?,
    val isOfficial: Boolean?,
    val covidVaccinationStatus: String?,
    val religion: String?,
    val hasChildren: String?,
    val smoker: String?,
    val education: String?,
    val bodyTypes: List<String>?,
    val ethnicity: List<String>?,
    val lookingFor: List<String>?,
    val interests: List<String>?,
    val orientation: String?,
    val online: Boolean?,
    val relations: RelationsEntity?
)
