package io.wondrous.sns.api.tmg.leaderboards.model

import io.wondrous.sns.api.tmg.profile.model.TmgLocation
import io.wondrous.sns.api.tmg.profile.model.TmgProfilePhoto
import io.wondrous.sns.api.tmg.profile.model.TmgRelations
import io.wondrous.sns.api.tmg.profile.model.TmgUserBroadcastDetails
import io.wondrous.sns.api.tmg.profile.model.TmgVerificationBadge
import io.wondrous.sns.api.tmg.subscriptions.model.TmgSubscriptionPublic

/**
 * The user of a leaderboard entry; id is the user's network-qualified TMG id.
 */
data class TmgLeaderboardsUserDetails(
    val id: String,
    val firstName: String?,
    val lastName: String?,
    val images: List<TmgProfilePhoto>?,
    val location: TmgLocation?,
    val broadcast: TmgUserBroadcastDetails?,
    val relations: TmgRelations?,
    val verificationBadges: List<TmgVerificationBadge>?,
    val subscription: TmgSubscriptionPublic?
)
