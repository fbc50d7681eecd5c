/*
 * Supplies broadcast channel tokens from the Parse video APIs. Viewer tokens come from
 * fetchViewerToken. Broadcaster tokens come from the guest endpoint when the guest repository
 * returns a guest id for the channel, and otherwise from renewBroadcasterToken. Any failure
 * becomes ChannelToken.DISABLED instead of an error.
 */
package io.wondrous.sns.data.parse

import com.meetme.broadcast.data.tokens.ActiveChannelToken
import com.meetme.broadcast.data.tokens.ChannelToken
import com.meetme.broadcast.data.tokens.ChannelTokenProducer
import com.meetme.broadcast.data.tokens.TokenType
import io.reactivex.Single
import io.wondrous.sns.api.parse.ParseVideoApi
import io.wondrous.sns.api.parse.ParseVideoGuestApi
import io.wondrous.sns.data.VideoGuestRepository

class ParseChannelTokenProducer(
    private val api: ParseVideoApi,
    private val guestApi: ParseVideoGuestApi,
    private val guestRepo: VideoGuestRepository
) : ChannelTokenProducer {

    override fun requestToken(channel: String, tokenType: TokenType): Single<ChannelToken> {
        val rpc = when (tokenType) {
            TokenType.VIEWER -> api.fetchViewerToken(channel)
            TokenType.BROADCASTER -> {
                // The let returns a non-null Single, so the renew call is used only when no guest
                // id is returned.
                guestRepo.guestIdIfCurrentlyBroadcasting(channel)?.let { guestId ->
                    guestApi.requestGuestBroadcasterToken(channel, guestId)
                } ?: api.renewBroadcasterToken(channel)
            }
        }

        // Copies the broadcast id, token and expiration from the response into an
        // ActiveChannelToken.
        return rpc
            .map<ChannelToken> { ActiveChannelToken(it.broadcastId, it.token, it.expiration) }
            .onErrorReturn { ChannelToken.DISABLED }
    }
}
