/*
 * Wraps a Profile and answers every SnsUserDetails call by forwarding it to that profile. It adds
 * the page's counts, balance, levels, fans and social links. Convenience getters read relations
 * and the latest broadcast through the profile, and give defaults where data is missing.
 */
package io.wondrous.sns.data.model.metadata

import io.wondrous.sns.data.economy.CurrencyBalance
import io.wondrous.sns.data.model.Gifter
import io.wondrous.sns.data.model.Profile
import io.wondrous.sns.data.model.ProfilePhoto
import io.wondrous.sns.data.model.SnsBadgeTier
import io.wondrous.sns.data.model.SnsCounters
import io.wondrous.sns.data.model.SnsMostRecentBroadcast
import io.wondrous.sns.data.model.SnsRelations
import io.wondrous.sns.data.model.SnsUserDetails
import io.wondrous.sns.data.model.SocialMediaInfo
import io.wondrous.sns.data.model.TmgUserId
import io.wondrous.sns.data.model.levels.UserLevelProfile

/**
 * A streamer's profile page: the profile itself, its counts, the streamer's balance and levels,
 * their top fans and their social media accounts.
 */
data class StreamerProfile(
    val profile: Profile,
    val counts: SnsCounters?,
    val balance: CurrencyBalance?,
    val userLevelProfile: UserLevelProfile?,
    val leaderboardItems: List<Gifter>?,
    val socialMedia: List<SocialMediaInfo>?
) : SnsUserDetails by profile {

    /**
     * Reads relations straight from the wrapped profile, so isFollowing and isBlocked below
     * reflect the profile.
     */
    override val relations: SnsRelations
        get() = profile.relations

    val about: String?
        get() = profile.about

    val profileImages: List<ProfilePhoto>?
        get() = profile.profileImages

    val badgeTier: SnsBadgeTier
        /**
         * The JVM name badgeTier() keeps this getter from clashing with the delegated
         * getBadgeTier() method, which has the same signature.
         */
        @JvmName("badgeTier") get() = getBadgeTier()

    /**
     * A null leaderboard gives an empty list, so callers never get null here.
     */
    val topFans: List<Gifter>
        get() = leaderboardItems ?: emptyList()

    val isFollowing: Boolean
        get() = relations.following

    val isBlocked: Boolean
        get() = relations.blocked

    /**
     * Null when the profile has no broadcast details.
     */
    val mostRecentBroadcast: SnsMostRecentBroadcast?
        get() = userBroadcastDetails?.mostRecentBroadcast

    /**
     * True while the streamer's most recent broadcast is still on.
     */
    val isBroadcasting: Boolean
        get() = mostRecentBroadcast?.isActive == true

    /**
     * Converts the delegated tmgUserId string; the result is nullable.
     */
    fun toTmgUserId(): TmgUserId? = TmgUserId.toTmgUserId(tmgUserId)
}
