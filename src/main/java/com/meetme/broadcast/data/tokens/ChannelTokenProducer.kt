package com.meetme.broadcast.data.tokens

import io.reactivex.Single

/**
 * Requests new channel tokens from the server.
 */
interface ChannelTokenProducer {

    fun requestToken(channel: String, tokenType: TokenType): Single<ChannelToken>
}
