/*
 * Presents a user's details from the decoded field map, with each property reading its field again
 * on every access. Text fields either stay nullable or fall back to an empty string, numbers fall
 * back to zero and flags to false, and lists keep only their String entries. Relations,
 * verification badges, network and user are rebuilt from their sub-maps each time they are read.
 * fetchIfNeeded hands back this same object.
 */
package io.wondrous.sns.api.parse.model

import io.reactivex.Single
import io.wondrous.sns.data.model.Gender
import io.wondrous.sns.data.model.SnsRelations
import io.wondrous.sns.data.model.SnsSocialNetwork
import io.wondrous.sns.data.model.SnsUser
import io.wondrous.sns.data.model.SnsUserBroadcastDetails
import io.wondrous.sns.data.model.SnsUserDetails
import io.wondrous.sns.data.model.SnsVerificationBadge

/**
 * A user's details as the Parse server keeps them (class `SnsUserDetails`), read from its fields.
 */
class ParseSnsUserDetails(fields: Map<String, Any?>) : ParseDataObject(fields), SnsUserDetails {

    override val objectId: String get() = string("objectId").orEmpty()

    override val networkUserId: String get() = string("networkUserId").orEmpty()

    override val firstName: String get() = string("firstName").orEmpty()

    override val lastName: String? get() = string("lastName")

    override val fullName: String? get() = string("fullName")

    /**
     * Falls back to fullName, which is itself null when neither field holds a string.
     */
    override val displayName: String? get() = string("displayName") ?: fullName

    override val age: Int get() = int("age")

    /**
     * Whenever Gender.from gives null, including for a missing gender, this reads as UNKNOWN.
     */
    override val gender: Gender get() = Gender.from(string("gender")) ?: Gender.UNKNOWN

    override val city: String? get() = string("city")

    override val state: String? get() = string("state")

    override val country: String? get() = string("country")

    override val education: String? get() = string("education")

    /**
     * Non-string entries are dropped, so ["a", 3] reads as ["a"].
     */
    override val bodyTypes: List<String> get() = strings("bodyTypes")

    override val ethnicity: List<String> get() = strings("ethnicity")

    override val lookingFor: List<String> get() = strings("lookingFor")

    override val hasChildren: String? get() = string("hasChildren")

    override val height: String? get() = string("height")

    override val relationshipStatus: String? get() = string("relationshipStatus")

    override val religion: String get() = string("religion").orEmpty()

    override val smoker: String get() = string("smoker").orEmpty()

    override val profilePicLarge: String? get() = string("profilePicLarge")

    override val profilePicSquare: String? get() = string("profilePicSquare")

    override val isDataAvailable: Boolean get() = isFetched

    override val isTopGifter: Boolean get() = bool("isTopGifter")

    override val isTopStreamer: Boolean get() = bool("isTopStreamer")

    override val viewerLevelId: String? get() = string("viewerLevelId")

    /** The network's name, from the `socialNetwork` pointer or plain text. */
    override val socialNetwork: SnsSocialNetwork
        get() = Network(map("socialNetwork")?.let { it["name"] as? String } ?: string("socialNetwork").orEmpty())

    /** The Parse user these details belong to (the `user` pointer). */
    override val user: SnsUser
        get() = User(map("user")?.let { it["objectId"] as? String }.orEmpty())

    /**
     * Null when no relations map is present. Inside the map, only a Boolean true counts, so a
     * missing flag or the string "true" reads as false.
     */
    override val relations: SnsRelations?
        get() = map("relations")?.let { SnsRelations(it["following"] == true, it["blocked"] == true) }

    /**
     * Always null, because no field here is read into broadcast details.
     */
    override val userBroadcastDetails: SnsUserBroadcastDetails? get() = null

    /**
     * Keeps only map entries whose type is a string. Each badge's grantedDate is read through a
     * temporary ParseDataObject, so it accepts the same shapes as date() and may be null.
     */
    override val verificationBadges: List<SnsVerificationBadge>
        get() = list("verificationBadges").filterIsInstance<Map<*, *>>().mapNotNull { badge ->
            (badge["type"] as? String)?.let {
                SnsVerificationBadge(it, ParseDataObject(badge.mapKeys { e -> e.key.toString() }).date("grantedDate"))
            }
        }

    /** The server sends the details with their fields, so there is nothing more to fetch. */
    override fun fetchIfNeeded(): Single<SnsUserDetails> = Single.just(this)

    /**
     * Data classes, so two reads of socialNetwork or user compare equal when their name or
     * objectId match.
     */
    private data class Network(override val name: String) : SnsSocialNetwork

    private data class User(override val objectId: String) : SnsUser
}
