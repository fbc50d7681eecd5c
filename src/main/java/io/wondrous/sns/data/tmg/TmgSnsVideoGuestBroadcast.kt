/*
 * Data holder for SnsVideoGuestBroadcast: each getter returns its constructor value unchanged, and
 * equality and copy come from the data class over all six fields.
 */
package io.wondrous.sns.data.tmg

import io.wondrous.sns.data.model.SnsVideo
import io.wondrous.sns.data.model.SnsVideoGuestBroadcast
import io.wondrous.sns.data.model.SnsVideoViewer
import java.util.Date

/**
 * A guest's broadcast as a TMG response gives it.
 */
data class TmgSnsVideoGuestBroadcast(
    private val objectId: String,
    private val createdAt: Date?,
    private val streamClientId: String?,
    private val status: String?,
    private val broadcast: SnsVideo?,
    private val videoViewer: SnsVideoViewer?
) : SnsVideoGuestBroadcast {
    override fun getObjectId(): String = objectId
    override fun getCreatedAt(): Date? = createdAt
    override fun getStreamClientId(): String? = streamClientId
    override fun getStatus(): String? = status
    /**
     * The host broadcast, if any; TmgVideoGuestRepository uses its objectId as the channel key to
     * drop the stored guest id once the guest broadcast ends.
     */
    override fun getBroadcast(): SnsVideo? = broadcast
    override fun getVideoViewer(): SnsVideoViewer? = videoViewer
}
