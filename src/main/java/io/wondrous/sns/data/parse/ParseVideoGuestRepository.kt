package io.wondrous.sns.data.parse

import io.reactivex.Single
import io.wondrous.sns.api.parse.ParseVideoGuestApi
import io.wondrous.sns.data.VideoGuestRepository
import io.wondrous.sns.data.model.SnsVideoGuestBroadcast
import io.wondrous.sns.data.parse.converters.ParseConverter
import java.util.concurrent.ConcurrentHashMap

/**
 * Guest broadcasts over the Parse server's video guest functions. The guest id the current user
 * asked to stream as in a broadcast ([onGuestRequested]) is kept until a guest broadcast in it is
 * ended here; the channel's broadcaster token is then asked for as that guest.
 */
class ParseVideoGuestRepository(
    private val converter: ParseConverter,
    private val api: ParseVideoGuestApi
) : VideoGuestRepository {

    private val guestIds = ConcurrentHashMap<String, String>()

    /** The current user asked to guest in [channel] as [guestId]; null withdraws it. */
    fun onGuestRequested(channel: String, guestId: String?) {
        if (guestId != null) guestIds[channel] = guestId else guestIds.remove(channel)
    }

    override fun guestIdIfCurrentlyBroadcasting(channel: String): String? = guestIds[channel]

    override fun acceptGuestBroadcastRequest(guestBroadcastId: String): Single<SnsVideoGuestBroadcast> =
        call("acceptGuestBroadcastRequest", "guestBroadcastId" to guestBroadcastId)

    override fun endGuestBroadcast(guestBroadcastId: String, reason: String?): Single<SnsVideoGuestBroadcast> =
        call("endGuestBroadcast", "guestBroadcastId" to guestBroadcastId, "status" to reason)
            .doOnSuccess { ended -> ended.broadcast?.let { guestIds.remove(it.objectId) } }

    override fun replaceGuestBroadcast(
        currentGuestBroadcastId: String,
        guestBroadcastId: String
    ): Single<SnsVideoGuestBroadcast> = call(
        "replaceGuestBroadcast",
        "currentGuestBroadcastId" to currentGuestBroadcastId,
        "guestBroadcastId" to guestBroadcastId
    )

    override fun getGuestBroadcaster(broadcastId: String): Single<SnsVideoGuestBroadcast> =
        call("getGuestBroadcaster", "broadcastId" to broadcastId)

    private fun call(function: String, vararg params: Pair<String, Any?>): Single<SnsVideoGuestBroadcast> =
        api.call(function, mapOf(*params))
            .map { guestBroadcastOf(converter, it) }
            .onErrorResumeNext(converter.convertErrorsSingle())
}
