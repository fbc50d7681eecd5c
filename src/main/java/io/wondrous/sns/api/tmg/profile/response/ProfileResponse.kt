package io.wondrous.sns.api.tmg.profile.response

import com.google.gson.annotations.SerializedName
import io.wondrous.sns.api.tmg.economy.model.TmgCurrencyBalance
import io.wondrous.sns.api.tmg.levels.model.TmgUserLevelProfileResponse
import io.wondrous.sns.api.tmg.profile.model.TmgBadge
import io.wondrous.sns.api.tmg.profile.model.TmgCounters
import io.wondrous.sns.api.tmg.profile.model.TmgLocation
import io.wondrous.sns.api.tmg.profile.model.TmgPrivacySettings
import io.wondrous.sns.api.tmg.profile.model.TmgProfilePhoto
import io.wondrous.sns.api.tmg.profile.model.TmgRelations
import io.wondrous.sns.api.tmg.profile.model.TmgUserBroadcastDetails
import io.wondrous.sns.api.tmg.profile.model.TmgVerificationBadge
import io.wondrous.sns.api.tmg.socialmedia.model.SocialMediaResponse

/**
 * A user's full profile as the server gives it, with the parts the request asked to include.
 */
data class ProfileResponse(
    val userId: String,
    val network: String,
    val lastSeen: Long?,
    val firstName: String?,
    val lastName: String?,
    val displayName: String?,
    val age: Int?,
    val gender: String?,
    val searchGender: String?,
    val profileImages: List<TmgProfilePhoto>?,
    val location: TmgLocation?,
    val about: String?,
    val liveAbout: String?,
    val interests: List<String>?,
    val badges: List<TmgBadge>?,
    val counters: TmgCounters?,
    val relations: TmgRelations?,
    val broadcastDetails: TmgUserBroadcastDetails?,
    val verificationBadges: List<TmgVerificationBadge>?,
    val ethnicity: List<String>?,
    @SerializedName("bodyType") val bodyTypes: List<String>?,
    val lookingFor: List<String>?,
    val relationshipStatus: String?,
    val height: Int?,
    val religion: String?,
    val hasChildren: String?,
    val education: String?,
    val smoker: String?,
    val interestedIn: String?,
    val meetPreference: String?,
    @SerializedName("covidVaccineStatus") val covidVaccinationStatus: String?,
    val orientation: String?,
    val isOfficial: Boolean?,
    val birthDate: Long?,
    val privacySettings: TmgPrivacySettings?,
    val languages: List<String>?,
    val online: Boolean?,
    val balance: TmgCurrencyBalance?,
    val level: TmgUserLevelProfileResponse?,
    val socialMediaResponse: SocialMediaResponse?
)
