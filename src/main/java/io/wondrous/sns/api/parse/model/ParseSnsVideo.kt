/*
 * Reads a broadcast from the decoded field map, with each getter going to its field on each call.
 * Counts default to zero, texts to null or empty, and dates to null. The social network has no
 * field of its own and comes from the broadcaster's details. The disk fetch returns this object
 * unchanged.
 */
package io.wondrous.sns.api.parse.model

import io.reactivex.Single
import io.wondrous.sns.data.model.SnsSocialNetwork
import io.wondrous.sns.data.model.SnsUserDetails
import io.wondrous.sns.data.model.SnsVideo
import java.util.Date

/**
 * A broadcast as the Parse server keeps it (class `SnsVideo`), read from its fields; the
 * broadcaster's details come in its `userDetails` field.
 */
class ParseSnsVideo(fields: Map<String, Any?>) : ParseDataObject(fields), SnsVideo {

    override fun isActive(): Boolean = bool("isActive")

    override fun getStreamDescription(): String? = string("streamDescription")

    override fun getObjectId(): String = string("objectId").orEmpty()

    override fun getTotalViewers(): Int = int("totalViewers")

    override fun getCreatedAt(): Date? = date("createdAt")

    override fun getUpdatedAt(): Date? = date("updatedAt")

    override fun getTotalFollowers(): Int = int("totalFollowers")

    override fun getTotalLikes(): Int = int("totalLikes")

    override fun getTotalDiamonds(): Long = long("totalDiamonds")

    override fun getBroadcasterLifetimeFollowers(): Int = int("broadcasterLifetimeFollowers")

    override fun getBroadcasterLiftimeDiamonds(): Long = long("broadcasterLifetimeDiamonds")

    /**
     * Null whenever userDetails is missing or is neither a map nor an already decoded details
     * object.
     */
    override fun getSocialNetwork(): SnsSocialNetwork? = getUserDetails()?.socialNetwork

    override fun isDataAvailable(): Boolean = isFetched

    /**
     * A plain map is wrapped in a new ParseSnsUserDetails on each call, so two calls can give
     * distinct but equal-looking objects.
     */
    override fun getUserDetails(): SnsUserDetails? = obj("userDetails") { ParseSnsUserDetails(it) }

    override fun getEndedReason(): String? = string("endedReason")

    @Deprecated("")
    override fun fetchIfNeededFromDisk(): Single<SnsVideo> = Single.just(this)
}
