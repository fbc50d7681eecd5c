package io.wondrous.sns.api.tmg.profile.model

import io.wondrous.sns.api.tmg.subscriptions.model.TmgSubscriptionPublic

/**
 * The short form of a user's profile that other responses embed.
 */
data class TmgProfile(
    val userId: String,
    val network: String,
    val firstName: String,
    val lastName: String?,
    val age: Int?,
    val gender: String?,
    val searchGender: String?,
    val profileImages: List<TmgProfilePhoto>?,
    val location: TmgLocation?,
    val relations: TmgRelations?,
    val broadcast: TmgUserBroadcastDetails?,
    val verificationBadges: List<TmgVerificationBadge>?,
    val meetPreference: String?,
    val languages: List<String>?,
    val isOfficial: Boolean?,
    val online: Boolean?,
    val lastSeen: Long?,
    val subscription: TmgSubscriptionPublic?
)
