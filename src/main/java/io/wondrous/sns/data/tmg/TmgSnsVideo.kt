/*
 * Immutable SnsVideo whose getters return the constructor values; @JvmOverloads lets Java callers
 * omit dataAvailable and createdAt, which then default to true and null. Aside from the viewer
 * count, every total is fixed at zero, and it never reports an update time, social network or end
 * reason.
 */
package io.wondrous.sns.data.tmg

import io.reactivex.Single
import io.wondrous.sns.data.model.SnsSocialNetwork
import io.wondrous.sns.data.model.SnsUserDetails
import io.wondrous.sns.data.model.SnsVideo
import java.util.Date

/**
 * A live broadcast as a TMG response gives it: what the response holds, the rest zero or null;
 * [dataAvailable] is false for one that holds only its id.
 */
data class TmgSnsVideo @JvmOverloads constructor(
    private val objectId: String,
    private val active: Boolean,
    private val streamDescription: String?,
    private val totalViewers: Int,
    private val userDetails: SnsUserDetails?,
    private val dataAvailable: Boolean = true,
    private val createdAt: Date? = null
) : SnsVideo {
    override fun isActive(): Boolean = active
    override fun getStreamDescription(): String? = streamDescription
    override fun getObjectId(): String = objectId
    override fun getTotalViewers(): Int = totalViewers
    override fun getCreatedAt(): Date? = createdAt
    override fun getUpdatedAt(): Date? = null
    override fun getTotalFollowers(): Int = 0
    override fun getTotalLikes(): Int = 0
    override fun getTotalDiamonds(): Long = 0
    override fun getBroadcasterLifetimeFollowers(): Int = 0
    override fun getBroadcasterLiftimeDiamonds(): Long = 0
    override fun getSocialNetwork(): SnsSocialNetwork? = null
    /**
     * TmgVideoRepository.createBroadcastObject passes false here for an id-only placeholder.
     */
    override fun isDataAvailable(): Boolean = dataAvailable
    override fun getUserDetails(): SnsUserDetails? = userDetails
    override fun getEndedReason(): String? = null
    /**
     * The object is already complete in memory, so it emits itself without reading from disk.
     */
    @Deprecated("")
    override fun fetchIfNeededFromDisk(): Single<SnsVideo> = Single.just(this)
}
