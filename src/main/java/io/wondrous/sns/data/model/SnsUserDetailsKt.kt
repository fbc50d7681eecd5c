/*
 * Read-only contract for a user's profile fields, with default getters for a few derived values
 * and a verification check. profilePicture returns the square image, tmgUserId joins the network
 * user id with the social network's enum name through UserIds, and getBadgeTier returns TIER_NONE
 * unless overridden. Implementers supply every other field, plus fetchIfNeeded, which yields an
 * SnsUserDetails through an RxJava Single.
 */
package io.wondrous.sns.data.model

import io.reactivex.Single
import io.wondrous.sns.data.model.userids.UserIds

interface SnsUserDetailsKt {

    val bodyTypes: List<String>

    val city: String?

    val country: String?

    val displayName: String?

    val education: String?

    val ethnicity: List<String>

    val firstName: String

    val fullName: String?

    val gender: Gender

    val hasChildren: String?

    val height: String?

    val isDataAvailable: Boolean

    val isTopGifter: Boolean

    val isTopStreamer: Boolean

    val lastName: String?

    val lookingFor: List<String>

    val networkUserId: String

    val objectId: String

    val age: Int

    val profilePicLarge: String?

    val profilePicSquare: String?

    /**
     * The square picture, as the one shown for the user in lists and tiles.
     */
    val profilePicture: String?
        get() = profilePicSquare

    val relations: SnsRelations?

    val relationshipStatus: String?

    val religion: String

    val smoker: String

    val socialNetwork: SnsSocialNetwork

    val state: String?

    val tmgUserId: String
        get() = UserIds.toUserId(networkUserId, socialNetwork.name)

    val user: SnsUser

    val userBroadcastDetails: SnsUserBroadcastDetails?

    val verificationBadges: List<SnsVerificationBadge>

    val viewerLevelId: String?

    fun fetchIfNeeded(): Single<SnsUserDetails>

    /**
     * Implementations that have no tier data inherit this default and need not override it.
     */
    fun getBadgeTier(): SnsBadgeTier = SnsBadgeTier.TIER_NONE

    companion object {

        // True when at least one badge is of the "voluntary" type
        private fun List<SnsVerificationBadge>?.isVerified(): Boolean =
            this
                ?.takeIf { it.isNotEmpty() }
                ?.any { it.type == "voluntary" }
                ?: false

        @JvmStatic
        fun SnsUserDetails?.isVerified(): Boolean = this?.verificationBadges.isVerified()
    }
}
