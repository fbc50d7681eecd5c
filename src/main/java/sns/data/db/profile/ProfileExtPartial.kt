package sns.data.db.profile

import io.wondrous.sns.data.model.Gender
import io.wondrous.sns.data.model.SearchGender
import java.util.Locale

/**
 * The part of a member_profiles row (and its relations) that a full profile fills in.
 */
data class ProfileExtPartial(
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
    val photos: ArrayList<ProfilePhotoEntity>?,
    val verificationBadges: ArrayList<VerificationBadgeEntity>?,
    val showLocation: Boolean?,
    val showGDPRData: Boolean?,
    val languages: List<Locale>?,
    val lastSeen: Long?,
    val isOfficial: Boolean,
    val covidVaccinationStatus: String?,
    val religion: String?,
    val hasChildren: String?,
    val smoker: String?,
    val education: String?,
    val bodyType: List<String>?,
    val ethnicity: List<String>?,
    val lookingFor: List<String>?,
    val interests: List<String>?,
    val relations: RelationsEntity?,
    val orientation: String?
)
