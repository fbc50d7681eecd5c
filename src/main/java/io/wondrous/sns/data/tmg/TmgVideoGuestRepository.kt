package io.wondrous.sns.data.tmg

import io.reactivex.Single
import io.wondrous.sns.api.tmg.live.TmgLiveApi
import io.wondrous.sns.api.tmg.live.request.TmgBroadcastActionRequest
import io.wondrous.sns.data.VideoGuestRepository
import io.wondrous.sns.data.model.SnsVideoGuestBroadcast
import io.wondrous.sns.data.tmg.converter.TmgVideoConverter
import java.util.concurrent.ConcurrentHashMap

/**
 * Guest broadcasts over the live API. The guest id the current user asked to stream as in a
 * broadcast ([onGuestRequested]) is kept until a guest broadcast in it is ended here.
 */
class TmgVideoGuestRepository(
    private val api: TmgLiveApi,
    private val videoConverter: TmgVideoConverter
) : VideoGuestRepository {

    private val guestIds = ConcurrentHashMap<String, String>()

    /** The current user asked to guest in [channel] as [guestId]. */
    fun onGuestRequested(channel: String, guestId: String?) {
        if (guestId != null) guestIds[channel] = guestId else guestIds.remove(channel)
    }

    override fun guestIdIfCurrentlyBroadcasting(channel: String): String? = guestIds[channel]

    override fun acceptGuestBroadcastRequest(guestBroadcastId: String): Single<SnsVideoGuestBroadcast> =
        api.acceptGuest(guestBroadcastId).map { videoConverter.convertGuestBroadcast(it) }

    override fun endGuestBroadcast(guestBroadcastId: String, reason: String?): Single<SnsVideoGuestBroadcast> =
        api.endGuest(guestBroadcastId, reason).map { videoConverter.convertGuestBroadcast(it) }
            .doOnSuccess { ended -> ended.broadcast?.let { guestIds.remove(it.objectId) } }

    override fun replaceGuestBroadcast(currentGuestBroadcastId: String, guestBroadcastId: String): Single<SnsVideoGuestBroadcast> =
        api.replaceGuest(currentGuestBroadcastId, TmgBroadcastActionRequest(guestBroadcastId = guestBroadcastId))
            .map { videoConverter.convertGuestBroadcast(it) }

    override fun getGuestBroadcaster(broadcastId: String): Single<SnsVideoGuestBroadcast> =
        api.getGuestBroadcaster(broadcastId).map { videoConverter.convertGuestBroadcast(it) }
}
