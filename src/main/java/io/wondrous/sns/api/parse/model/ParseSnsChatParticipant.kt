/*
 * Reads a chat participant out of the decoded field map; every getter reads its field again on
 * each call, and nothing is cached. Name, picture and verification getters delegate to a nested
 * user details object built from the userDetails field. Missing fields read as empty strings, null
 * or false.
 */
package io.wondrous.sns.api.parse.model

import io.reactivex.Single
import io.wondrous.sns.data.model.DataSnsChat
import io.wondrous.sns.data.model.SnsBadgeTier
import io.wondrous.sns.data.model.SnsChat
import io.wondrous.sns.data.model.SnsChatParticipant
import io.wondrous.sns.data.model.SnsVerificationBadge

/**
 * A participant of a broadcast's chat as the Parse server keeps it (class `SnsChatParticipant`),
 * with the user's details in its `userDetails` field.
 */
class ParseSnsChatParticipant(fields: Map<String, Any?>) : ParseDataObject(fields), SnsChatParticipant {

    /**
     * Built on every access: a value the client already decoded as ParseSnsUserDetails is reused,
     * a plain map is wrapped, and anything else gives null.
     */
    private val details: ParseSnsUserDetails? get() = obj("userDetails") { ParseSnsUserDetails(it) }

    override fun getChatName(): String = string("chatName").orEmpty()

    /**
     * Prefers the participant's own userId field; without it, falls back to the details' objectId,
     * then to an empty string.
     */
    override fun getUserId(): String = string("userId") ?: details?.objectId.orEmpty()

    override fun getObjectId(): String = string("objectId").orEmpty()

    override fun getFullName(): String? = details?.fullName

    override fun getFirstName(): String? = details?.firstName

    override fun getLastName(): String? = details?.lastName

    override fun getProfilePicLarge(): String? = details?.profilePicLarge

    override fun getProfilePicSquare(): String? = details?.profilePicSquare

    override fun isBanned(): Boolean = bool("isBanned")

    override fun isAdmin(): Boolean = bool("isAdmin")

    override fun isSubscriber(): Boolean = bool("isSubscriber")

    override fun viewerLevelId(): String? = string("viewerLevelId") ?: details?.viewerLevelId

    override fun getChat(): SnsChat = DataSnsChat(getChatName(), bool("isPrivate"))

    override fun fetchIfNeeded(): Single<SnsChatParticipant> = Single.just(this)

    /** The tier of the badge of [badgeType] in the `badges` field (badge type to tier number). */
    override fun getBadgeTier(badgeType: String): SnsBadgeTier {
        val tier = (map("badges")?.get(badgeType) as? Number)?.toInt()
        // A missing or non-numeric badge entry, or a number that matches no SnsBadgeTier, gives
        // TIER_NONE.
        return SnsBadgeTier.values().firstOrNull { it.tier == tier } ?: SnsBadgeTier.TIER_NONE
    }

    override fun getVerificationBadges(): List<SnsVerificationBadge> = details?.verificationBadges ?: emptyList()

    override fun hasSentGift(): Boolean = bool("hasSentGift")

    override fun isBouncer(): Boolean = bool("isBouncer")

    override fun isDataAvailable(): Boolean = isFetched

    /**
     * Counts a badge type as held whenever its key exists, even when getBadgeTier reads that badge
     * as TIER_NONE.
     */
    override fun hasBadgeType(badgeType: String): Boolean = map("badges")?.containsKey(badgeType) == true
}
